/*
 * Implements the position service interface by forwarding each call to a static method of
 * PositionDataHelper. It covers updating a position's candidate count, permission checks and
 * loading positions. It keeps no state and does no work of its own, so behavior on null IDs or
 * empty input is whatever the helper does.
 */
package kd.tsc.tspr.mservice.position;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.tsc.tspr.business.domain.position.service.PositionDataHelper;
import kd.tsc.tspr.mservice.api.position.PositionServiceApi;

/**
 * @Description 职位接口具体实现
 */
public class PositionServiceImpl implements PositionServiceApi {

	/**
	 * 更新职位的候选人数量
	 * 
	 * @param positionId
	 * @param candidateNum
	 */
	@Override
	public void updateCandidateNumByPositionId(Long positionId, Long candidateNum) {
		// Sets the count to the given value rather than adding to it, going by the helper's name.
		PositionDataHelper.updateCandidateNumByPositionId(positionId, candidateNum);
	}

	/**
	 * 判断是否有职位权限
	 * @param positionId
	 */
	@Override
	public boolean hasPositionPerm(Long positionId) {
		// Returns the helper's answer for this one position ID as is.
		return PositionDataHelper.hasPositionPerm(positionId);
	}

	/**
	 * 获取有权限的职位id列表
	 * 
	 * @return
	 */
	@Override
	public List<Long> getHashPermPositionIds() {
		// Returns the helper's list as is. Both method names are kept exactly as they stand.
		return PositionDataHelper.getHashPermPositionIds();
	}

	/**
	 * 获取职位dts
	 * 
	 * @param searchFieldsList
	 * @return
	 */
	@Override
	public DynamicObject[] getPositionDts(List<Map<String, Object>> searchFieldsList) {
		return PositionDataHelper.getPositionDts(searchFieldsList);
	}

	/**
	 * 根据职位id查询职位
	 * 
	 * @param positionId
	 * @return
	 */
	@Override
	public DynamicObject queryOneByPositionId(Long positionId) {
		// The interface method is named for a query, but it calls the helper's
		// loadOneByPositionId.
		return PositionDataHelper.loadOneByPositionId(positionId);
	}

}
