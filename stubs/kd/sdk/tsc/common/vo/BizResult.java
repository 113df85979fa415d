package kd.sdk.tsc.common.vo;

/** Stand-in for the recruitment SDK's business result. */
public class BizResult {

    private final boolean success;

    private final String message;

    private BizResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public static BizResult success() {
        return new BizResult(true, null);
    }

    public static BizResult fail(String message) {
        return new BizResult(false, message);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
