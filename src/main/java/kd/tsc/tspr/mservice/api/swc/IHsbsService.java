/*
 * Two reads of salary information: a list of row maps, or a string-to-string map.
 */
package kd.tsc.tspr.mservice.api.swc;

import java.util.List;
import java.util.Map;

public interface IHsbsService {

    List<Map<String, Object>> querySalaryInfo();

    Map<String, String> querySalaryInfoMap();
}
