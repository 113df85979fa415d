/*
 * Response wrapper for a call: a nullable success flag, the typed result and a message.
 * HsbsRpcServiceImpl.call fills either result or message, depending on the outcome.
 */
package kd.tsc.tspr.common.dto.response;

public class CommonRespDTO<T> {

    /**
     * Boxed, so it stays null until a setter runs.
     */
    private Boolean success;

    private T result;

    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
