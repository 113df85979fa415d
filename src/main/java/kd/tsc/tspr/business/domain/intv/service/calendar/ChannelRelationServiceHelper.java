/*
 * Loads one tspr_channelrelation record, with the given properties, that matches a single filter.
 */
package kd.tsc.tspr.business.domain.intv.service.calendar;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

public class ChannelRelationServiceHelper {

    public static DynamicObject queryOne(String properties, QFilter filter) {
        return new HRBaseServiceHelper("tspr_channelrelation").queryOne(properties, filter.toArray());
    }
}
