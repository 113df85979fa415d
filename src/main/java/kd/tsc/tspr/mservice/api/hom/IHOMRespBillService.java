/*
 * Consumes one message record and reports success or a failure message.
 */
package kd.tsc.tspr.mservice.api.hom;

import kd.bos.dataentity.entity.DynamicObject;
import kd.hr.hbp.common.mservice.HRMServiceResult;

public interface IHOMRespBillService {

    HRMServiceResult consumerSaveMsg(DynamicObject dynamicObject);
}
