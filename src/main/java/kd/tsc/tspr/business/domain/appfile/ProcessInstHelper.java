/*
 * Loads tspr_processinst rows for one process that sit in any of the given stages.
 */
package kd.tsc.tspr.business.domain.appfile;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

public class ProcessInstHelper {

    public static DynamicObject[] getProcessInstDysByStage(Long process, List<Long> stageIds) {
        // A fresh helper is built on every call. The process and stage filters are joined with
        // and.
        return new HRBaseServiceHelper("tspr_processinst")
                .query(new QFilter("process", "=", process).and(new QFilter("stage", "in", stageIds)).toArray());
    }
}
