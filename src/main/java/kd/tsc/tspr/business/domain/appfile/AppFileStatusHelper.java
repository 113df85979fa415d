/*
 * Marks a batch of application records as eliminated and saves the whole batch in one update.
 */
package kd.tsc.tspr.business.domain.appfile;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.tsc.tspr.common.constants.appfile.AppFileStatusEnum;

public class AppFileStatusHelper {

    /**
     * Each record gets status ELIMINATED, value D, plus the type, reason id and detail map. The
     * save runs once after the loop, and runs even for an empty array.
     */
    public static void eliminateAppFile(DynamicObject[] appFiles, String type, Long reasonId, Map<String, String> detailedReason) {
        for (DynamicObject appFile : appFiles) {
            appFile.set("filestatus", AppFileStatusEnum.ELIMINATED.getValue());
            appFile.set("eliminatetype", type);
            appFile.set("eliminatereason", reasonId);
            appFile.set("eliminatedetail", detailedReason);
        }
        AppFileHelper.update(appFiles);
    }
}
