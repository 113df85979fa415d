/*
 * Writes operation-log rows to tspr_appfileoprecord through one shared instance. Each row records
 * the application, role, operation name, change list as JSON, time and the current user id from
 * TSCRequestContext.
 */
package kd.tsc.tspr.business.domain.appfile.service;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.tsc.tsrbd.common.utils.TSCRequestContext;
import kd.tsc.tsrbs.common.enums.OpDefEnum;

public class AppFileOpRecordService {

    /**
     * Single instance returned by getInstance; its helper field is shared by every caller.
     */
    private static final AppFileOpRecordService INSTANCE = new AppFileOpRecordService();

    private final HRBaseServiceHelper opRecordHelper = new HRBaseServiceHelper("tspr_appfileoprecord");

    public static AppFileOpRecordService getInstance() {
        return INSTANCE;
    }

    /**
     * Saves one row per application id, each with its own saveOne call. All rows carry the same
     * change-list JSON, and a null changeList is stored as null. An empty id list writes nothing.
     */
    public void sendOpRecord(String role, OpDefEnum opDef, List<Long> appFileIds, Map<String, Object> changeList) {
        for (Long appFileId : appFileIds) {
            DynamicObject record = opRecordHelper.generateEmptyDynamicObject();
            record.set("appfile", appFileId);
            record.set("role", role);
            // Stores the enum constant's name, not its ordinal.
            record.set("opdef", opDef.name());
            record.set("changelist", changeList == null ? null : JSON.toJSONString(changeList));
            record.set("optime", new Date());
            record.set("operator", TSCRequestContext.getUserId());
            opRecordHelper.saveOne(record);
        }
    }
}
