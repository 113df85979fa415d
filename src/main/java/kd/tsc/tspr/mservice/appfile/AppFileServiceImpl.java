/*
 * Thin facade for the application-file (投递) service API: each method hands its arguments to a
 * static helper in the appfile domain and returns that helper's result. The class holds no state,
 * so calls need no order. Beyond plain delegation it turns lists into arrays, reads the current
 * user from the request context and widens a map's value type. It also loads an application file
 * before showing its portrait form.
 */
package kd.tsc.tspr.mservice.appfile;

import com.google.common.collect.Maps;

import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.IFormView;
import kd.bos.orm.query.QFilter;
import kd.tsc.tspr.business.domain.appfile.AppFileDataHelper;
import kd.tsc.tspr.business.domain.appfile.AppFileHelper;
import kd.tsc.tspr.business.domain.appfile.AppFileResManagerHelper;
import kd.tsc.tspr.business.domain.appfile.AppFileStatusHelper;
import kd.tsc.tspr.business.domain.appfile.ProcessInstHelper;
import kd.tsc.tspr.business.domain.appfile.form.AppFileFormHelper;
import kd.tsc.tspr.business.domain.appfile.service.AppFileInvHelper;
import kd.tsc.tspr.business.domain.appfile.service.AppFileOpRecordService;
import kd.tsc.tspr.business.domain.appfile.service.AppFileRightHelper;
import kd.tsc.tspr.business.domain.appfile.service.AppFileRsmHelper;
import kd.tsc.tspr.business.domain.appfile.service.AppFileStdRsmHelper;
import kd.tsc.tspr.mservice.api.appfile.AppFileServiceApi;
import kd.tsc.tsrbd.common.utils.TSCRequestContext;
import kd.tsc.tsrbs.business.domain.rsm.entity.AppResumeBo;
import kd.tsc.tsrbs.common.enums.OpDefEnum;

public class AppFileServiceImpl implements AppFileServiceApi {

    /**
     * 确保简历合并后，两份简历下对应的投递都是同一份简历数据的
     *
     * @param mainStdRsmId 合并后的主简历
     * @param subStdRsmId  合并后的从简历
     */
    @Override
    public void mergeCandidate(Long mainStdRsmId, Long subStdRsmId) {
        AppFileStdRsmHelper.mergeCandidate(mainStdRsmId, subStdRsmId);
    }

    /**
     * 保存投递
     *
     * @param appFile  投递单据
     * @param position 招聘需求
     */
    @Override
    public void saveAppFile(DynamicObject appFile, DynamicObject position, AppResumeBo resumeBo) {
        AppFileRsmHelper.saveAppFileOperation(appFile, position, resumeBo);
    }

    /**
     * 批量更新投递数据
     *
     * @param appFiles 投递单据集合
     */
    @Override
    public void updateAppFiles(List<DynamicObject> appFiles) {
        // The array is sized to the list, so an empty list gives an empty array; a null list
        // throws NullPointerException here.
        AppFileHelper.update(appFiles.toArray(new DynamicObject[appFiles.size()]));
    }

    /** 过滤投递单淘汰后的数据
     * @param appFileId 投递单ID
     * @param rsmId 简历ID
     * @param positionId 岗位ID
     */
    @Override
    public void filterEliminateCandidate(Long appFileId, Long rsmId, Long positionId){
        AppFileRsmHelper.filterEliminateCandidate(appFileId, rsmId, positionId);
    }

    /**
     * 根据简历与岗位获取投递单
     *
     * @param stdRsmId   简历ID
     * @param positionId 岗位ID
     */
    @Override
    public DynamicObject getAppFileByStdRsmIdAndPositionId(Long stdRsmId, Long positionId, Date applyTime) {
        return AppFileStdRsmHelper.getAppFileByStdRsmIdAndPositionId(stdRsmId, positionId, applyTime);
    }

    /**
     * 检查当前用户是否在该投递单中具有管理权限
     *
     * @param appFileId 投递id
     */
    @Override
    public boolean hasEditRight(Long appFileId) {
        // The user comes from the current request context, so the answer depends on who is
        // calling, not on any argument.
        long currentUserId = TSCRequestContext.getUserId();
        // Checks the right for the tssrm application against a fixed permission item id, passed
        // through unchanged.
        return AppFileRightHelper.hasRight(appFileId, "tssrm", currentUserId, "4715a0df000000ac");
    }

    /**
     * 候选人批量淘汰操作
     *
     * @param appFiles 投递单据集合
     * @param type 操作类型
     * @param reasonId 淘汰原因ID
     */
    @Override
    public void eliminateAppFile(List<DynamicObject> appFiles, String type, Long reasonId, Map<String, String> detailedReason){
        // Same list-to-array conversion as updateAppFiles; type, reasonId and detailedReason go
        // through unchanged.
        AppFileStatusHelper.eliminateAppFile(appFiles.toArray(new DynamicObject[appFiles.size()]), type, reasonId, detailedReason);
    }

