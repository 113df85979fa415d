package kd.hr.hbp.business.servicehelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

/** Stand-in for the platform's ORM: every entity's records in one in-memory store; queries return copies. */
public class HRBaseServiceHelper {

    private static final Map<String, Map<Object, DynamicObject>> STORE = new ConcurrentHashMap<>();

    private static final AtomicLong IDS = new AtomicLong();

    private final String entityName;

    public HRBaseServiceHelper(String entityName) {
        this.entityName = entityName;
    }

    public DynamicObject generateEmptyDynamicObject() {
        return new DynamicObject(entityName);
    }

    public DynamicObject queryOne(Object id) {
        return queryOne(null, new QFilter("id", "=", id).toArray());
    }

    public DynamicObject queryOne(String properties, QFilter[] filters) {
        DynamicObject[] records = query(properties, filters);
        return records.length == 0 ? null : records[0];
    }

    public DynamicObject[] query(QFilter[] filters) {
        return query(null, filters);
    }

    public DynamicObject[] query(String properties, QFilter[] filters) {
        return table().values().stream().filter(r -> Arrays.stream(filters).allMatch(f -> f.test(r)))
                .map(r -> copy(r, properties)).toArray(DynamicObject[]::new);
    }

    public void saveOne(DynamicObject record) {
        save(new DynamicObject[]{record});
    }

    public void save(DynamicObject[] records) {
        for (DynamicObject record : records) {
            if (record.getLong("id") == 0) {
                record.set("id", IDS.incrementAndGet());
            }
            table().put(record.get("id"), copy(record, null));
        }
    }

    public void deleteByFilter(QFilter[] filters) {
        table().values().removeIf(r -> Arrays.stream(filters).allMatch(f -> f.test(r)));
    }

    private Map<Object, DynamicObject> table() {
        return STORE.computeIfAbsent(entityName, k -> new LinkedHashMap<>());
    }

    private static DynamicObject copy(DynamicObject record, String properties) {
        DynamicObject copy = new DynamicObject(record.getEntityName());
        copy.getValues().putAll(record.getValues());
        if (properties != null) {
            copy.getValues().keySet().retainAll(Arrays.asList(("id," + properties).replace(" ", "").split(",")));
        }
        return copy;
    }
}
