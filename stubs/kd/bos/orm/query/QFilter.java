package kd.bos.orm.query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;

/** Stand-in for the platform's query condition: "=" and "in" on one property, joined by and. */
public class QFilter {

    private final String property;

    private final String cp;

    private final Object value;

    private final List<QFilter> ands = new ArrayList<>();

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp;
        this.value = value;
    }

    public QFilter and(QFilter filter) {
        ands.add(filter);
        return this;
    }

    public QFilter[] toArray() {
        return new QFilter[]{this};
    }

    public boolean test(DynamicObject record) {
        Object actual = record.get(property);
        // Operators other than "in" are tested as equality here, unlike the platform QFilter,
        // which evaluates comparisons such as ">" and "like".
        Collection<?> wanted = "in".equals(cp)
                ? value instanceof Collection ? (Collection<?>) value : Arrays.asList((Object[]) value)
                : Arrays.asList(value);
        return wanted.stream().anyMatch(v -> same(actual, v)) && ands.stream().allMatch(f -> f.test(record));
    }

    private static boolean same(Object a, Object b) {
        return a instanceof Number && b instanceof Number ? ((Number) a).longValue() == ((Number) b).longValue() : Objects.equals(a, b);
    }
}
