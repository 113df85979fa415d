/*
 * Drives inbound-message and cross-service entry points end to end: an onboarding-offer consumer,
 * three coordination consumers, a calendar callback API and a salary query service. Each is fed
 * records built with HostExample helpers. Results are checked by reloading what the services
 * stored, or by reading the fake servers and the message queue. Tests that need an application
 * save a fresh one, so ids differ from test to test. The static reachability flag of
 * HsbsSalaryServer is switched back on before its test ends.
 */
package kd.tsc.tspr.mservice;

import static java.util.Arrays.asList;
import static kd.tsc.tspr.example.HostExample.load;
import static kd.tsc.tspr.example.HostExample.message;
import static kd.tsc.tspr.example.HostExample.query;
import static kd.tsc.tspr.example.HostExample.record;
import static kd.tsc.tspr.example.HostExample.save;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.api.ApiResult;
import kd.hr.hbp.common.mservice.HRMServiceResult;
import kd.tsc.server.HsbsSalaryServer;
import kd.tsc.server.MessageQueue;
import kd.tsc.server.YzjCalendarServer;
import kd.tsc.tspr.mservice.api.hr.ICoordinationMsgService;
import kd.tsc.tspr.mservice.hom.HOMRespBillService;
import kd.tsc.tspr.mservice.hr.HdmRegService;
import kd.tsc.tspr.mservice.hr.HomConfirmService;
import kd.tsc.tspr.mservice.hr.HtmRegService;
import kd.tsc.tspr.mservice.intv.calendar.YzjCallBackApi;
import kd.tsc.tspr.mservice.swc.HsbsService;
import kd.tsc.tsrbs.common.constants.coordination.CoordTaskStatusEnum;

class InterAppServicesTest {

    /**
     * Builds a hom2tsc message whose JSON carries onboardType, a message text, and a result with
     * appFileId and probationTimeUnit "2". A null appFileId is concatenated as the JSON literal
     * null. After consuming the message, the helper checks its "consumed" field: true on success
     * and still unset (null) on failure, so a failed message is never marked consumed.
     */
    private static HRMServiceResult offer(String type, Object appFileId) {
        DynamicObject msg = message("hom2tsc", "{\"onboardType\":\"" + type + "\",\"message\":\"Bad date，请重新填写;\","
                + "\"result\":{\"appFileId\":" + appFileId + ",\"probationTimeUnit\":\"2\"}}");
        HRMServiceResult result = new HOMRespBillService().consumerSaveMsg(msg);
        assertEquals(result.isSuccess() ? true : null, msg.get("consumed"));
        return result;
    }

    private static long appFileId() {
        // Saves a fresh application with filestatus "B", the state the offer and coordination
        // tests start from, and returns its generated id.
        return save("tspr_appfile", "filestatus", "B").getLong("id");
    }

    /**
     * Type B moves the application from B to C and publishes a rewritten payload to the "offer"
     * queue. The message text keeps only what comes before the full-width comma, and the keys come
     * out in alphabetical order. ProbationTimeUnit "2" becomes "W", and a probationTimeUnitName is
     * added.
     */
    @Test
    void offerTypeBMarksApplicationEmployedAndPublishesOffer() {
        long appFileId = appFileId();
        assertTrue(offer("B", appFileId).isSuccess());
        assertEquals("C", load("tspr_appfile", appFileId).get("filestatus"));
        assertTrue(MessageQueue.read("offer").contains("{\"message\":\"Bad date\",\"onboardType\":\"B\",\"result\":{\"appFileId\":"
                + appFileId + ",\"probationTimeUnit\":\"W\",\"probationTimeUnitName\":\"周\"}}"));
    }

    /**
     * Type A succeeds without touching the status, which stays B. A type B offer whose appFileId
     * is null fails, and the exact failure text is asserted.
     */
    @Test
    void offerOfOtherTypeIsOnlyConsumedAndOfNoApplicationFails() {
        long appFileId = appFileId();
        assertTrue(offer("A", appFileId).isSuccess());
        assertEquals("B", load("tspr_appfile", appFileId).get("filestatus"));
        assertEquals("投递单不存在。", offer("B", null).getMessage());
    }

