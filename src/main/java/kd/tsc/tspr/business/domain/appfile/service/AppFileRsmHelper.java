/*
 * Saves a new application tied to a position and a resume, and removes a candidate record once its
 * application has been eliminated.
 */
package kd.tsc.tspr.business.domain.appfile.service;

import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.tsc.tspr.business.domain.appfile.AppFileHelper;
import kd.tsc.tspr.common.constants.appfile.AppFileStatusEnum;
import kd.tsc.tsrbs.business.domain.rsm.entity.AppResumeBo;

public class AppFileRsmHelper {

    /**
     * Sets position and resume ids, fills applytime only when empty, sets status NEW (value A),
     * then saves the record passed in.
     */
    public static void saveAppFileOperation(DynamicObject appFile, DynamicObject position, AppResumeBo resumeBo) {
        appFile.set("position", position.getLong("id"));
        appFile.set("stdrsm", resumeBo.getStdRsmId());
        // An apply time already on the record is kept, so a caller can supply its own.
        if (appFile.get("applytime") == null) {
            appFile.set("applytime", new Date());
        }
        appFile.set("filestatus", AppFileStatusEnum.NEW.getValue());
        AppFileHelper.update(new DynamicObject[]{appFile});
    }

    /**
     * Does nothing unless the application exists and its status is ELIMINATED (value D).
     */
    public static void filterEliminateCandidate(Long appFileId, Long rsmId, Long positionId) {
        DynamicObject appFile = AppFileHelper.queryOne(appFileId);
        if (appFile != null && AppFileStatusEnum.ELIMINATED.getValue().equals(appFile.getString("filestatus"))) {
            // Candidates are matched by resume and position, not by application id. Every
            // candidate with that pair is deleted.
            new HRBaseServiceHelper("tspr_candidate").deleteByFilter(new QFilter("stdrsm", "=", rsmId)
                    .and(new QFilter("position", "=", positionId)).toArray());
        }
    }
}
