// Stand-in for the ObjectBox library (no native engine here): the metadata a generated *_ class gives.
package io.objectbox;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public interface EntityInfo<T> {
    String getDbName();

    Class<T> getEntityClass();

    String getEntityName();

    int getEntityId();

    Property<T>[] getAllProperties();

    Property<T> getIdProperty();

    IdGetter<T> getIdGetter();

    CursorFactory<T> getCursorFactory();
}
