package kd.tsc.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for the hsbs salary service: the salary standard items that the host puts in. */
public class HsbsSalaryServer {

    private static final List<Map<String, Object>> ITEMS = new ArrayList<>();

    private static volatile boolean reachable = true;

    public static void addItem(Map<String, Object> item) {
        ITEMS.add(item);
    }

    public static void setReachable(boolean reachable) {
        HsbsSalaryServer.reachable = reachable;
    }

    public static int count() {
        check();
        return ITEMS.size();
    }

    public static List<Map<String, Object>> page(int start, int length) {
        check();
        return ITEMS.subList(start, Math.min(ITEMS.size(), start + length));
    }

    private static void check() {
        if (!reachable) {
            throw new IllegalStateException("hsbs service unreachable");
        }
    }
}
