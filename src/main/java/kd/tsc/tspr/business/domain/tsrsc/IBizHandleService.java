package kd.tsc.tspr.business.domain.tsrsc;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * Handles one coordination message record; BizHandleFactory supplies the handlers.
 */
public interface IBizHandleService {

    void handle(DynamicObject msg);
}
