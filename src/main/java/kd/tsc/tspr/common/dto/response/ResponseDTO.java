/*
 * Envelope for onboarding replies: an onboarding type code, a message and a typed result.
 */
package kd.tsc.tspr.common.dto.response;

public class ResponseDTO<T> {

    /**
     * Read from the onboardType key, for example "B" in the host's message.
     */
    private String onboardType;

    private String message;

    /**
     * For onboarding replies, this holds the object under the result key, such as an OnbrdRespVal.
     */
    private T result;

    public String getOnboardType() {
        return onboardType;
    }

    public void setOnboardType(String onboardType) {
        this.onboardType = onboardType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
