/*
 * Exposes the automatic assignment of resumes and candidate applications to positions as a
 * service. Each method passes its arguments straight to a helper in the position business domain
 * and returns the helper's result unchanged, so every rule and side effect lives in those helpers
 * and this class holds no state.
 */
package kd.tsc.tspr.mservice.position;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.sdk.tsc.common.vo.BizResult;
import kd.tsc.tspr.business.domain.position.service.PositionResumeRuleHelper;
import kd.tsc.tspr.business.domain.position.service.PositionRuleServiceHelper;
import kd.tsc.tspr.mservice.api.position.PositionRuleServiceApi;
import kd.tsc.tsrbs.business.domain.rsm.entity.AppResumeBo;
import kd.tsc.tsrbs.common.enums.rsm.RsmAssignTypeEnum;

/**
 * @Description 投递候选人自动分配职位
 */
public class PositionRuleServiceImpl implements PositionRuleServiceApi {

	/**
	 * 为简历自动分配职位
	 * 
	 * @param appResumeBo
	 * @return
	 */
	@Override
	public List<Long> rsmAssignPositionAuto(AppResumeBo appResumeBo) {
		// Delegates to the instance returned by PositionRuleServiceHelper.getInstance(), and
		// returns the list of position IDs that helper chose for the given resume.
		return PositionRuleServiceHelper.getInstance().rsmAssignPositionAuto(appResumeBo);
	}

	/**
	 * 对简历进行自动分配
	 * 
	 * @param rsmOrApps
	 */
	@Override
	public void rsmAssignPositionByRule(DynamicObject[] rsmOrApps) {
		// Works on an array of resume or application objects in one call and returns nothing, so
		// any outcome shows up only through the helper's side effects.
		PositionRuleServiceHelper.getInstance().rsmAssignPositionByRule(rsmOrApps);
	}

	/**
	 * 职位存在后分配简历
	 * 
	 * @param positionId
	 * @param rsmAssignTypeEnum
	 * @param keyword
	 * @return
	 */
	@Override
	public BizResult addOneAfterPositionExist(Long positionId, RsmAssignTypeEnum rsmAssignTypeEnum, String keyword) {
		// Delegates to a static helper method and returns the BizResult it builds for the given
		// position, assignment type and keyword.
		return PositionResumeRuleHelper.addOneAfterPositionExist(positionId, rsmAssignTypeEnum, keyword);
	}
}
