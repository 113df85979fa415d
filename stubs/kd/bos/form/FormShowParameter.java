package kd.bos.form;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the platform's parameters of a form to show. */
public class FormShowParameter {

    private String formId;

    private String targetKey;

    private final Map<String, Object> customParams = new HashMap<>();

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getTargetKey() {
        return targetKey;
    }

    public void setTargetKey(String targetKey) {
        this.targetKey = targetKey;
    }

    public Map<String, Object> getCustomParams() {
        return customParams;
    }

    public void setCustomParam(String key, Object value) {
        customParams.put(key, value);
    }
}
