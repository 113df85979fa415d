/*
 * Returns a message handler for one of three coordination services. Each handler decodes the
 * message's base64 content, reads the application id and stamps that service's time field with the
 * current time. The HomConfirmService handler also sets the status to EMPED.
 */
package kd.tsc.tspr.business.domain.tsrsc;

import com.google.common.collect.ImmutableMap;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.tsc.tspr.business.domain.appfile.AppFileDataHelper;
import kd.tsc.tspr.common.constants.appfile.AppFileStatusEnum;

public class BizHandleFactory {

    /**
     * Service simple name to application field: HomConfirmService to emptime, HdmRegService to
     * regulartime and HtmRegService to quittime.
     */
    private static final Map<String, String> TIME_FIELDS = ImmutableMap.of(
            "HomConfirmService", "emptime", "HdmRegService", "regulartime", "HtmRegService", "quittime");

    @SuppressWarnings("unchecked")
    public static IBizHandleService getBizService(String serviceName) {
        String timeField = TIME_FIELDS.get(serviceName);
        // Any other name fails right away with IllegalArgumentException, so no handler exists for
        // it.
        if (timeField == null) {
            throw new IllegalArgumentException("No biz service: " + serviceName);
        }
        return msg -> {
            // msgcontent must hold a base64-serialized map, as HostExample.message builds it.
            Map<String, Object> msgContent = (Map<String, Object>) SerializationUtils.deSerializeFromBase64(msg.getString("msgcontent"));
            Map<String, Object> fieldMap = new HashMap<>(2);
            fieldMap.put(timeField, new Date());
            if ("HomConfirmService".equals(serviceName)) {
                // Only the confirm service changes the status, to value C; the other two write
                // just their time field.
                fieldMap.put("filestatus", AppFileStatusEnum.EMPED.getValue());
            }
            // The id goes through String.valueOf, so a Long or a numeric String both parse. For
            // example, 42 becomes "42" and then 42. A missing id becomes "null" and throws
            // NumberFormatException.
            AppFileDataHelper.updateAppFileById(Long.parseLong(String.valueOf(msgContent.get("appFileId"))), fieldMap);
        };
    }
}
