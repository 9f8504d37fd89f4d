package com.ixnevo.shipin.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity metadata ObjectBox uses to map BaseVideo. The entity id and property ids must match
 * buildEntityBaseVideo in MyObjectBox.
 */
public final class BaseVideo_ implements EntityInfo<BaseVideo> {
    public final static String __DB_NAME = "BaseVideo";
    public final static int __ENTITY_ID = 3;
    public final static String __ENTITY_NAME = "BaseVideo";
    public final static Class<BaseVideo> __ENTITY_CLASS = BaseVideo.class;
    public final static CursorFactory<BaseVideo> __CURSOR_FACTORY = new BaseVideoCursor.Factory();
    @Internal
    final static BaseVideoIdGetter __ID_GETTER = new BaseVideoIdGetter();

    public final static BaseVideo_ __INSTANCE = new BaseVideo_();

    /**
     * video_id is the id property and is assigned by the app (flags 129 in the model).
     */
    public final static Property<BaseVideo> video_id = new Property<>(__INSTANCE, 0, 1, long.class, "video_id", true, "video_id");
    public final static Property<BaseVideo> chapter_id = new Property<>(__INSTANCE, 1, 2, long.class, "chapter_id");
    public final static Property<BaseVideo> next_chapter = new Property<>(__INSTANCE, 2, 3, long.class, "next_chapter");

    /**
     * Model id 4 is not used by BaseVideo; resource_url keeps id 5.
     */
    public final static Property<BaseVideo> resource_url = new Property<>(__INSTANCE, 3, 5, String.class, "resource_url");
    public final static Property<BaseVideo> source_id = new Property<>(__INSTANCE, 4, 6, long.class, "source_id");

    /**
     * Model id 16 sits between source_id and video_name in field order; the id must not be renumbered.
     */
    public final static Property<BaseVideo> downStartTime = new Property<>(__INSTANCE, 5, 16, long.class, "downStartTime");

    public final static Property<BaseVideo> video_name = new Property<>(__INSTANCE, 6, 7, String.class, "video_name");
    public final static Property<BaseVideo> Chapter_text = new Property<>(__INSTANCE, 7, 8, String.class, "Chapter_text");
    public final static Property<BaseVideo> cover = new Property<>(__INSTANCE, 8, 9, String.class, "cover");
    public final static Property<BaseVideo> horizontal_cover = new Property<>(__INSTANCE, 9, 10, String.class, "horizontal_cover");
    public final static Property<BaseVideo> down_chapters = new Property<>(__INSTANCE, 10, 11, int.class, "down_chapters");
    public final static Property<BaseVideo> IsDown = new Property<>(__INSTANCE, 11, 12, boolean.class, "IsDown");
    public final static Property<BaseVideo> IsMovie = new Property<>(__INSTANCE, 12, 13, boolean.class, "IsMovie");
    public final static Property<BaseVideo> total_chapter = new Property<>(__INSTANCE, 13, 14, int.class, "total_chapter");
    public final static Property<BaseVideo> type = new Property<>(__INSTANCE, 14, 15, int.class, "type");
    public final static Property<BaseVideo> video_remarks = new Property<>(__INSTANCE, 15, 17, String.class, "video_remarks");

    /**
     * Order follows the ordinals given to each Property above.
     */
    @SuppressWarnings("unchecked")
    public final static Property<BaseVideo>[] __ALL_PROPERTIES = new Property[]{
            video_id,
            chapter_id,
            next_chapter,
            resource_url,
            source_id,
            downStartTime,
            video_name,
            Chapter_text,
            cover,
            horizontal_cover,
            down_chapters,
            IsDown,
            IsMovie,
            total_chapter,
            type,
            video_remarks
    };

    public final static Property<BaseVideo> __ID_PROPERTY = video_id;

    @Override
    public Property<BaseVideo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<BaseVideo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<BaseVideo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<BaseVideo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<BaseVideo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    static final class BaseVideoIdGetter implements IdGetter<BaseVideo> {
        @Override
        public long getId(BaseVideo object) {
            // The app sets video_id itself, so this is the server's video id.
            return object.video_id;
        }
    }
}
