/*
 * Position access for callers: setting a candidate count, checking and listing permitted
 * positions, searching by field maps, and loading one.
 */
package kd.tsc.tspr.mservice.api.position;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;

public interface PositionServiceApi {

	void updateCandidateNumByPositionId(Long positionId, Long candidateNum);

	boolean hasPositionPerm(Long positionId);

	List<Long> getHashPermPositionIds();

	DynamicObject[] getPositionDts(List<Map<String, Object>> searchFieldsList);

	DynamicObject queryOneByPositionId(Long positionId);
}
