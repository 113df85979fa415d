/*
 * Holds one shared HRBaseServiceHelper for tspr_appfile to save, query and load application
 * records. The two boolean checks select only the id field and return true when at least one row
 * matches.
 */
package kd.tsc.tspr.business.domain.appfile;

import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.tsc.tspr.common.constants.appfile.AppFileStatusEnum;

public class AppFileHelper {

    /**
     * Shared by every static method here, so each query and save goes to the tspr_appfile entity.
     */
    private static final HRBaseServiceHelper APP_FILE = new HRBaseServiceHelper("tspr_appfile");

    public static void update(DynamicObject[] appFiles) {
        APP_FILE.save(appFiles);
    }

    public static DynamicObject[] queryAppFiles(String properties, QFilter[] filters) {
        return APP_FILE.query(properties, filters);
    }

    public static DynamicObject queryOne(Long appFileId) {
        return APP_FILE.queryOne(appFileId);
    }

    public static DynamicObject queryOne(Long appFileId, String properties) {
        return APP_FILE.queryOne(properties, new QFilter("id", "=", appFileId).toArray());
    }

    /**
     * Matches rows whose stdrsm is either of the two ids and whose filestatus is TOBE_EMPLOYED,
     * value B. For example, ids 10 and 11 are true if either resume has such an application.
     */
    public static boolean hasTobeEmployedAppFile(Long mainStdRsmId, Long subStdRsmId) {
        return queryAppFiles("id", new QFilter("stdrsm", "in", Arrays.asList(mainStdRsmId, subStdRsmId))
                .and(new QFilter("filestatus", "=", AppFileStatusEnum.TOBE_EMPLOYED.getValue())).toArray()).length > 0;
    }

    /**
     * Both conditions must hold: the stage equals stageId, and the recruiting status is one of
     * statIds.
     */
    public static boolean getAppfileOfStagAndStatIsRef(Long stageId, List<Long> statIds) {
        return queryAppFiles("id", new QFilter("stage", "=", stageId)
                .and(new QFilter("recrustatus", "in", statIds)).toArray()).length > 0;
    }
}
