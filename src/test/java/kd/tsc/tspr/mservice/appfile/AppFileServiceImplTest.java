/*
 * Exercises AppFileServiceImpl and SyncHcfFromArfServiceImpl against records saved with
 * HostExample helpers. It covers saving and looking up applications, merging resumes, elimination,
 * operation records, the portrait form, interview and stage queries, and syncing an application
 * into the candidate library. Tests save their own resumes and applications and assert on reloaded
 * records, so results reflect what the services stored rather than the objects passed in.
 */
package kd.tsc.tspr.mservice.appfile;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonMap;
import static kd.tsc.tspr.example.HostExample.load;
import static kd.tsc.tspr.example.HostExample.query;
import static kd.tsc.tspr.example.HostExample.record;
import static kd.tsc.tspr.example.HostExample.save;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Date;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.FormShowParameter;
import kd.bos.orm.query.QFilter;
import kd.tsc.tsrbd.common.utils.TSCRequestContext;
import kd.tsc.tsrbs.business.domain.rsm.entity.AppResumeBo;

class AppFileServiceImplTest {

    /**
     * JUnit creates a new test instance per method by default, so each test gets its own service
     * object.
     */
    private final AppFileServiceImpl service = new AppFileServiceImpl();

    /**
     * Saves a record of the entity from alternating field names and values and returns its
     * generated id.
     */
    private static long id(String entityName, Object... fields) {
        return save(entityName, fields).getLong("id");
    }

    /**
     * saveAppFile fills in the unsaved record it is given: after the call that record carries an
     * id. The stored row has stdrsm 42 from the resume bo, filestatus "A" and an applytime.
     */
    @Test
    void saveAppFileMakesNewApplication() {
        AppResumeBo resumeBo = new AppResumeBo();
        resumeBo.setStdRsmId(42L);
        DynamicObject appFile = new DynamicObject("tspr_appfile");
        service.saveAppFile(appFile, save("tspr_position"), resumeBo);
        DynamicObject saved = load("tspr_appfile", appFile.get("id"));
        assertEquals("42 A", saved.get("stdrsm") + " " + saved.get("filestatus"));
        assertNotNull(saved.get("applytime"));
    }

    /**
     * Trace with one resume and two applications, at positions 5 and 6. queryOne with "id" returns
     * only that field; both applications are found by resume, and one by the resume-and-position
     * filter. The tpdataid lookup maps the known id and omits "none". The resume, position and
     * apply-time lookup matches Date(1) exactly but gives null for Date(2).
     */
    @Test
    void looksUpApplications() {
        long rsm = id("tsrbs_stdrsm");
        long first = id("tspr_appfile", "stdrsm", rsm, "position", 5L, "applytime", new Date(1), "tpdataid", "tp" + rsm);
        id("tspr_appfile", "stdrsm", rsm, "position", 6L);
        assertEquals(singletonMap("id", first), service.queryOne(first, "id").getValues());
        assertEquals(2, service.getAppFilesByStdRsmId(rsm).length);
        assertEquals(1, service.queryAppFileByFilter(new QFilter("stdrsm", "=", rsm).and(new QFilter("position", "=", 6L)), "id").length);
        assertEquals(singletonMap("tp" + rsm, first), service.getAppFileByTpdataid(asList("tp" + rsm, "none")));
        assertEquals(first, service.getAppFileByStdRsmIdAndPositionId(rsm, 5L, new Date(1)).getLong("id"));
        assertNull(service.getAppFileByStdRsmIdAndPositionId(rsm, 5L, new Date(2)));
    }

    /**
     * hasTobeEmployedAppFile stays false while sub's only application is in status A, and turns
     * true once sub has one in B. mergeCandidate then moves sub's earlier application over to
     * main.
     */
    @Test
    void mergeAndToBeEmployedCoverBothResumes() {
        long main = id("tsrbs_stdrsm");
        long sub = id("tsrbs_stdrsm");
        long appFileId = id("tspr_appfile", "stdrsm", sub, "filestatus", "A");
        assertFalse(service.hasTobeEmployedAppFile(main, sub));
        id("tspr_appfile", "stdrsm", sub, "filestatus", "B");
        assertTrue(service.hasTobeEmployedAppFile(main, sub));
        service.mergeCandidate(main, sub);
        assertEquals(main, load("tspr_appfile", appFileId).get("stdrsm"));
    }

    /**
     * Each entry of the map is written as a field of the resume; here name goes from Old to New.
     */
    @Test
    void updateStdRsmInfoSetsGivenFields() {
        long rsm = id("tsrbs_stdrsm", "name", "Old");
        service.updateStdRsmInfo(rsm, singletonMap("name", "New"));
        assertEquals("New", load("tsrbs_stdrsm", rsm).get("name"));
    }

    /**
     * For user 801, an application alone gives no edit right, and saving a user permission item
     * under app tssrm grants it. An id of -1 still gives false with the permission in place.
     */
    @Test
    void hasEditRightNeedsApplicationAndPermission() {
        TSCRequestContext.setUserId(801L);
        long appFileId = id("tspr_appfile");
        assertFalse(service.hasEditRight(appFileId));
        save("perm_userpermitem", "user", 801L, "app", "tssrm", "permitem", "4715a0df000000ac");
        assertTrue(service.hasEditRight(appFileId));
        assertFalse(service.hasEditRight(-1L));
    }

