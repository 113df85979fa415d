/*
 * Tests advert creation from a position, keyword rules that assign resumes and applications to
 * positions, and position reads, writes and permissions. Each test works against records saved
 * through HostExample helpers and read back afterwards. The current user comes from
 * TSCRequestContext, which the permission test sets first.
 */
package kd.tsc.tspr.mservice.position;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonMap;
import static kd.tsc.tspr.example.HostExample.load;
import static kd.tsc.tspr.example.HostExample.save;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.tsc.tspr.mservice.advertisement.AddAdvertisementServiceImpl;
import kd.tsc.tsrbd.common.utils.TSCRequestContext;
import kd.tsc.tsrbs.business.domain.rsm.entity.AppResumeBo;
import kd.tsc.tsrbs.common.enums.rsm.RsmAssignTypeEnum;
import kd.tsc.tsrbs.common.utils.CodeRuleUtils;

class PositionServicesTest {

    private final PositionServiceImpl positions = new PositionServiceImpl();

    /**
     * Reloads the record from its own entity, so the assertion sees the position field the service
     * stored, whether the record is a resume or an application.
     */
    private static Object position(DynamicObject record) {
        return load(record.getEntityName(), record.get("id")).get("position");
    }

    /**
     * With code rule "AD-****-", the advert gets channel 1180, status S, the position's name and
     * work address, and a number starting "AD-1180-". A second call returns the same advert id,
     * and an unknown position yields null rather than an advert.
     */
    @Test
    void createsOneAdvertPerPositionAndNoneForUnknownPosition() {
        CodeRuleUtils.setRule("tssrm_advertpublish", "AD-****-");
        long positionId = save("tspr_position", "name", "Tester", "workaddr", "Xi'an").getLong("id");
        AddAdvertisementServiceImpl service = new AddAdvertisementServiceImpl();
        Long advertId = service.newAdvertisementByPositionId(positionId);
        DynamicObject advert = load("tspr_adverttplex", advertId);
        assertEquals(asList(1180, "S", positionId, "Tester", "Xi'an"), asList(advert.get("channel"), advert.get("status"),
                advert.get("position"), advert.get("name"), advert.get("workaddr")));
        assertTrue(advert.getString("number").startsWith("AD-1180-"));
        assertEquals(advertId, service.newAdvertisementByPositionId(positionId));
        assertNull(service.newAdvertisementByPositionId(-1L));
    }

    /**
     * Adding a keyword fails for position -1. The keyword "RustLang" then matches "rustlang" in
     * lowercase content, so matching ignores case. By rule, the resume and the application (which
     * has only a stdrsm link, no content of its own) both get the position, while the cobol resume
     * keeps null.
     */
    @Test
    void rulesAssignResumesByKeyword() {
        PositionRuleServiceImpl rules = new PositionRuleServiceImpl();
        long positionId = save("tspr_position").getLong("id");
        assertFalse(rules.addOneAfterPositionExist(-1L, RsmAssignTypeEnum.KEYWORD, "rust").isSuccess());
        assertTrue(rules.addOneAfterPositionExist(positionId, RsmAssignTypeEnum.KEYWORD, "RustLang").isSuccess());
        AppResumeBo resumeBo = new AppResumeBo();
        resumeBo.setContent("Five years of rustlang");
        assertEquals(asList(positionId), rules.rsmAssignPositionAuto(resumeBo));
        DynamicObject resume = save("tsrbs_stdrsm", "content", "rustlang and go");
        DynamicObject appFile = save("tspr_appfile", "stdrsm", resume.getLong("id"));
        DynamicObject other = save("tsrbs_stdrsm", "content", "cobol");
        rules.rsmAssignPositionByRule(new DynamicObject[]{resume, appFile, other});
        assertEquals(asList(positionId, positionId, null), asList(position(resume), position(appFile), position(other)));
    }

    /**
     * The count written is read back unchanged as candidatenum.
     */
    @Test
    void updatesCandidateNum() {
        long positionId = save("tspr_position").getLong("id");
        positions.updateCandidateNumByPositionId(positionId, 12L);
        assertEquals(12L, positions.queryOneByPositionId(positionId).get("candidatenum"));
    }

    /**
     * With user 2201 set, only the position recruited by 2201 is listed, and the one recruited by
     * 2202 is denied.
     */
    @Test
    void permissionsFollowTheRecruiter() {
        TSCRequestContext.setUserId(2201L);
        long mine = save("tspr_position", "recruiter", 2201L).getLong("id");
        long theirs = save("tspr_position", "recruiter", 2202L).getLong("id");
        assertEquals(asList(mine), positions.getHashPermPositionIds());
        assertFalse(positions.hasPositionPerm(theirs));
    }

    /**
     * Each map in the list is one condition, and all must hold. The name matches both positions,
     * but workaddr Wuhan leaves one, equal field for field to the saved record.
     */
    @Test
    void positionsMatchEverySearchField() {
        DynamicObject wuhan = save("tspr_position", "name", "Lookup", "workaddr", "Wuhan");
        save("tspr_position", "name", "Lookup", "workaddr", "Hefei");
        DynamicObject[] found = positions.getPositionDts(asList(singletonMap("name", "Lookup"), singletonMap("workaddr", "Wuhan")));
        assertEquals(1, found.length);
        assertEquals(wuhan.getValues(), found[0].getValues());
    }
}
