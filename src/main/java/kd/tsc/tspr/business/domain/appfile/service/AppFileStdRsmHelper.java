/*
 * Works on application and resume records keyed by standard resume id. It moves applications from
 * one resume to another, finds an application by resume and position, writes resume fields from a
 * map, and maps external tpdataid values to application ids.
 */
package kd.tsc.tspr.business.domain.appfile.service;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.tsc.tspr.business.domain.appfile.AppFileHelper;

public class AppFileStdRsmHelper {

    /**
     * Every application of the sub resume is pointed at the main resume and saved in one update.
     * If none match, an empty array is saved.
     */
    public static void mergeCandidate(Long mainStdRsmId, Long subStdRsmId) {
        DynamicObject[] appFiles = AppFileHelper.queryAppFiles(null, new QFilter("stdrsm", "=", subStdRsmId).toArray());
        for (DynamicObject appFile : appFiles) {
            appFile.set("stdrsm", mainStdRsmId);
        }
        AppFileHelper.update(appFiles);
    }

    /**
     * Matches resume and position, plus apply time when one is given. The first of several matches
     * is returned, or null when there are none.
     */
    public static DynamicObject getAppFileByStdRsmIdAndPositionId(Long stdRsmId, Long positionId, Date applyTime) {
        QFilter filter = new QFilter("stdrsm", "=", stdRsmId).and(new QFilter("position", "=", positionId));
        if (applyTime != null) {
            filter.and(new QFilter("applytime", "=", applyTime));
        }
        DynamicObject[] appFiles = AppFileHelper.queryAppFiles(null, filter.toArray());
        return appFiles.length == 0 ? null : appFiles[0];
    }

    /**
     * Loads the resume by id, sets each map entry as field to value, and saves it.
     */
    public static void updateStdRsmInfo(Long stdRsmId, Map<String, String> stdRsmInfoMap) {
        HRBaseServiceHelper stdRsmHelper = new HRBaseServiceHelper("tsrbs_stdrsm");
        DynamicObject stdRsm = stdRsmHelper.queryOne(stdRsmId);
        stdRsmInfoMap.forEach(stdRsm::set);
        stdRsmHelper.saveOne(stdRsm);
    }

    /**
     * Keys are tpdataid values. When two applications share a key, the merge keeps the first:
     * tpdataid x on rows 5 then 9 maps x to 5.
     */
    public static Map<String, Long> getAppFileByTpdataid(List<String> tpdataids) {
        return Arrays.stream(AppFileHelper.queryAppFiles("tpdataid", new QFilter("tpdataid", "in", tpdataids).toArray()))
                .collect(Collectors.toMap(appFile -> appFile.getString("tpdataid"), appFile -> appFile.getLong("id"), (first, second) -> first));
    }
}
