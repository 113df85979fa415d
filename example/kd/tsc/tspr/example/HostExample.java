/*
 * Runs the recruiting services once, end to end, as user 7. It first seeds data: a code rule, two
 * salary items, one calendar meeting, a saved position and a saved resume. Later calls depend on
 * ids from earlier ones. The position id feeds the advert and keyword-rule calls. The application
 * id read after saveAppFile feeds the candidate sync, the onboarding message and the three
 * coordination messages. The static helpers below build, save, load and query records, and wrap
 * key-value pairs as base64-encoded coordination messages.
 */
package kd.tsc.tspr.example;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.tsc.server.HsbsSalaryServer;
import kd.tsc.server.MessageQueue;
import kd.tsc.server.YzjCalendarServer;
import kd.tsc.tspr.mservice.advertisement.AddAdvertisementServiceImpl;
import kd.tsc.tspr.mservice.api.hr.ICoordinationMsgService;
import kd.tsc.tspr.mservice.appfile.AppFileServiceImpl;
import kd.tsc.tspr.mservice.appfile.SyncHcfFromArfServiceImpl;
import kd.tsc.tspr.mservice.hom.HOMRespBillService;
import kd.tsc.tspr.mservice.hr.HdmRegService;
import kd.tsc.tspr.mservice.hr.HomConfirmService;
import kd.tsc.tspr.mservice.hr.HtmRegService;
import kd.tsc.tspr.mservice.intv.calendar.YzjCallBackApi;
import kd.tsc.tspr.mservice.position.PositionRuleServiceImpl;
import kd.tsc.tspr.mservice.position.PositionServiceImpl;
import kd.tsc.tspr.mservice.swc.HsbsService;
import kd.tsc.tsrbd.common.utils.TSCRequestContext;
import kd.tsc.tsrbs.business.domain.rsm.entity.AppResumeBo;
import kd.tsc.tsrbs.common.enums.rsm.RsmAssignTypeEnum;
import kd.tsc.tsrbs.common.utils.CodeRuleUtils;

/** The host's part: signs a user in, puts data in the stand-ins and calls each service once. */
public class HostExample {

    public static void main(String[] args) {
        // Set before any service call; the position saved below names the same id 7 as its
        // recruiter, so a lookup of positions by the current user's recruiter id can return it.
        TSCRequestContext.setUserId(7L);
        CodeRuleUtils.setRule("tssrm_advertpublish", "AD-****-");
        HsbsSalaryServer.addItem(record("", "salaryStdItemId", 1L, "salaryStdItemName", "Base pay").getValues());
        HsbsSalaryServer.addItem(record("", "salaryStdItemId", 2L, "salaryStdItemName", "Bonus").getValues());
        // The meeting id m1 is reused at the end, by the calendar callback call and by the query
        // that counts busy-time rows with channel m1.
        YzjCalendarServer.putMeeting("m1", new Date(), new Date(), Arrays.asList(7L, 8L));
        DynamicObject position = save("tspr_position", "name", "Java developer", "workaddr", "Shenzhen", "recruiter", 7L);
        long positionId = position.getLong("id");
        AppResumeBo resumeBo = new AppResumeBo();
        // The resume object carries only the id of the resume record saved here; saveAppFile reads
        // it through getStdRsmId.
        resumeBo.setStdRsmId(save("tsrbs_stdrsm", "name", "Li Lei").getLong("id"));

        // The advert is created from the position's id and then loaded from tspr_adverttplex by
        // the id the service returns.
        Long advertId = new AddAdvertisementServiceImpl().newAdvertisementByPositionId(positionId);
        System.out.println(load("tspr_adverttplex", advertId));
        DynamicObject appFile = new DynamicObject("tspr_appfile");
        new AppFileServiceImpl().saveAppFile(appFile, position, resumeBo);
        System.out.println(appFile);
        // The id is read from the same record object handed to saveAppFile, so this line must come
        // after that call.
        long appFileId = appFile.getLong("id");
        System.out.println("candidate added: " + new SyncHcfFromArfServiceImpl().updateArfToHcf(appFileId, true));
        // The JSON keys onboardType, result, appFileId and probationTimeUnit match the properties
        // of ResponseDTO and OnbrdRespVal.
        new HOMRespBillService().consumerSaveMsg(message("hom2tsc", "{\"onboardType\":\"B\",\"result\":{\"appFileId\":" + appFileId + ",\"probationTimeUnit\":\"1\"}}"));
        System.out.println("offer published: " + MessageQueue.read("offer"));
        // Each service gets its own message with recordId 1 and the same application id, and a
        // fresh result map, so the printed results do not mix between services.
        for (ICoordinationMsgService service : new ICoordinationMsgService[]{new HomConfirmService(), new HdmRegService(), new HtmRegService()}) {
            Map<String, Object> result = new HashMap<>();
            service.consumeMsg(message("recordId", 1, "appFileId", appFileId), result);
            System.out.println(result);
        }
        System.out.println("calendar: " + new YzjCallBackApi().doCustomService(record("", "method", "3001", "id", "m1").getValues()).getSuccess()
                + ", busy: " + query("tspr_cantintvtime", "channel", "m1").length);
        System.out.println("my positions: " + new PositionServiceImpl().getHashPermPositionIds());
        System.out.println("rule added: " + new PositionRuleServiceImpl().addOneAfterPositionExist(positionId, RsmAssignTypeEnum.KEYWORD, "java").isSuccess());
        System.out.println("salary items: " + new HsbsService().querySalaryInfoMap());
    }

    /**
     * Reads the varargs as name-value pairs. For example, ("", "method", "3001", "id", "m1") sets
     * method to 3001 and id to m1. An odd count throws ArrayIndexOutOfBoundsException on the last
     * name, and a name that is not a String throws ClassCastException.
     */
    public static DynamicObject record(String entityName, Object... fields) {
        DynamicObject record = new DynamicObject(entityName);
        for (int i = 0; i < fields.length; i += 2) {
            record.set((String) fields[i], fields[i + 1]);
        }
        return record;
    }

    /**
     * Builds the record with record and saves it through a helper for the same entity. The caller
     * gets back the same object it can read fields from.
     */
    public static DynamicObject save(String entityName, Object... fields) {
        DynamicObject record = record(entityName, fields);
        new HRBaseServiceHelper(entityName).saveOne(record);
        return record;
    }

    public static DynamicObject load(String entityName, Object id) {
        return new HRBaseServiceHelper(entityName).queryOne(id);
    }

    /**
     * Returns every row of the entity whose field equals the value, with one equality filter.
     */
    public static DynamicObject[] query(String entityName, String field, Object value) {
        return new HRBaseServiceHelper(entityName).query(new QFilter(field, "=", value).toArray());
    }

    /**
     * The pairs become a value map, which is serialized to base64 and stored as msgcontent of a
     * tsrbs_coordmsg record. BizHandleFactory decodes the same field the same way.
     */
    public static DynamicObject message(Object... content) {
        return record("tsrbs_coordmsg", "msgcontent", SerializationUtils.serializeToBase64(record("", content).getValues()));
    }
}
