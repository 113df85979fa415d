package kd.bos.entity.api;

/** Stand-in for the platform's open-API result. */
public class ApiResult {

    private boolean success = true;

    private String message;

    private String errorCode;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
