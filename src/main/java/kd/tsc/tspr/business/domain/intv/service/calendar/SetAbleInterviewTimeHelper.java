/*
 * Turns a calendar meeting into busy-time rows in tspr_cantintvtime, one per participant, keyed by
 * the meeting id as channel, and deletes them again by that channel.
 */
package kd.tsc.tspr.business.domain.intv.service.calendar;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.tsc.server.YzjCalendarServer;

public class SetAbleInterviewTimeHelper {

    /**
     * Single instance returned by getInstance; its helper field is shared by every caller.
     */
    private static final SetAbleInterviewTimeHelper INSTANCE = new SetAbleInterviewTimeHelper();

    private final HRBaseServiceHelper cantIntvTimeHelper = new HRBaseServiceHelper("tspr_cantintvtime");

    public static SetAbleInterviewTimeHelper getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public void queryYzjDetailAndSetCantIntv(String meetingId) {
        Map<String, Object> meeting = YzjCalendarServer.getMeetingDetail(meetingId);
        for (Long userId : (List<Long>) meeting.get("participants")) {
            // A new row is created on each call, so calling again for the same meeting adds
            // another set of rows.
            DynamicObject cantIntvTime = cantIntvTimeHelper.generateEmptyDynamicObject();
            cantIntvTime.set("channel", meetingId);
            cantIntvTime.set("user", userId);
            cantIntvTime.set("starttime", meeting.get("starttime"));
            cantIntvTime.set("endtime", meeting.get("endtime"));
            cantIntvTimeHelper.saveOne(cantIntvTime);
        }
    }

    public void deleteById(String meetingId) {
        // Removes every row whose channel is the meeting id, across all participants.
        cantIntvTimeHelper.deleteByFilter(new QFilter("channel", "=", meetingId).toArray());
    }
}
