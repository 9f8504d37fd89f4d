// Stand-in for the ObjectBox library (no native engine here): reads the id of an entity.
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
