/*
 * Assigns resumes to positions: it returns the matching position ids for one resume, assigns an
 * array of records by rule, and adds one rule entry to a position.
 */
package kd.tsc.tspr.mservice.api.position;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.sdk.tsc.common.vo.BizResult;
import kd.tsc.tsrbs.business.domain.rsm.entity.AppResumeBo;
import kd.tsc.tsrbs.common.enums.rsm.RsmAssignTypeEnum;

public interface PositionRuleServiceApi {

	List<Long> rsmAssignPositionAuto(AppResumeBo appResumeBo);

	void rsmAssignPositionByRule(DynamicObject[] rsmOrApps);

	BizResult addOneAfterPositionExist(Long positionId, RsmAssignTypeEnum rsmAssignTypeEnum, String keyword);
}
