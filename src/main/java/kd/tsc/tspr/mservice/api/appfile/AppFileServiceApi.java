/*
 * Declares the application-record operations offered as a service. The operations cover merging
 * and moving applications between resumes, saving and eliminating applications, permission and
 * status checks, operation logging, the portrait form, interview lookup and candidate sync.
 */
package kd.tsc.tspr.mservice.api.appfile;

import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.IFormView;
import kd.bos.orm.query.QFilter;
import kd.tsc.tsrbs.business.domain.rsm.entity.AppResumeBo;

public interface AppFileServiceApi {

    /**
     * Moves every application of the sub resume to the main resume.
     */
    void mergeCandidate(Long mainStdRsmId, Long subStdRsmId);

    /**
     * Ties the given record to the position and resume and saves it.
     */
    void saveAppFile(DynamicObject appFile, DynamicObject position, AppResumeBo resumeBo);

    void updateAppFiles(List<DynamicObject> appFiles);

    void filterEliminateCandidate(Long appFileId, Long rsmId, Long positionId);

    /**
     * applyTime may be null, which widens the match to any apply time.
     */
    DynamicObject getAppFileByStdRsmIdAndPositionId(Long stdRsmId, Long positionId, Date applyTime);

    /**
     * Takes only an application id; the user and permission item are not parameters.
     */
    boolean hasEditRight(Long appFileId);

    void eliminateAppFile(List<DynamicObject> appFiles, String type, Long reasonId, Map<String, String> detailedReason);

    void addRsmUpdateOpRecord(List<Long> appFileIdList, Map<String, List<Map<String, String>>> changeListMap);

    void addInviteRsmUpdateOpRecord(List<Long> appFileIdList);

    void updateStdRsmInfo(Long stdRsmId, Map<String, String> stdRsmInfoMap);

    DynamicObject[] getAppFilesByStdRsmId(Long stdRsmId);

    /**
     * True when either resume has an application waiting to be employed.
     */
    boolean hasTobeEmployedAppFile(Long mainStdRsmId, Long subStdRsmId);

    void showAppFilePortraitForm(IFormView view, Long appFileId);

    List<Map<String, Object>> getCandidateIntInfo(List<Long> candidateIdList);

    DynamicObject[] getProcessInstDysByStage(Long process, List<Long> stageIds);

    DynamicObject queryOne(Long appfileId, String properties);

    /**
     * Maps external tpdataid values to application ids.
     */
    Map<String, Long> getAppFileByTpdataid(List<String> tpdataids);

    DynamicObject[] queryAppFileByFilter(QFilter qFilter, String properties);

    void updateRsmToCandidate(Long appfileId);

    /**
     * True when the stage has an application in any of the given statuses.
     */
    boolean queryAppfileRecrustst(Long stageId, List<Long> statIds);
}
