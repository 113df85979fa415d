/*
 * Matches resume text against the saved keyword rules to pick positions. It returns the matches
 * for one resume, or writes the first match onto resume or application records.
 */
package kd.tsc.tspr.business.domain.position.service;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.tsc.tsrbs.business.domain.rsm.entity.AppResumeBo;

import org.apache.commons.lang3.StringUtils;

public class PositionRuleServiceHelper {

    /**
     * Single instance returned by getInstance.
     */
    private static final PositionRuleServiceHelper INSTANCE = new PositionRuleServiceHelper();

    public static PositionRuleServiceHelper getInstance() {
        return INSTANCE;
    }

    public List<Long> rsmAssignPositionAuto(AppResumeBo appResumeBo) {
        return matchPositionIds(appResumeBo.getContent());
    }

    public void rsmAssignPositionByRule(DynamicObject[] rsmOrApps) {
        HRBaseServiceHelper stdRsmHelper = new HRBaseServiceHelper("tsrbs_stdrsm");
        for (DynamicObject rsmOrApp : rsmOrApps) {
            // An application record is resolved to its resume through stdrsm. Any other record is
            // treated as the resume itself and read for content.
            DynamicObject stdRsm = "tspr_appfile".equals(rsmOrApp.getEntityName())
                    ? stdRsmHelper.queryOne(rsmOrApp.get("stdrsm")) : rsmOrApp;
            List<Long> positionIds = matchPositionIds(stdRsm.getString("content"));
            // With no match, the record is left as it is and not saved.
            if (!positionIds.isEmpty()) {
                // The first match in rule order wins; the other matches are ignored.
                rsmOrApp.set("position", positionIds.get(0));
                // Saved through a helper for the record's own entity, so applications and resumes
                // each go to their own table.
                new HRBaseServiceHelper(rsmOrApp.getEntityName()).saveOne(rsmOrApp);
            }
        }
    }

    /**
     * Loads every rule on each call and keeps those whose keyword occurs in the content, ignoring
     * case. For example, "Senior Java dev" matches keyword "java". StringUtils returns no match
     * when content or keyword is null. distinct drops repeated position ids and keeps the first
     * one found.
     */
    private List<Long> matchPositionIds(String content) {
        return Arrays.stream(new HRBaseServiceHelper("tspr_positionrule").query(new QFilter[0]))
                .filter(rule -> StringUtils.containsIgnoreCase(content, rule.getString("keyword")))
                .map(rule -> rule.getLong("position")).distinct().collect(Collectors.toList());
    }
}
