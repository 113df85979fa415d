/*
 * Consumes onboarding response messages. The message content is Base64-deserialized into a map,
 * and the JSON under key hom2tsc is parsed into a ResponseDTO. The probation time-unit code is
 * mapped to a unit letter and a localized name, and the message text is trimmed before the last
 * localized separator. The DTO is then passed to the offer producer, and when the onboard type is
 * B the application file is marked employed with the current time. An exception inside the try
 * block returns a failure result and the message is not marked consumed.
 */
package kd.tsc.tspr.mservice.hom;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.hr.hbp.business.service.message.IHRMsgTplService;
import kd.hr.hbp.common.mservice.HRMServiceResult;
import kd.tsc.tspr.business.domain.appfile.AppFileDataHelper;
import kd.tsc.tspr.business.domain.mq.producer.ProducerExecution;
import kd.tsc.tspr.common.constants.appfile.AppFileStatusEnum;
import kd.tsc.tspr.common.dto.response.OnbrdRespVal;
import kd.tsc.tspr.common.dto.response.ResponseDTO;
import kd.tsc.tspr.mservice.api.hom.IHOMRespBillService;
import kd.tsc.tsrbs.business.domain.util.MsgCenterUtils;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;

/**
 * @Description Offer回写内部调用服务
 */
public class HOMRespBillService implements IHOMRespBillService, IHRMsgTplService {

    /**
     * Code-to-pair lookup filled once in the static block and only read afterwards; left is the
     * unit code and right is the display name.
     */
    private static final Map<String, Pair<String, String>> probationTimeUnitMap = new HashMap<>();

    static {
        //月-1 周-2 天-3，“-”实习期单位为空
        probationTimeUnitMap.put("1", Pair.of("M", ResManager.loadKDString("个月", "HOMRespBillService_0", "tsc-tspr-common")));
        probationTimeUnitMap.put("2", Pair.of("W", ResManager.loadKDString("周", "HOMRespBillService_1", "tsc-tspr-common")));
        probationTimeUnitMap.put("3", Pair.of("D", ResManager.loadKDString("天", "HOMRespBillService_2", "tsc-tspr-common")));
        // Code 4 maps both parts to "-", the marker for no probation unit.
        probationTimeUnitMap.put("4", Pair.of("-", "-"));
    }

    /**
     * 消费者保存消息
     * @param dynamicObject 消息
     */
    @Override
    public HRMServiceResult consumerSaveMsg(DynamicObject dynamicObject) {
        // 获取消息消息内容
        String content = dynamicObject.getString("msgcontent");
        // This cast sits outside the try block, so a failure here propagates to the caller instead
        // of becoming a fail result.
        Map<String, Object> contentMap = (Map) SerializationUtils.deSerializeFromBase64(content);
        try {
            // 消息处理
            ResponseDTO<OnbrdRespVal> dto = mqHandle(contentMap);
            // By this point mqHandle has already sent the DTO to the producer, so that happens
            // even if the status update below fails.
            if ("B".equals(dto.getOnboardType())){  // 更新投递为已入职
                updateAppFileHandle(dto);
            }
            // 消费消息成功
            MsgCenterUtils.successConsumeMsg(dynamicObject);
            return HRMServiceResult.success();
        } catch (Exception e) {
            // 消费消息失败，返回异常信息
            return HRMServiceResult.fail(e.getMessage());
        }
    }

    /**
     * 更新投递单状态为已入职
     * @param dto 回写结果
     */
    private void updateAppFileHandle(ResponseDTO<OnbrdRespVal> dto) {
        Map<String, Object> updateAppFileFieldMap = new HashMap<>(1);
        updateAppFileFieldMap.put("filestatus", AppFileStatusEnum.EMPED.getValue());
        updateAppFileFieldMap.put("emptime", new Date());
        // Only the two fields in the map are written, keyed by the application-file id inside the
        // result.
        AppFileDataHelper.updateAppFileById(dto.getResult().getAppFileId(), updateAppFileFieldMap);
    }

    /**
     * 消息处理
     *
     * @param contentMap 消息内容
     */
    private ResponseDTO<OnbrdRespVal> mqHandle(Map<String, Object> contentMap) {
        String respStr = (String) contentMap.get("hom2tsc");
        // The anonymous TypeReference keeps the generic parameter, so result is built as an
        // OnbrdRespVal rather than a plain map.
        ResponseDTO<OnbrdRespVal> respDTO = JSON.parseObject(respStr, new TypeReference<ResponseDTO<OnbrdRespVal>>(){});
        // 转换
        ResponseDTO<OnbrdRespVal> dto = convert2RespDTO(respDTO);
        // 生产
        ProducerExecution.handleExecution("offer", dto);
        return dto;
    }

    private ResponseDTO<OnbrdRespVal> convert2RespDTO(ResponseDTO<OnbrdRespVal> respDTO) {
        // 转换结果编码
        OnbrdRespVal val = respDTO.getResult();
        // An unknown or null code finds no entry and leaves both fields untouched; for example,
        // code "2" becomes unit "W" with the localized week name.
        Optional.ofNullable(probationTimeUnitMap.get(val.getProbationTimeUnit())).ifPresent(pair -> {
            val.setProbationTimeUnit(pair.getLeft());
            val.setProbationTimeUnitName(pair.getRight());
        });
        // 填写后处理offer字段回写错误处理
        if (StringUtils.isNotEmpty(respDTO.getMessage())) {
            // This key shares its name with one used in the static block but comes from the
            // tsc-tspr-business resource set.
            String separator = ResManager.loadKDString("，请重新填写;", "HOMRespBillService_0", "tsc-tspr-business");
            // substringBeforeLast cuts at the last separator and returns the whole text when the
            // separator is absent; "A，请重新填写;B，请重新填写;" becomes "A，请重新填写;B".
            respDTO.setMessage(StringUtils.substringBeforeLast(respDTO.getMessage(), separator));
        }
        // The same object that was passed in, changed in place.
        return respDTO;
    }

}
