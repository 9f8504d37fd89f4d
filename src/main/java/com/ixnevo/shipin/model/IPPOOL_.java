/*
 * ObjectBox metadata for IPPOOL: names, entity id 2, the two properties, the id getter and the
 * cursor factory, all reached through the singleton __INSTANCE that MyObjectBox registers and
 * IPPOOLCursor passes to its superclass. The numbers here must match the model MyObjectBox builds,
 * where IPPOOL has entity id 2 and property ids 1 and 2.
 */
package com.ixnevo.shipin.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class IPPOOL_ implements EntityInfo<IPPOOL> {

    public static final String __DB_NAME = "IPPOOL";

    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "IPPOOL";

    public static final Class<IPPOOL> __ENTITY_CLASS = IPPOOL.class; // IP地址表模型类
    public static final CursorFactory<IPPOOL> __CURSOR_FACTORY = new IPPOOLCursor.Factory();//数据库处理工厂

    @Internal
    static final IPPOOL_.IPPOOLIdGetter __ID_GETTER = new IPPOOL_.IPPOOLIdGetter();//主键id获取器

    /**
     * Static fields initialise in textual order, so this must stay above the Property fields,
     * which pass __INSTANCE to their constructors; placed below them, they would receive null.
     */
    public final static IPPOOL_ __INSTANCE = new IPPOOL_(); // 数据库模型实例化

    public final static Property<IPPOOL> IPPOOL_id = new Property<>(__INSTANCE, 0, 1, long.class, "IPPOOL_id", true, "IPPOOL_id");

    /**
     * Ordinal 1 and property id 2; IPPOOLCursor reads this id for the address slot in put.
     */
    public final static Property<IPPOOL> IPPOOL_address = new Property<>(__INSTANCE, 1, 2, String.class, "IPPOOL_address");

    @SuppressWarnings("unchecked")
    public final static Property<IPPOOL>[] __ALL_PROPERTIES = new Property[]{IPPOOL_id, IPPOOL_address,};

    public final static Property<IPPOOL> __ID_PROPERTY = IPPOOL_id;

    @Internal
    static final class IPPOOLIdGetter implements IdGetter<IPPOOL> {
        @Override
        public long getId(IPPOOL object) {
            return object.IPPOOL_id;
        }
    }

    /**
     * @return 数据库名称
     */
    @Override
    public String getDbName() {
        // Literal copy of __DB_NAME; keep the two equal when renaming.
        return "IPPOOL";
    }

    /**
     * @return 类模型
     */
    @Override
    public Class<IPPOOL> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * @return 模型名称
     */
    @Override
    public String getEntityName() {
        return "IPPOOL";
    }

    /**
     * @return 模型id
     */
    @Override
    public int getEntityId() {
        // Literal copy of __ENTITY_ID; keep the two equal.
        return 2;
    }

    /**
     * @return 全部属性
     */
    @Override
    public Property<IPPOOL>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    /**
     * @return 主键id
     */
    @Override
    public Property<IPPOOL> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * @return 数据库处理工厂
     */
    @Override
    public CursorFactory<IPPOOL> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * @return 主键id获取器
     */
    @Override
    public IdGetter<IPPOOL> getIdGetter() {
        return __ID_GETTER;
    }
}
