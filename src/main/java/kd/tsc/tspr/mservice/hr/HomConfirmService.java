/*
 * Handles a coordination message for one record through the same steps as the other consumers. It
 * decodes the Base64 content to get recordId, then takes a distributed lock named after this class
 * and that id. Under the lock it runs the business handler registered for this class's simple
 * name. A finally block returns the resulting status and localized text through
 * TSCConsumerServiceHelper.callBackResult and then unlocks.
 */
package kd.tsc.tspr.mservice.hr;

import java.text.MessageFormat;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dlock.DLock;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.tsc.tspr.business.domain.tsrsc.BizHandleFactory;
import kd.tsc.tspr.mservice.api.hr.IHomConfirmService;
import kd.tsc.tsrbs.business.domain.service.TSCConsumerServiceHelper;
import kd.tsc.tsrbs.common.constants.coordination.CoordTaskStatusEnum;

public class HomConfirmService implements IHomConfirmService {

    private static final Log log = LogFactory.getLog(HomConfirmService.class);

    @SuppressWarnings("unchecked")
    @Override
    public void consumeMsg(DynamicObject coordinationMsg, Map<String, Object> coordinationMap){
        log.info("HomConfirmService.consumerSaveMsg -> {}",coordinationMsg);
        Map<String, Object> msgContent = (Map<String, Object>) SerializationUtils.deSerializeFromBase64(coordinationMsg.getString("msgcontent"));
        log.info("HomConfirmService-msgContent:{}",msgContent);
        // recordId is parsed outside the try, so a missing or non-numeric value throws to the
        // caller and no callback result is sent.
        long recordId = Long.parseLong(String.valueOf(msgContent.get("recordId")));
        // The {0} placeholder formats the long with digit grouping; recordId 1234567 yields
        // HomConfirmService_1,234,567 in a grouping locale.
        DLock dlock = DLock.create(MessageFormat.format("HomConfirmService_{0}", recordId));
        try {
            if (dlock.tryLock(60000)) {
                // The handler lookup key is getSimpleName(), here HomConfirmService, so the class
                // name and the registered handler must match.
                BizHandleFactory.getBizService(this.getClass().getSimpleName()).handle(coordinationMsg);
                buildResultMap(coordinationMap, CoordTaskStatusEnum.SUCCESS , ResManager.loadKDString("入职操作处理成功。", "HomConfirmService_0", "tsc-tspr-mservice"));
            } else {
                // A lock not acquired within the 60000 timeout counts as a repeated request and
                // returns FALSE instead of running the handler.
                buildResultMap(coordinationMap, CoordTaskStatusEnum.FALSE, ResManager.loadKDString("请不要频繁点击，稍后重试。", "TSCBizMsgConsumerService_0", "tsc-tspr-mservice"));
            }
        } catch (Exception e) {
            // Any exception from the handler becomes FALSE with a failure text; the finally block
            // still reports it back.
            buildResultMap(coordinationMap, CoordTaskStatusEnum.FALSE, ResManager.loadKDString("入职操作处理异常。", "HomConfirmService_1", "tsc-tspr-mservice"));
            log.error("HomConfirmService###consumeMsg###exception: ", e);
        }finally {
            log.info("HomConfirmService###consumeMsg###coordinationMap:{}",coordinationMap);
            TSCConsumerServiceHelper.callBackResult(coordinationMsg,coordinationMap);
            dlock.unlock();
        }
    }
}
