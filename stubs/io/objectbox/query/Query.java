// Stand-in for the ObjectBox library (no native engine here): runs its conditions over the Box's rows.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.List;

public class Query<T> {
    private final Box<T> box;
    private final List<Property<T>> properties;
    private final List<Long> values;
    private final List<Boolean> equal;

    Query(Box<T> box, List<Property<T>> properties, List<Long> values, List<Boolean> equal) {
        this.box = box;
        this.properties = properties;
        this.values = values;
        this.equal = equal;
    }

    public List<T> find() {
        return box.find(properties, values, equal);
    }

    public T findFirst() {
        List<T> found = find();
        return found.isEmpty() ? null : found.get(0);
    }
}
