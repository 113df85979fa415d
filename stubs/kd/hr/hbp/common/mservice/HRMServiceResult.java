package kd.hr.hbp.common.mservice;

/** Stand-in for the HR platform's service result. */
public class HRMServiceResult {

    private final boolean success;

    private final String message;

    private HRMServiceResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public static HRMServiceResult success() {
        return new HRMServiceResult(true, null);
    }

    public static HRMServiceResult fail(String message) {
        return new HRMServiceResult(false, message);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