    /**
     * Before elimination, filterEliminateCandidate keeps the candidate with the same resume and
     * position. eliminateAppFile with type "1" and reason 9 sets filestatus D and eliminatereason
     * 9, and the same filter call then deletes that candidate.
     */
    @Test
    void eliminatedApplicationLosesItsCandidate() {
        long rsm = id("tsrbs_stdrsm");
        DynamicObject appFile = save("tspr_appfile", "stdrsm", rsm, "position", 3L);
        save("tspr_candidate", "stdrsm", rsm, "position", 3L);
        service.filterEliminateCandidate(appFile.getLong("id"), rsm, 3L);
        assertEquals(1, query("tspr_candidate", "stdrsm", rsm).length);
        service.eliminateAppFile(asList(appFile), "1", 9L, null);
        DynamicObject saved = load("tspr_appfile", appFile.get("id"));
        assertEquals("D 9", saved.get("filestatus") + " " + saved.get("eliminatereason"));
        service.filterEliminateCandidate(appFile.getLong("id"), rsm, 3L);
        assertEquals(0, query("tspr_candidate", "stdrsm", rsm).length);
    }

    /**
     * Both records are read back in the order written. The resume update stores the change map as
     * JSON in changelist, with user 11 as operator; the invite record has no changelist.
     */
    @Test
    void opRecordsTellChangesAndOperator() {
        TSCRequestContext.setUserId(11L);
        long appFileId = id("tspr_appfile");
        service.addRsmUpdateOpRecord(asList(appFileId), singletonMap("name", asList(singletonMap("old", "A"))));
        service.addInviteRsmUpdateOpRecord(asList(appFileId));
        DynamicObject[] records = query("tspr_appfileoprecord", "appfile", appFileId);
        assertEquals("{\"name\":[{\"old\":\"A\"}]} 11", records[0].get("changelist") + " " + records[0].get("operator"));
        assertNull(records[1].get("changelist"));
    }

    /**
     * The lambda stands in for IFormView and captures the one parameter shown. That parameter must
     * target container key labelshowflex and carry the application id as custom param appfileid.
     */
    @Test
    void portraitFormShowsApplicationInContainer() {
        long appFileId = id("tspr_appfile");
        FormShowParameter[] shown = new FormShowParameter[1];
        service.showAppFilePortraitForm(parameter -> shown[0] = parameter, appFileId);
        assertEquals("labelshowflex", shown[0].getTargetKey());
        assertEquals(appFileId, shown[0].getCustomParams().get("appfileid"));
    }

    /**
     * Each interview yields a map of appfile, starttime and endtime only; its room is left out.
     */
    @Test
    void interviewInfoOfApplications() {
        long appFileId = id("tspr_appfile");
        save("tspr_interview", "appfile", appFileId, "starttime", new Date(1), "endtime", new Date(2), "room", "A1");
        assertEquals(asList(record("", "appfile", appFileId, "starttime", new Date(1), "endtime", new Date(2)).getValues()),
                service.getCandidateIntInfo(asList(appFileId)));
    }

    /**
     * Process instances match process 1 and any stage in the list, so the extra stage 0 changes
     * nothing. queryAppfileRecrustst is true when some application at the stage has a recrustatus
     * in the list (5 in 4, 5) and false otherwise (6).
     */
    @Test
    void processInstancesAndApplicationsByStage() {
        long stage = id("tspr_stage");
        id("tspr_processinst", "process", 1L, "stage", stage);
        assertEquals(1, service.getProcessInstDysByStage(1L, asList(stage, 0L)).length);
        id("tspr_appfile", "stage", stage, "recrustatus", 5L);
        assertTrue(service.queryAppfileRecrustst(stage, asList(4L, 5L)));
        assertFalse(service.queryAppfileRecrustst(stage, asList(6L)));
    }

    /**
     * Sync returns false before updateRsmToCandidate is called. Afterwards, updateAppFiles saves
     * position 2 alongside a second, blank application. Sync with a null flag then succeeds,
     * leaving one candidate with position 2 and the resume's name. Id -1 fails even when adding.
     */
    @Test
    void applicationJoinsAndBatchUpdateSyncsCandidateLibrary() {
        DynamicObject appFile = save("tspr_appfile", "stdrsm", id("tsrbs_stdrsm", "name", "Han Mei"), "position", 1L);
        long appFileId = appFile.getLong("id");
        SyncHcfFromArfServiceImpl sync = new SyncHcfFromArfServiceImpl();
        assertFalse(sync.updateArfToHcf(appFileId, false));
        service.updateRsmToCandidate(appFileId);
        appFile.set("position", 2L);
        service.updateAppFiles(asList(appFile, save("tspr_appfile")));
        assertTrue(sync.updateArfToHcf(appFileId, null));
        DynamicObject[] candidates = query("tspr_candidate", "appfile", appFileId);
        assertEquals("1 2 Han Mei", candidates.length + " " + candidates[0].get("position") + " " + candidates[0].get("name"));
        assertFalse(sync.updateArfToHcf(-1L, true));
    }
}
