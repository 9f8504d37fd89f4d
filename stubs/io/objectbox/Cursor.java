// Stand-in for the ObjectBox library (no native engine here): the base of the generated *Cursor classes.
// Their collect calls hand over a row's values by property id; the row goes to the entity's in-memory Box.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Cursor<T> {
    public static final int PUT_FLAG_FIRST = 1;
    public static final int PUT_FLAG_COMPLETE = 1 << 1;

    private static final AtomicLong HANDLES = new AtomicLong();
    /** Open cursors by handle, so the static collect calls find the row they write. */
    private static final Map<Long, Cursor<?>> OPEN = new ConcurrentHashMap<>();

    protected long cursor;
    protected final Transaction tx;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;

    private final Box<T> box;
    /** Values of the row being put, by property id. */
    final Map<Integer, Object> row = new HashMap<>();

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
        this.box = boxStore.boxFor(entityInfo.getEntityClass());
        OPEN.put(cursor, this);
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    static long nextHandle() {
        return HANDLES.incrementAndGet();
    }

    void close() {
        OPEN.remove(cursor);
    }

    private static Cursor<?> open(long cursor, int flags) {
        Cursor<?> c = OPEN.get(cursor);
        if (c == null) {
            throw new IllegalStateException("Cursor is closed");
        }
        if ((flags & PUT_FLAG_FIRST) != 0) {
            c.row.clear();
        }
        return c;
    }

    private void slot(int id, Object value) {
        // Property id 0 means the slot is unused (or the value is null).
        if (id != 0) {
            row.put(id, value);
        }
    }

    /** On the last call of a put: a key of 0 gets the entity's next id, any other key is kept. */
    private static long done(Cursor<?> c, long key, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return 0;
        }
        return c.box.assignId(key);
    }

    public static long collect400000(long cursor, long keyIfComplete, int flags,
                                     int idStr1, String valueStr1, int idStr2, String valueStr2,
                                     int idStr3, String valueStr3, int idStr4, String valueStr4) {
        Cursor<?> c = open(cursor, flags);
        c.slot(idStr1, valueStr1);
        c.slot(idStr2, valueStr2);
        c.slot(idStr3, valueStr3);
        c.slot(idStr4, valueStr4);
        return done(c, keyIfComplete, flags);
    }

    public static long collect313311(long cursor, long keyIfComplete, int flags,
                                     int idStr1, String valueStr1, int idStr2, String valueStr2,
                                     int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                     int idLong1, long valueLong1, int idLong2, long valueLong2,
                                     int idLong3, long valueLong3,
                                     int idInt1, int valueInt1, int idInt2, int valueInt2,
                                     int idInt3, int valueInt3,
                                     int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        Cursor<?> c = open(cursor, flags);
        c.slot(idStr1, valueStr1);
        c.slot(idStr2, valueStr2);
        c.slot(idStr3, valueStr3);
        c.slot(idBA1, valueBA1 != null ? valueBA1.clone() : null);
        c.slot(idLong1, valueLong1);
        c.slot(idLong2, valueLong2);
        c.slot(idLong3, valueLong3);
        c.slot(idInt1, (long) valueInt1);
        c.slot(idInt2, (long) valueInt2);
        c.slot(idInt3, (long) valueInt3);
        c.slot(idFloat1, valueFloat1);
        c.slot(idDouble1, valueDouble1);
        return done(c, keyIfComplete, flags);
    }

    public static long collect004000(long cursor, long keyIfComplete, int flags,
                                     int idLong1, long valueLong1, int idLong2, long valueLong2,
                                     int idLong3, long valueLong3, int idLong4, long valueLong4) {
        Cursor<?> c = open(cursor, flags);
        c.slot(idLong1, valueLong1);
        c.slot(idLong2, valueLong2);
        c.slot(idLong3, valueLong3);
        c.slot(idLong4, valueLong4);
        return done(c, keyIfComplete, flags);
    }
}
