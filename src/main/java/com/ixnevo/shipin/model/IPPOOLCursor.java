/*
 * Writes IPPOOL objects into ObjectBox: Factory lets the store create this cursor, getId reads the
 * id through IPPOOL_'s getter, and put sends the id and address in one native collect call, then
 * writes back the id it returns.
 */
package com.ixnevo.shipin.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class IPPOOLCursor extends Cursor<IPPOOL> {

    @Internal
    static final class Factory implements CursorFactory<IPPOOL> {

        @Override
        public Cursor<IPPOOL> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new IPPOOLCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final IPPOOL_.IPPOOLIdGetter ID_GETTER = IPPOOL_.__ID_GETTER;

    /**
     * Property id of the address column, taken from IPPOOL_ so both classes agree on it.
     */
    private final static int __ID_IPPOOL_address =
            IPPOOL_.IPPOOL_address.id;

    public IPPOOLCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IPPOOL_.__INSTANCE, boxStore);
    }

    /**
     * 获取IP地址对应的主键id
     *
     * @param ippool IP地址对象
     */
    @Override
    public final long getId(IPPOOL ippool) {
        return ID_GETTER.getId(ippool);
    }

    @Override
    public final long put(IPPOOL ippool) {

        String IPPOOL_address = ippool.IPPOOL_address;
        // A null address passes property id 0, so no value is written for that slot.
        int __id2 = IPPOOL_address != null ? __ID_IPPOOL_address : 0;

        long __assignedId1 = collect313311(cursor, ippool.IPPOOL_id, 3, __id2, IPPOOL_address, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);


        // Writing the returned id back means an object put with id 0 carries its new id
        // afterwards, and a second put of it updates the same row.
        ippool.IPPOOL_id = __assignedId1;


        return __assignedId1;
    }
}
