/*
 * Adds a keyword rule for a position, after checking that the position exists.
 */
package kd.tsc.tspr.business.domain.position.service;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.sdk.tsc.common.vo.BizResult;
import kd.tsc.tsrbs.common.enums.rsm.RsmAssignTypeEnum;

public class PositionResumeRuleHelper {

    /**
     * A missing position returns a failed BizResult with a localized message and saves nothing.
     * Otherwise one tspr_positionrule row is saved, holding the position id, the enum's name and
     * the keyword.
     */
    public static BizResult addOneAfterPositionExist(Long positionId, RsmAssignTypeEnum rsmAssignTypeEnum, String keyword) {
        if (PositionDataHelper.loadOneByPositionId(positionId) == null) {
            return BizResult.fail(ResManager.loadKDString("职位不存在。", "PositionResumeRuleHelper_0", "tsc-tspr-business"));
        }
        HRBaseServiceHelper ruleHelper = new HRBaseServiceHelper("tspr_positionrule");
        DynamicObject rule = ruleHelper.generateEmptyDynamicObject();
        rule.set("position", positionId);
        rule.set("assigntype", rsmAssignTypeEnum.name());
        rule.set("keyword", keyword);
        ruleHelper.saveOne(rule);
        return BizResult.success();
    }
}
