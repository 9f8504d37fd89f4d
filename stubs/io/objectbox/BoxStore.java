// Stand-in for the ObjectBox library (no native engine here): one in-memory store, a Box per entity.
package io.objectbox;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoxStore {
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    BoxStore(List<EntityInfo<?>> entities) {
        for (EntityInfo<?> info : entities) {
            addBox(info);
        }
    }

    private <T> void addBox(EntityInfo<T> info) {
        boxes.put(info.getEntityClass(), new Box<>(this, info));
    }

    /** Nothing closes the in-memory store; it lasts as long as the object. */
    public boolean isClosed() {
        return false;
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        synchronized (this) {
            Box<T> box = (Box<T>) boxes.get(entityClass);
            if (box == null) {
                throw new IllegalArgumentException(entityClass + " is not a known entity");
            }
            return box;
        }
    }
}
