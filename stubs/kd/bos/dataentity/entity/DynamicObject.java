package kd.bos.dataentity.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the platform's record of one entity: its field values by name. */
public class DynamicObject {

    private final String entityName;

    private final Map<String, Object> values = new LinkedHashMap<>();

    public DynamicObject(String entityName) {
        this.entityName = entityName;
    }

    public String getEntityName() {
        return entityName;
    }

    public Map<String, Object> getValues() {
        return values;
    }

    public Object get(String property) {
        return values.get(property);
    }

    public void set(String property, Object value) {
        values.put(property, value);
    }

    public String getString(String property) {
        Object value = get(property);
        return value == null ? null : value.toString();
    }

    public long getLong(String property) {
        Object value = get(property);
        return value == null ? 0L : ((Number) value).longValue();
    }

    @Override
    public String toString() {
        return entityName + values;
    }
}
