/*
 * Describes VideoChapter to ObjectBox: its names, entity id 1, one Property per persisted field,
 * the id getter and the cursor factory. Queries refer to these Property constants, and
 * VideoChapterCursor reads their ids when writing rows, so both files depend on the same numbers.
 * The four @Transient fields of VideoChapter have no Property here.
 */
package com.ixnevo.shipin.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class VideoChapter_ implements EntityInfo<VideoChapter> {
    public final static String __DB_NAME = "VideoChapter";
    public final static int __ENTITY_ID = 1;
    public final static String __ENTITY_NAME = "VideoChapter";
    public final static Class<VideoChapter> __ENTITY_CLASS = VideoChapter.class;
    /**
     * Lets ObjectBox create a VideoChapterCursor for each transaction.
     */
    public final static CursorFactory<VideoChapter> __CURSOR_FACTORY = new VideoChapterCursor.Factory();
    @Internal
    final static VideoChapterIdGetter __ID_GETTER = new VideoChapterIdGetter();

    /**
     * Must stay above the Property fields. Static fields initialize in source order, and each
     * Property receives __INSTANCE, which would still be null if it were declared later.
     */
    public final static VideoChapter_ __INSTANCE = new VideoChapter_();

    /**
     * The arguments are the position in __ALL_PROPERTIES, the model property id, the Java type and
     * the name; the extra true marks the key. Model ids need not equal positions: downTime sits at
     * position 9 with id 10, and mTaskId sits at position 12 with id 20. These ids must match the
     * ObjectBox model of the stored data.
     */
    public final static Property<VideoChapter> id = new Property<>(__INSTANCE, 0, 21, long.class, "id", true, "id");
    public final static Property<VideoChapter> chapter_id = new Property<>(__INSTANCE, 1, 1, long.class, "chapter_id");
    public final static Property<VideoChapter> video_id = new Property<>(__INSTANCE, 2, 2, long.class, "video_id");
    public final static Property<VideoChapter> last_chapter = new Property<>(__INSTANCE, 3, 3, long.class, "last_chapter");
    public final static Property<VideoChapter> next_chapter = new Property<>(__INSTANCE, 4, 4, long.class, "next_chapter");
    public final static Property<VideoChapter> mime_type = new Property<>(__INSTANCE, 5, 5, String.class, "mime_type");
    public final static Property<VideoChapter> seekToInAdvance = new Property<>(__INSTANCE, 6, 6, long.class, "seekToInAdvance");

    public final static Property<VideoChapter> title = new Property<>(__INSTANCE, 7, 7, String.class, "title");
    public final static Property<VideoChapter> cover = new Property<>(__INSTANCE, 8, 8, String.class, "cover");

    public final static Property<VideoChapter> downTime = new Property<>(__INSTANCE, 9, 10, long.class, "downTime");

    public final static Property<VideoChapter> resource_url = new Property<>(__INSTANCE, 10, 11, String.class, "resource_url");
    public final static Property<VideoChapter> resource_local = new Property<>(__INSTANCE, 11, 12, String.class, "resource_local");

    public final static Property<VideoChapter> mTaskId = new Property<>(__INSTANCE, 12, 20, long.class, "mTaskId");

    public final static Property<VideoChapter> downStatus = new Property<>(__INSTANCE, 13, 14, int.class, "downStatus");
    public final static Property<VideoChapter> down_progress = new Property<>(__INSTANCE, 14, 15, int.class, "down_progress");
    public final static Property<VideoChapter> down_total = new Property<>(__INSTANCE, 15, 16, int.class, "down_total");

    public final static Property<VideoChapter> play_limit = new Property<>(__INSTANCE, 16, 17, int.class, "play_limit");

    public final static Property<VideoChapter> tag = new Property<>(__INSTANCE, 17, 18, String.class, "tag");

    /**
     * Listed in position order 0 to 17, so element n has position n. A new persisted field needs
     * an entry here as well as in VideoChapterCursor.put.
     */
    @SuppressWarnings("unchecked")
    public final static Property<VideoChapter>[] __ALL_PROPERTIES = new Property[]{
            id,
            chapter_id,
            video_id,
            last_chapter,
            next_chapter,
            mime_type,
            seekToInAdvance,
            title,
            cover,
            downTime,
            resource_url,
            resource_local,
            mTaskId,
            downStatus,
            down_progress,
            down_total,
            play_limit,
            tag
    };

    /**
     * The same object as id; getIdProperty returns it.
     */
    public final static Property<VideoChapter> __ID_PROPERTY = id;

    @Override
    public Property<VideoChapter>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<VideoChapter> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<VideoChapter> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<VideoChapter> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<VideoChapter> getEntityClass() {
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

    /**
     * Reads the id field directly. VideoChapterCursor.getId goes through this getter.
     */
    @Internal
    static final class VideoChapterIdGetter implements IdGetter<VideoChapter> {
        @Override
        public long getId(VideoChapter object) {
            return object.id;
        }
    }
}
