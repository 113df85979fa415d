/*
 * Exposes a single call that hands an application-file id and an add flag to SyncHcfHelper and
 * returns its boolean result.
 */
package kd.tsc.tspr.mservice.appfile;

import kd.tsc.tspr.business.domain.hcf.SyncHcfHelper;
import kd.tsc.tspr.mservice.api.appfile.SyncHcfFromArfServiceApi;

public class SyncHcfFromArfServiceImpl implements SyncHcfFromArfServiceApi {

    /***
     * 同步投递信息至候选人库
     * @param appFileId 投递号
     * @param isAdd 是否新增
     */
    @Override
    public boolean updateArfToHcf(long appFileId, Boolean isAdd) {
        return SyncHcfHelper.updateArfToCandidate(appFileId, isAdd);
    }
}
