/*
 * Writes VideoChapter entities into ObjectBox. put hands every persisted field to the native
 * cursor in four collect calls: the first is flagged PUT_FLAG_FIRST, and the last is flagged
 * PUT_FLAG_COMPLETE and returns the assigned id. The property ids cached in the static fields come
 * from VideoChapter_, so both files must agree on them. The @Transient fields of VideoChapter are
 * never passed. Factory lets ObjectBox build one cursor per transaction.
 */
package com.ixnevo.shipin.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * DAO for objectbox
 */
public final class VideoChapterCursor extends Cursor<VideoChapter> {
    /**
     * Reads entity.id and backs getId.
     */
    private final static VideoChapter_.VideoChapterIdGetter ID_GETTER = VideoChapter_.__ID_GETTER;

    /**
     * Each id tells the native side which stored property a value passed to a collect call belongs
     * to.
     */
    private final static int __ID_video_id = VideoChapter_.video_id.id;
    private final static int __ID_chapter_id = VideoChapter_.chapter_id.id;
    private final static int __ID_last_chapter = VideoChapter_.last_chapter.id;
    private final static int __ID_next_chapter = VideoChapter_.next_chapter.id;
    private final static int __ID_mime_type = VideoChapter_.mime_type.id;
    private final static int __ID_seekToInAdvance = VideoChapter_.seekToInAdvance.id;

    private final static int __ID_title = VideoChapter_.title.id;
    private final static int __ID_cover = VideoChapter_.cover.id;
    private final static int __ID_downTime = VideoChapter_.downTime.id;

    private final static int __ID_resource_url = VideoChapter_.resource_url.id;
    private final static int __ID_resource_local = VideoChapter_.resource_local.id;
    private final static int __ID_mTaskId = VideoChapter_.mTaskId.id;
    private final static int __ID_play_limit = VideoChapter_.play_limit.id;
    private final static int __ID_tag = VideoChapter_.tag.id;

    private final static int __ID_downStatus = VideoChapter_.downStatus.id;
    private final static int __ID_down_progress = VideoChapter_.down_progress.id;
    private final static int __ID_down_total = VideoChapter_.down_total.id;

    public VideoChapterCursor(Transaction transaction, long rawCursor, BoxStore boxStore) {
        super(transaction, rawCursor, VideoChapter_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(VideoChapter entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(VideoChapter entity) {

        // A null string passes property id 0, which leaves that slot unused, so null fields are
        // not written.
        int __id_mime_type = entity.mime_type != null ? __ID_mime_type : 0;
        int __id_title = entity.title != null ? __ID_title : 0;
        int __id_cover = entity.cover != null ? __ID_cover : 0;
        int __id_resource_url = entity.resource_url != null ? __ID_resource_url : 0;

        // First batch: four strings. The id argument is 0 here because the real id is supplied
        // only in the last call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id_mime_type, entity.mime_type,__id_title, entity.title
                , __id_cover, entity.cover
                , __id_resource_url, entity.resource_url);

        int __id_resource_local = entity.resource_local != null ? __ID_resource_local : 0;

        int __id_tag = entity.tag != null ? __ID_tag : 0;

        // Second batch: two strings, then three longs (chapter_id, video_id, last_chapter) and
        // three ints (downStatus, down_progress, down_total). The unused string, byte-array, float
        // and double slots get 0 or null.
        collect313311(cursor, 0, 0,  __id_resource_local, entity.resource_local
                , __id_tag, entity.tag
                , 0, null
                , 0, null,__ID_chapter_id, entity.chapter_id, __ID_video_id,
                entity.video_id, __ID_last_chapter, entity.last_chapter, __ID_downStatus,
                entity.downStatus, __ID_down_progress, entity.down_progress
                , __ID_down_total, entity.down_total,0,0,0,0);

        // Third batch: next_chapter, seekToInAdvance and downTime as longs, and play_limit as an
        // int.
        collect313311(cursor, 0, 0, 0, null, 0, null,
                0, null, 0, null, __ID_next_chapter, entity.next_chapter,__ID_seekToInAdvance,entity.seekToInAdvance,__ID_downTime,entity.downTime,__ID_play_limit,entity.play_limit,
                0, 0, 0, 0,0,0,0,0);

        // Passes entity.id (0 for a new chapter) with PUT_FLAG_COMPLETE to finish the row, and
        // returns the id that was stored.
        long insertId = collect004000(this.cursor, entity.id, PUT_FLAG_COMPLETE
                , __ID_mTaskId, entity.mTaskId
                ,0,0,0,0,0,0);
        // Writes the id back so that a later put updates the same row instead of inserting a new
        // one.
        entity.id = insertId;
        return insertId;
    }

    /**
     * Registered in VideoChapter_ as __CURSOR_FACTORY.
     */
    @Internal
    static final class Factory implements CursorFactory<VideoChapter> {
        @Override
        public Cursor<VideoChapter> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new VideoChapterCursor(tx, cursor, boxStore);
        }
    }

}
