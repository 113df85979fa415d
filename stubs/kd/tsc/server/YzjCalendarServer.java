package kd.tsc.server;

import com.google.common.collect.ImmutableMap;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the Yzj calendar server: the meetings that the host puts in, by id. */
public class YzjCalendarServer {

    private static final Map<String, Map<String, Object>> MEETINGS = new ConcurrentHashMap<>();

    public static void putMeeting(String id, Date start, Date end, List<Long> userIds) {
        MEETINGS.put(id, ImmutableMap.of("id", id, "starttime", start, "endtime", end, "participants", userIds));
    }

    public static Map<String, Object> getMeetingDetail(String id) {
        Map<String, Object> meeting = MEETINGS.get(id);
        if (meeting == null) {
            throw new IllegalArgumentException("no meeting " + id);
        }
        return meeting;
    }
}
