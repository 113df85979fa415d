/*
 * One call taking an application file id and a nullable flag, returning success as a boolean.
 */
package kd.tsc.tspr.mservice.api.appfile;

public interface SyncHcfFromArfServiceApi {

    boolean updateArfToHcf(long appFileId, Boolean isAdd);
}
