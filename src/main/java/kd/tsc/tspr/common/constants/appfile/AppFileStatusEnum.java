/*
 * Application status codes stored in the filestatus field as one-letter strings.
 */
package kd.tsc.tspr.common.constants.appfile;

public enum AppFileStatusEnum {

    /**
     * getValue returns the letter, not the name. For example, ELIMINATED is stored and compared as
     * D.
     */
    NEW("A"), TOBE_EMPLOYED("B"), EMPED("C"), ELIMINATED("D");

    private final String value;

    AppFileStatusEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
