// Stand-in for the ObjectBox library (no native engine here): collects the conditions of a query.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder<T> {
    private final Box<T> box;
    private final List<Property<T>> properties = new ArrayList<>();
    private final List<Long> values = new ArrayList<>();
    private final List<Boolean> equal = new ArrayList<>();

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        return add(property, value, true);
    }

    public QueryBuilder<T> notEqual(Property<T> property, long value) {
        return add(property, value, false);
    }

    private QueryBuilder<T> add(Property<T> property, long value, boolean isEqual) {
        properties.add(property);
        values.add(value);
        equal.add(isEqual);
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(properties), new ArrayList<>(values), new ArrayList<>(equal));
    }
}
