/*
 * Lists interviews for a set of applications as plain maps keyed by the interview's application,
 * start time and end time.
 */
package kd.tsc.tspr.business.domain.appfile.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

public class AppFileInvHelper {

    /**
     * One string serves as both the select list and the map keys. Adding a field here adds it to
     * the query and to every returned map.
     */
    private static final String FIELDS = "appfile,starttime,endtime";

    public static List<Map<String, Object>> getCandidateIntInfo(List<Long> appFileIds) {
        List<Map<String, Object>> infos = new ArrayList<>();
        // Returns one map per interview row. An application with two interviews gives two maps,
        // and one with none gives no map.
        for (DynamicObject interview : new HRBaseServiceHelper("tspr_interview").query(FIELDS, new QFilter("appfile", "in", appFileIds).toArray())) {
            // Sized for the three fields in FIELDS.
            Map<String, Object> info = new HashMap<>(3);
            for (String field : FIELDS.split(",")) {
                info.put(field, interview.get(field));
            }
            infos.add(info);
        }
        return infos;
    }
}