    /**
     * 构造【更新简历信息】操作记录
     * @param appFileIdList       投递单id集合
     * @param changeListMap       修改的值
     */
    @Override
    public void addRsmUpdateOpRecord(List<Long> appFileIdList, Map<String, List<Map<String, String>>> changeListMap){
        // Copied into a new map because Java generics will not let a Map<String, List<…>> be
        // passed where Map<String, Object> is expected.
        Map<String, Object> changeList = Maps.newHashMap(changeListMap);
        // Every update record is attributed to the role name from
        // AppFileResManagerHelper.getRecRoleName().
        AppFileOpRecordService.getInstance().sendOpRecord(AppFileResManagerHelper.getRecRoleName(), OpDefEnum.UPDATE, appFileIdList, changeList);
    }
    /**
     * 构造【邀请更新简历】操作记录
     * @param appFileIdList       投递单id集合
     */
    @Override
    public void addInviteRsmUpdateOpRecord(List<Long> appFileIdList){
        // The invitation record carries no changed values, so null is passed for the change list.
        AppFileOpRecordService.getInstance().sendOpRecord(AppFileResManagerHelper.getRecRoleName(), OpDefEnum.INTVI_UPDATE_RSM, appFileIdList, null);
    }

    /**
     * 更新标准简历信息
     *
     * @param stdRsmId 标准简历
     * @param stdRsmInfoMap 标准简历信息
     */
    @Override
    public void updateStdRsmInfo(Long stdRsmId, Map<String, String> stdRsmInfoMap) {
        AppFileStdRsmHelper.updateStdRsmInfo(stdRsmId, stdRsmInfoMap);
    }

    /**
     * 根据简历id查询关联的投递信息
     *
     * @param stdRsmId 标准简历ID
     */
    @Override
    public DynamicObject[] getAppFilesByStdRsmId(Long stdRsmId) {
        // Only the id field is loaded; callers needing other fields must read them again.
        return AppFileHelper.queryAppFiles("id", new QFilter[]{new QFilter("stdrsm", "=", stdRsmId)});
    }

    /**
     * 判断给定的简历和默认简历是否存在待入职的投递
     *
     * @param mainStdRsmId 合并后的主简历
     * @param subStdRsmId  合并后的从简历
     */
    @Override
    public boolean hasTobeEmployedAppFile(Long mainStdRsmId, Long subStdRsmId){
        return AppFileHelper.hasTobeEmployedAppFile(mainStdRsmId, subStdRsmId);
    }

    /**
     * 查看候选人画像弹框
     *
     * @param appFileId 投递单ID
     */
    @Override
    public void showAppFilePortraitForm(IFormView view, Long appFileId) {
        DynamicObject appFile = AppFileHelper.queryOne(appFileId);
        // The form is shown in the labelshowflex container, with null for the last argument.
        AppFileFormHelper.showAppFilePortraitForm(view, appFile, "labelshowflex", null);
    }

    @Override
    public List<Map<String, Object>> getCandidateIntInfo(List<Long> candidateIdList){
        return AppFileInvHelper.getCandidateIntInfo(candidateIdList);
    }

    @Override
    public DynamicObject[] getProcessInstDysByStage(Long process,List<Long>stageIds){
        return ProcessInstHelper.getProcessInstDysByStage(process, stageIds);
    }

    @Override
    public DynamicObject queryOne(Long appfileId, String properties) {
        return AppFileHelper.queryOne(appfileId, properties);
    }

    @Override
    public Map<String, Long> getAppFileByTpdataid(List<String> tpdataids){
        return AppFileStdRsmHelper.getAppFileByTpdataid(tpdataids);
    }

    @Override
    public DynamicObject[] queryAppFileByFilter(QFilter qFilter, String properties){
        // The single filter is wrapped in a one-element array to match queryAppFiles.
        return AppFileHelper.queryAppFiles(properties, new QFilter[]{qFilter});
    }

    /**
     * 将投递简历加入候选人
     * @param appfileId 投递ID
     */
    @Override
    public void updateRsmToCandidate(Long appfileId){
        // Delegates to addRsmToCandidate, so "update" here means adding the application's resume
        // to the candidate pool.
        AppFileDataHelper.addRsmToCandidate(appfileId);
    }

    /***
     * 判断指定阶段、状态下是否存在被引用的投递
     * @param stageId 阶段ID
     * @param statIds 状态ID集合
     */
    @Override
    public boolean queryAppfileRecrustst(Long stageId, List<Long> statIds) {
        return  AppFileHelper.getAppfileOfStagAndStatIsRef(stageId, statIds);
    }
}
