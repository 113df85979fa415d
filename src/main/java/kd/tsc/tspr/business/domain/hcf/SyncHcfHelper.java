/*
 * Creates or refreshes the candidate record for one application. It copies the application's id,
 * resume and position, and the resume's name, into tspr_candidate.
 */
package kd.tsc.tspr.business.domain.hcf;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.tsc.tspr.business.domain.appfile.AppFileHelper;

public class SyncHcfHelper {

    /**
     * Returns false when the application is missing, or when no candidate exists and adding is not
     * requested. Otherwise it saves the candidate and returns true.
     */
    public static boolean updateArfToCandidate(long appFileId, Boolean isAdd) {
        DynamicObject appFile = AppFileHelper.queryOne(appFileId);
        if (appFile == null) {
            return false;
        }
        HRBaseServiceHelper candidateHelper = new HRBaseServiceHelper("tspr_candidate");
        // At most one candidate per application is looked up, by its appfile field.
        DynamicObject candidate = candidateHelper.queryOne(null, new QFilter("appfile", "=", appFileId).toArray());
        if (candidate == null) {
            // Boolean.TRUE.equals treats null as false, so a null isAdd only updates existing
            // candidates.
            if (!Boolean.TRUE.equals(isAdd)) {
                return false;
            }
            candidate = candidateHelper.generateEmptyDynamicObject();
        }
        // The name comes from the resume record, loaded by the application's stdrsm value.
        DynamicObject stdRsm = new HRBaseServiceHelper("tsrbs_stdrsm").queryOne(appFile.get("stdrsm"));
        candidate.set("appfile", appFileId);
        candidate.set("stdrsm", appFile.get("stdrsm"));
        candidate.set("position", appFile.get("position"));
        candidate.set("name", stdRsm.get("name"));
        candidateHelper.saveOne(candidate);
        return true;
    }
}
