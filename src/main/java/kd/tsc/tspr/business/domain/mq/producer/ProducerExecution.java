/*
 * Serializes any object to JSON with fastjson and publishes it to the message queue under the
 * given type.
 */
package kd.tsc.tspr.business.domain.mq.producer;

import com.alibaba.fastjson.JSON;

import kd.tsc.server.MessageQueue;

public class ProducerExecution {

    public static void handleExecution(String type, Object dto) {
        MessageQueue.publish(type, JSON.toJSONString(dto));
    }
}
