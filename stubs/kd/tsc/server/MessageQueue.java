package kd.tsc.server;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.Multimaps;

import java.util.List;

/** Stand-in for the message queue: messages kept per queue name. */
public class MessageQueue {

    private static final ListMultimap<String, String> QUEUES = Multimaps.synchronizedListMultimap(ArrayListMultimap.create());

    public static void publish(String queue, String message) {
        QUEUES.put(queue, message);
    }

    public static List<String> read(String queue) {
        return QUEUES.get(queue);
    }
}
