package kd.tsc.tsrbs.common.utils;

import com.google.common.util.concurrent.AtomicLongMap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.dataentity.entity.DynamicObject;

/** Stand-in for the numbering service: the entity's rule prefix plus a serial of that entity. */
public class CodeRuleUtils {

    private static final Map<String, String> PREFIXES = new ConcurrentHashMap<>();

    private static final AtomicLongMap<String> SERIALS = AtomicLongMap.create();

    public static void setRule(String entity, String prefix) {
        PREFIXES.put(entity, prefix);
    }

    public static void generateOneCodeRule(String field, String entity, DynamicObject record) {
        String prefix = PREFIXES.get(entity);
        if (prefix == null) {
            throw new IllegalStateException("no code rule for " + entity);
        }
        record.set(field, prefix + SERIALS.incrementAndGet(entity));
    }
}
