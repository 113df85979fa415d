/*
 * Receives calendar callback requests through the bill web API and keeps interview unavailability
 * in step with meeting events. The method parameter selects the action and the id parameter
 * identifies the meeting. A create event loads the meeting detail and stores it as unavailable
 * interview time, and a modify event may replace that data. Delete, over and channel events remove
 * it. Any exception is turned into a failed ApiResult instead of propagating.
 */
package kd.tsc.tspr.mservice.intv.calendar;

import java.util.Map;

import kd.bos.bill.IBillWebApiPlugin;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.api.ApiResult;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.common.util.HRObjectUtils;
import kd.tsc.tspr.business.domain.intv.service.calendar.ChannelRelationServiceHelper;
import kd.tsc.tspr.business.domain.intv.service.calendar.SetAbleInterviewTimeHelper;

public class YzjCallBackApi implements IBillWebApiPlugin {

    private static final Log logger = LogFactory.getLog(YzjCallBackApi.class);

    public static final String METHOD_CREATE_MEETING = "3001";

    public static final String METHOD_MODIFY_MEETING = "3002";

    public static final String METHOD_DELETE_MEETING = "3003";

    public static final String METHOD_OVER_MEETING = "3006";

    public static final String METHOD_CHANNEL_MEETING = "3007";

    @Override
    public ApiResult doCustomService(Map<String, Object> params) {
        ApiResult apiResult = new ApiResult();
        try {
            // 参数判空
            if(HRObjectUtils.isEmpty(params)){
                // Null or empty params return the default ApiResult without touching any data.
                logger.info("Yzj->CallBack->TSCOpenApi->Param null");
                return apiResult;
            }
            logger.info("Yzj->CallBack->TSCOpenApi->Success");
            logger.info("YZJ->CallBackApi->method:{},id:{}",params.get("method"),params.get("id"));
            // A missing method or id makes toString throw a NullPointerException, which the catch
            // turns into a failed result with error code 40002.
            String method = params.get("method").toString();
            String id = params.get("id").toString();
            // 创建会议通知：获取智能招聘面试会议数据 设置冲突日程
            SetAbleInterviewTimeHelper instance = SetAbleInterviewTimeHelper.getInstance();
            // A method value matching none of the constants falls through every branch, and the
            // default ApiResult is returned unchanged.
            if (METHOD_CREATE_MEETING.equals(method)) {
                logger.info("Yzj->CallBack->TSCOpenApi->Create meeting start, meetingId: {}", id);
                instance.queryYzjDetailAndSetCantIntv(id);
                logger.info("Yzj->CallBack->TSCOpenApi->Create meeting end");
            } else if (METHOD_MODIFY_MEETING.equals(method)) {
                logger.info("Yzj->CallBack->TSCOpenApi->Modify meeting start;");
                DynamicObject channelRelation = ChannelRelationServiceHelper.queryOne("id",
                        new QFilter("channel", "=", id));
                // The old unavailable times are deleted and the detail fetched again only when no
                // channel relation row has channel equal to the meeting id; otherwise the modify
                // event changes nothing.
                if (HRObjectUtils.isEmpty(channelRelation)) {
                    logger.info("Yzj->CallBack->TSCOpenApi-> meeting has already exist, meetingId: {}", id);
                    // 删除不可约时间
                    instance.deleteById(id);
                    // 接收会议详情，并且将不可约时间信息入库
                    instance.queryYzjDetailAndSetCantIntv(id);
                }
                logger.info("Yzj->CallBack->TSCOpenApi->Modify meeting end");
            } else if (METHOD_DELETE_MEETING.equals(method)
                    || METHOD_OVER_MEETING.equals(method) || METHOD_CHANNEL_MEETING.equals(method)) {
                logger.info("Yzj->CallBack->TSCOpenApi->Delete,Over,Channel meeting start, meetingId: {}", id);
                // Delete, over and channel events share one path: removing the stored unavailable
                // time for this meeting id.
                instance.deleteById(id);
                logger.info("Yzj->CallBack->TSCOpenApi->Delete,Over,Channel meeting end");
            }
        } catch (Exception e) {
            // The exception text becomes the API message, so the caller receives the cause
            // together with success set to false.
            apiResult.setMessage(e.getMessage());
            apiResult.setErrorCode("40002");
            apiResult.setSuccess(false);
            // 记录错误
            logger.error("YzjCallBackApi->Yzj error: {}", e.getMessage(), e);
        }
        return apiResult;
    }
}
