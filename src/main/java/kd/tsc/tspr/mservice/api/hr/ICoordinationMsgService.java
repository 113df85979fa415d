/*
 * Contract for consumers of a coordination message that report their outcome by writing into a map
 * the caller supplies.
 */
package kd.tsc.tspr.mservice.api.hr;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.tsc.tsrbs.common.constants.coordination.CoordTaskStatusEnum;

public interface ICoordinationMsgService {

    void consumeMsg(DynamicObject coordinationMsg, Map<String, Object> coordinationMap);

    /**
     * Puts the status enum and the message under the fixed keys "status" and "message", replacing
     * any earlier values.
     */
    default void buildResultMap(Map<String, Object> coordinationMap, CoordTaskStatusEnum status, String message) {
        coordinationMap.put("status", status);
        coordinationMap.put("message", message);
    }
}
