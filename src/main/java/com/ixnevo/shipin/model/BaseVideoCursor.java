/*
 * Writes BaseVideo entities into an ObjectBox store through a native cursor. Property ids are read
 * once from the BaseVideo_ metadata into static fields. put streams the entity's values to the
 * cursor in three collect calls that must run in order, first to last, and writes the id the store
 * returns back into the entity. The nested factory lets the store build this cursor for a
 * transaction.
 */
package com.ixnevo.shipin.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * CAUTION: Generated code - Changes will be overwritten! Always review changes before committing.
 */
public final class BaseVideoCursor extends Cursor<BaseVideo> {
    /**
     * Shared getter that reads an entity's id, and getId delegates to it.
     */
    private static final BaseVideo_.BaseVideoIdGetter ID_GETTER = BaseVideo_.__ID_GETTER;

    /**
     * Each constant caches one property's id from BaseVideo_, so put passes plain ints instead of
     * looking up metadata on every call.
     */
    private static final int __ID_chapter_id = BaseVideo_.chapter_id.id;
    private static final int __ID_next_chapter = BaseVideo_.next_chapter.id;
    private static final int __ID_resource_url = BaseVideo_.resource_url.id;
    private static final int __ID_source_id = BaseVideo_.source_id.id;
    private static final int __ID_downStartTime = BaseVideo_.downStartTime.id;
    private static final int __ID_video_name = BaseVideo_.video_name.id;
    private static final int __ID_Chapter_text = BaseVideo_.Chapter_text.id;
    private static final int __ID_cover = BaseVideo_.cover.id;
    private static final int __ID_horizontal_cover = BaseVideo_.horizontal_cover.id;
    private static final int __ID_down_chapters = BaseVideo_.down_chapters.id;
    private static final int __ID_IsDown = BaseVideo_.IsDown.id;
    private static final int __ID_IsMovie = BaseVideo_.IsMovie.id;
    private static final int __ID_total_chapter = BaseVideo_.total_chapter.id;
    private static final int __ID_type = BaseVideo_.type.id;
    private static final int __ID_video_remarks = BaseVideo_.video_remarks.id;

    public BaseVideoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BaseVideo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(BaseVideo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(BaseVideo entity) {
        String resource_url = entity.resource_url;
        // A null string is sent with property id 0, so that slot is skipped and the value is not
        // written.
        int __id2 = resource_url != null ? __ID_resource_url : 0;
        String video_name = entity.video_name;
        int __id3 = video_name != null ? __ID_video_name : 0;
        String Chapter_text = entity.Chapter_text;
        int __id4 = Chapter_text != null ? __ID_Chapter_text : 0;
        String cover = entity.cover;
        int __id5 = cover != null ? __ID_cover : 0;

        // PUT_FLAG_FIRST opens the put for this entity. This call carries four strings, and its id
        // argument is 0 because only the last call supplies the entity id.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, resource_url, __id3, video_name, __id4, Chapter_text, __id5, cover);

        String horizontal_cover = entity.horizontal_cover;
        int __id6 = horizontal_cover != null ? __ID_horizontal_cover : 0;
        String video_remarks = entity.video_remarks;
        int __id16 = video_remarks != null ? __ID_video_remarks : 0;

        // Middle call with no flags. It carries two more strings, pads the unused string slots
        // with 0 and null, then sends six numeric fields that are always written and zeroes two
        // spare numeric slots.
        collect313311(cursor, 0, 0, __id6, horizontal_cover, __id16, video_remarks, 0, null, 0, null, __ID_chapter_id, entity.chapter_id, __ID_next_chapter, entity.next_chapter, __ID_source_id, entity.source_id, __ID_down_chapters, entity.down_chapters, __ID_total_chapter, entity.total_chapter, __ID_type, entity.type, 0, 0, 0, 0);

        // PUT_FLAG_COMPLETE finishes the put, passing video_id, downStartTime and the two flags,
        // with each boolean sent as 1 or 0. The store returns the entity's id.
        long __id1 = collect004000(cursor, entity.video_id, PUT_FLAG_COMPLETE, __ID_downStartTime, entity.downStartTime, __ID_IsDown, entity.IsDown ? 1 : 0, __ID_IsMovie, entity.IsMovie ? 1 : 0, 0, 0);
        // Written back so the caller's object holds its stored id, for example after a new video
        // is put.
        entity.video_id = __id1;

        return __id1;
    }

    /**
     * Creates a BaseVideoCursor around a transaction and native cursor handle whenever the store
     * needs one for BaseVideo.
     */
    @Internal
    static final class Factory implements CursorFactory<BaseVideo> {
        @Override
        public Cursor<BaseVideo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BaseVideoCursor(tx, cursor, boxStore);
        }
    }
}
