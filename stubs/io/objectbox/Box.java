// Stand-in for the ObjectBox library (no native engine here): keeps the rows of one entity in memory.
// A put runs the project's generated *Cursor.put; reads build fresh entity objects from the stored rows.
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;
    /** Rows by id, each a map of property id to value, in id order as the store returns them. */
    private final TreeMap<Long, Map<Integer, Object>> rows = new TreeMap<>();
    private long lastId;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    public long put(T entity) {
        synchronized (store) {
            return putOne(entity);
        }
    }

    public void put(Collection<T> entities) {
        synchronized (store) {
            for (T entity : entities) {
                putOne(entity);
            }
        }
    }

    private long putOne(T entity) {
        Cursor<T> cursor = info.getCursorFactory().createCursor(new Transaction(), Cursor.nextHandle(), store);
        try {
            long id = cursor.put(entity);
            rows.put(id, new HashMap<>(cursor.row));
            return id;
        } finally {
            cursor.close();
        }
    }

    /** Called by the cursor when a put completes. */
    long assignId(long key) {
        if (key == 0) {
            return ++lastId;
        }
        if (key > lastId) {
            lastId = key;
        }
        return key;
    }

    public T get(long id) {
        synchronized (store) {
            Map<Integer, Object> row = rows.get(id);
            return row != null ? read(id, row) : null;
        }
    }

    public boolean remove(long id) {
        synchronized (store) {
            return rows.remove(id) != null;
        }
    }

    public void remove(Collection<T> entities) {
        synchronized (store) {
            for (T entity : entities) {
                rows.remove(info.getIdGetter().getId(entity));
            }
        }
    }

    public void removeAll() {
        synchronized (store) {
            rows.clear();
        }
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** Entities whose rows hold, for each given property, a value equal (or not, per flag) to the given one. */
    public List<T> find(List<Property<T>> properties, List<Long> values, List<Boolean> equal) {
        synchronized (store) {
            List<T> result = new ArrayList<>();
            for (Map.Entry<Long, Map<Integer, Object>> entry : rows.entrySet()) {
                boolean match = true;
                for (int i = 0; i < properties.size() && match; i++) {
                    Property<T> property = properties.get(i);
                    Object value = property.isId ? entry.getKey() : entry.getValue().get(property.id);
                    boolean same = value instanceof Number && ((Number) value).longValue() == values.get(i);
                    match = same == equal.get(i);
                }
                if (match) {
                    result.add(read(entry.getKey(), entry.getValue()));
                }
            }
            return result;
        }
    }

    private T read(long id, Map<Integer, Object> row) {
        try {
            Constructor<T> constructor = info.getEntityClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (Property<T> property : info.getAllProperties()) {
                Field field = field(property.name);
                Object value = property.isId ? id : row.get(property.id);
                if (value != null) {
                    set(field, entity, value);
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot read " + info.getEntityName() + " " + id, e);
        }
    }

    private Field field(String name) throws NoSuchFieldException {
        for (Class<?> c = info.getEntityClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static void set(Field field, Object entity, Object value) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (!(value instanceof Number)) {
            field.set(entity, value);
        } else if (type == long.class || type == Long.class) {
            field.set(entity, ((Number) value).longValue());
        } else if (type == int.class || type == Integer.class) {
            field.set(entity, ((Number) value).intValue());
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(entity, ((Number) value).longValue() != 0);
        } else if (type == short.class || type == Short.class) {
            field.set(entity, ((Number) value).shortValue());
        } else if (type == byte.class || type == Byte.class) {
            field.set(entity, ((Number) value).byteValue());
        } else if (type == float.class || type == Float.class) {
            field.set(entity, ((Number) value).floatValue());
        } else if (type == double.class || type == Double.class) {
            field.set(entity, ((Number) value).doubleValue());
        } else {
            field.set(entity, value);
        }
    }
}
