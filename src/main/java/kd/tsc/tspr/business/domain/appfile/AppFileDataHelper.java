/*
 * Changes an application record from a map of field names to values and saves it. It also hands
 * candidate creation to SyncHcfHelper with adding switched on.
 */
package kd.tsc.tspr.business.domain.appfile;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.tsc.tspr.business.domain.hcf.SyncHcfHelper;

public class AppFileDataHelper {

    /**
     * Loads, sets each map entry as field name to value, then saves the single record. A missing
     * id throws IllegalArgumentException with a localized message before anything is written.
     */
    public static void updateAppFileById(Long appFileId, Map<String, Object> fieldMap) {
        DynamicObject appFile = AppFileHelper.queryOne(appFileId);
        if (appFile == null) {
            throw new IllegalArgumentException(ResManager.loadKDString("投递单不存在。", "AppFileDataHelper_0", "tsc-tspr-business"));
        }
        fieldMap.forEach(appFile::set);
        AppFileHelper.update(new DynamicObject[]{appFile});
    }

    public static void addRsmToCandidate(Long appFileId) {
        // The boolean returned by updateArfToCandidate is dropped, so callers cannot tell whether
        // a candidate was written.
        SyncHcfHelper.updateArfToCandidate(appFileId, true);
    }
}
