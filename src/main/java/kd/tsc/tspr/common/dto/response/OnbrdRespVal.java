/*
 * Onboarding result for one application: its id, a probation time-unit code and that unit's
 * display name.
 */
package kd.tsc.tspr.common.dto.response;

public class OnbrdRespVal {

    private Long appFileId;

    /**
     * Filled from probationTimeUnit in the onboarding message JSON, for example "1".
     */
    private String probationTimeUnit;

    private String probationTimeUnitName;

    public Long getAppFileId() {
        return appFileId;
    }

    public void setAppFileId(Long appFileId) {
        this.appFileId = appFileId;
    }

    public String getProbationTimeUnit() {
        return probationTimeUnit;
    }

    public void setProbationTimeUnit(String probationTimeUnit) {
        this.probationTimeUnit = probationTimeUnit;
    }

    public String getProbationTimeUnitName() {
        return probationTimeUnitName;
    }

    public void setProbationTimeUnitName(String probationTimeUnitName) {
        this.probationTimeUnitName = probationTimeUnitName;
    }
}
