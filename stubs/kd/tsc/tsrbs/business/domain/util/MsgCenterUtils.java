package kd.tsc.tsrbs.business.domain.util;

import kd.bos.dataentity.entity.DynamicObject;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

/** Stand-in for the message center: marks a message record consumed. */
public class MsgCenterUtils {

    public static void successConsumeMsg(DynamicObject msg) {
        msg.set("consumed", true);
        new HRBaseServiceHelper(msg.getEntityName()).saveOne(msg);
    }
}
