/*
 * Reads and writes tspr_position records through one shared helper. It treats the positions whose
 * recruiter is the current user as the ones that user has permission for.
 */
package kd.tsc.tspr.business.domain.position.service;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.tsc.tsrbd.common.utils.TSCRequestContext;

public class PositionDataHelper {

    private static final HRBaseServiceHelper POSITION = new HRBaseServiceHelper("tspr_position");

    /**
     * Loads the position, sets candidatenum and saves it with a separate write.
     */
    public static void updateCandidateNumByPositionId(Long positionId, Long candidateNum) {
        DynamicObject position = POSITION.queryOne(positionId);
        position.set("candidatenum", candidateNum);
        POSITION.saveOne(position);
    }

    /**
     * Selects only ids of positions whose recruiter equals the current user id. For example, user
     * 7 gets the position saved with recruiter 7.
     */
    public static List<Long> getHashPermPositionIds() {
        return Arrays.stream(POSITION.query("id", new QFilter("recruiter", "=", TSCRequestContext.getUserId()).toArray()))
                .map(position -> position.getLong("id")).collect(Collectors.toList());
    }

    public static boolean hasPositionPerm(Long positionId) {
        // Runs the full recruiter query on each call, then checks whether the id is in the list.
        return getHashPermPositionIds().contains(positionId);
    }

    /**
     * Builds one equality filter per entry of every map and passes them all in one array. For
     * example, [{name: A}, {workaddr: B}] gives filters name = A and workaddr = B.
     */
    public static DynamicObject[] getPositionDts(List<Map<String, Object>> searchFieldsList) {
        return POSITION.query(searchFieldsList.stream().flatMap(searchFields -> searchFields.entrySet().stream())
                .map(field -> new QFilter(field.getKey(), "=", field.getValue())).toArray(QFilter[]::new));
    }

    public static DynamicObject loadOneByPositionId(Long positionId) {
        return POSITION.queryOne(positionId);
    }
}
