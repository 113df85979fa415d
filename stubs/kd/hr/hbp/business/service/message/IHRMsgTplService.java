package kd.hr.hbp.business.service.message;

import kd.bos.dataentity.entity.DynamicObject;
import kd.hr.hbp.common.mservice.HRMServiceResult;

/** Stand-in for the HR platform's message consumer type. */
public interface IHRMsgTplService {

    HRMServiceResult consumerSaveMsg(DynamicObject msg);
}
