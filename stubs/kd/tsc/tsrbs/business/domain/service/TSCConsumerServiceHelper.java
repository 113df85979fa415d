package kd.tsc.tsrbs.business.domain.service;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

/** Stand-in for the coordination consumer: writes a result onto its message record. */
public class TSCConsumerServiceHelper {

    public static void callBackResult(DynamicObject msg, Map<String, Object> resultMap) {
        resultMap.forEach(msg::set);
        new HRBaseServiceHelper(msg.getEntityName()).saveOne(msg);
    }
}