    /**
     * Sends the same message (recordId 1 plus the given appFileId) to all three coordination
     * consumers, each with its own empty result map. Every consumer must report the expected
     * status under the "status" key.
     */
    private static void coordinate(long appFileId, CoordTaskStatusEnum expected) {
        for (ICoordinationMsgService service : new ICoordinationMsgService[]{new HomConfirmService(), new HdmRegService(), new HtmRegService()}) {
            Map<String, Object> result = new HashMap<>();
            service.consumeMsg(message("recordId", 1, "appFileId", appFileId), result);
            assertEquals(expected, result.get("status"));
        }
    }

    /**
     * With a real application, each consumer succeeds; between them the status ends at C, with
     * emptime, regulartime and quittime all set. With id -1, each consumer reports FALSE rather
     * than throwing.
     */
    @Test
    void onboardRegularizationAndResignationStampTheApplication() {
        long appFileId = appFileId();
        coordinate(appFileId, CoordTaskStatusEnum.SUCCESS);
        DynamicObject appFile = load("tspr_appfile", appFileId);
        assertEquals("C", appFile.get("filestatus"));
        assertTrue(appFile.get("emptime") != null && appFile.get("regulartime") != null && appFile.get("quittime") != null);
        coordinate(-1L, CoordTaskStatusEnum.FALSE);
    }

    /**
     * Packs alternating key/value pairs into a map through record and hands it to doCustomService,
     * the open-API entry point.
     */
    private static ApiResult callBack(Object... params) {
        return new YzjCallBackApi().doCustomService(record("", params).getValues());
    }

    /**
     * Fires one callback for meeting t1 with the given method code, requires success, and returns
     * the busy-time rows now stored under channel t1.
     */
    private static DynamicObject[] busyTimes(String method) {
        assertTrue(callBack("method", method, "id", "t1").getSuccess());
        return query("tspr_cantintvtime", "channel", "t1");
    }

    /**
     * Trace: t1 with attendees 1 and 2 gives two rows after method 3001. Once putMeeting sets t1
     * to attendee 3 alone, method 3002 leaves one row, and method 3003 leaves none. A call for t2
     * with no method fails with error code 40002.
     */
    @Test
    void calendarCallbacksKeepBusyTimesInStep() {
        YzjCalendarServer.putMeeting("t1", new Date(1), new Date(2), asList(1L, 2L));
        assertEquals(2, busyTimes("3001").length);
        YzjCalendarServer.putMeeting("t1", new Date(3), new Date(4), asList(3L));
        assertEquals(1, busyTimes("3002").length);
        assertEquals(0, busyTimes("3003").length);
        assertEquals("40002", callBack("id", "t2").getErrorCode());
    }

    /**
     * Builds one salary standard item as a plain map. Two calls with the same id and name give
     * equal maps, so expected values can be rebuilt instead of kept.
     */
    private static Map<String, Object> item(long id, String name) {
        return record("", "salaryStdItemId", id, "salaryStdItemNumber", "S" + id, "salaryStdItemName", name,
                "country", 86L, "description", null, "createOrg", 100L, "fixedItem", true).getValues();
    }

    /**
     * Items come back in the order they were added, and the map form pairs each item id with its
     * name. When the server throws, querySalaryInfo gives null while querySalaryInfoMap gives an
     * empty map. Reachability is switched back at the end because the flag is static and shared
     * with every later test.
     */
    @Test
    void salaryItemsAsListAndMapAndEmptyWhenCallFails() {
        HsbsService service = new HsbsService();
        HsbsSalaryServer.addItem(item(1, "Base"));
        HsbsSalaryServer.addItem(item(2, "Bonus"));
        assertEquals(asList(item(1, "Base"), item(2, "Bonus")), service.querySalaryInfo());
        assertEquals("{1=Base, 2=Bonus}", service.querySalaryInfoMap().toString());
        HsbsSalaryServer.setReachable(false);
        assertNull(service.querySalaryInfo());
        assertTrue(service.querySalaryInfoMap().isEmpty());
        HsbsSalaryServer.setReachable(true);
    }
}
