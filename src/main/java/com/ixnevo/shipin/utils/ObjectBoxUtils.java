/*
 * Stores and queries video, chapter and IP-pool records in an ObjectBox store shared through the
 * application object. Every method gets the store from init(), which builds it on first use and
 * caches it on the application. When the store is null or closed, or an exception occurs, readers
 * return an empty list or null and writers do nothing or return false. addData for a chapter first
 * looks up a stored row with the same video and chapter ids, so that put() updates that row
 * instead of inserting a duplicate.
 */
package com.ixnevo.shipin.utils;

import android.text.TextUtils;

import com.ixnevo.shipin.base.BWNApplication;
import com.ixnevo.shipin.model.BaseVideo;
import com.ixnevo.shipin.model.BaseVideo_;
import com.ixnevo.shipin.model.IPPOOL;
import com.ixnevo.shipin.model.MyObjectBox;
import com.ixnevo.shipin.model.VideoChapter;
import com.ixnevo.shipin.model.VideoChapter_;
import com.ixnevo.shipin.ui.utils.MyToash;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.List;

public class ObjectBoxUtils {

    /**
     * Stores each element through the single-item overload, so every chapter in the list gets its
     * own duplicate lookup. A null list throws here, because size() is called outside any try.
     */
    public static <T>  void addData(List<T> params, Class c) {
        for (int i = 0; i < params.size(); i++) {
            addData(params.get(i),c);
        }
    }

    /**
     * Removes the given entities from the box for class c in one call. An unavailable store or any
     * exception returns without telling the caller.
     */
    public static <T>  void deletALLeData(List<T> params, Class c) {
        try {
            BoxStore mBoxStore = init();
            if (mBoxStore == null || mBoxStore.isClosed()) {
                return;
            }
            mBoxStore.boxFor(c).remove(params);
        } catch (Exception e) {

        }
    }

    public static <T> void addData(T params, Class c) {
        try {
            MyToash.Log("getM3U8Info",c.getName());
            BoxStore mBoxStore = init();
            if (mBoxStore == null || mBoxStore.isClosed()) {
                return;
            }
            if (params instanceof VideoChapter) {
                // The row must match both video_id and chapter_id. findFirst gives null when no
                // such row exists; params then keeps its own id and put() inserts a new row.
                VideoChapter temp = (VideoChapter) mBoxStore.boxFor(VideoChapter.class).query().equal(VideoChapter_.video_id, ((VideoChapter) params).getVideo_id()).equal(VideoChapter_.chapter_id, ((VideoChapter) params).getChapter_id()).build().findFirst();
                if (temp != null){
                    ((VideoChapter) params).setId(temp.getId());
                    // Keeps the previously saved resource URL when the incoming chapter has none,
                    // so an update without a URL does not blank it.
                    if (TextUtils.isEmpty(((VideoChapter) params).getResource_url())){
                        ((VideoChapter) params).setResource_url(temp.getResource_url());
                    }
                }

                int downStatus = ((VideoChapter) params).downStatus;
            } else if (params instanceof BaseVideo){
                ((BaseVideo) params).getDown_chapters();
            }
            // Catches Error as well as Exception, so no failure in the lookup or the put reaches
            // the caller.
            mBoxStore.boxFor(c).put(params);
        } catch (Exception| Error e) {}
    }


    /**
     * Returns the chapters of video vod_id whose downStatus is anything other than 0.
     */
    public static List<VideoChapter> getVideoChapterDown(long vod_id) {
        try {
            BoxStore mBoxStore = init();
            if (mBoxStore == null || mBoxStore.isClosed()) {
                return new ArrayList<>();
            }
            return (List<VideoChapter>) mBoxStore.boxFor(VideoChapter.class).query().equal(VideoChapter_.video_id, vod_id).notEqual(VideoChapter_.downStatus, 0L).build().find();
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }


    /**
     * Returns all chapters stored for video vod_id, whatever their downStatus.
     */
    public static List<VideoChapter> getVideoChapterData(long vod_id) {
        try {
            BoxStore mBoxStore = init();
            if (mBoxStore == null || mBoxStore.isClosed()) {
                return new ArrayList<>();
            }
            return (List<VideoChapter>) mBoxStore.boxFor(VideoChapter.class).query().equal(VideoChapter_.video_id, vod_id).build().find();
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }


    /**
     * Unlike the other chapter readers, this returns null rather than an empty list when the store
     * is unavailable or the query throws.
     */
    public static List<VideoChapter> getVideoChapterMovie(long vod_id,long chapter_id) {
        try {
            BoxStore mBoxStore = init();
            if (mBoxStore == null || mBoxStore.isClosed()) {
                return null;
            }
            return (List<VideoChapter>) mBoxStore.boxFor(VideoChapter.class).query().equal(VideoChapter_.video_id, vod_id).equal(VideoChapter_.chapter_id, chapter_id).build().find();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Looks the video up by primary key, so vod_id is used as the entity id. get() yields null
     * when no entity has that id.
     */
    public static BaseVideo getBaseVideo(long vod_id) {
        try {
            BoxStore mBoxStore = init();
            if (mBoxStore == null || mBoxStore.isClosed()) {
                return null;
            }
            return (BaseVideo) mBoxStore.boxFor(BaseVideo.class).get(vod_id);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns the videos whose down_chapters value is non-zero.
     */
    public static List<BaseVideo> getVideoDownList() {
        try {
            BoxStore mBoxStore = init();
            if (mBoxStore == null || mBoxStore.isClosed()) {
                return new ArrayList<>();
            }
            return (List<BaseVideo>) mBoxStore.boxFor(BaseVideo.class).query().notEqual(BaseVideo_.down_chapters, 0L).build().find();
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }

    /**
     * Null or empty input returns false and leaves the stored pool as it is. Otherwise all
     * existing entries are removed before params is put, so the box holds only the new list.
     */
    public static boolean putIPPOOLList(List<IPPOOL> params) {
        if (params == null || params.isEmpty()){
            return false;
        }
        try {
            BoxStore mBoxStore = init();
            if (mBoxStore == null || mBoxStore.isClosed()) {
                return false;
            }
            Box box = mBoxStore.boxFor(IPPOOL.class);
            box.removeAll();
            box.put(params);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    public static List<IPPOOL> getIPPOOLList() {
        try {
            BoxStore mBoxStore = init();
            if (mBoxStore == null || mBoxStore.isClosed()) {
                return new ArrayList<>();
            }
            return (List<IPPOOL>) mBoxStore.boxFor(IPPOOL.class).query().build().find();
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }

    /**
     * An id of -1 returns false at once. For any other id, true is returned once remove() has run,
     * whether or not an entry with that id existed.
     */
    public static boolean deleteIPPOOL(long id) {
        if (id != -1) {
            try {
                BoxStore mBoxStore = init();
                if (mBoxStore == null || mBoxStore.isClosed()) {
                    return false;
                }
                Box box = mBoxStore.boxFor(IPPOOL.class);
                box.remove(id);
                return true;
            } catch (Exception e) {
            }
        }
        return false;
    }


    //初始化
    public static BoxStore init() {
        BoxStore mBoxStore = null;
        try {
            // Reuses the store cached on the application. Only the first call builds one and
            // caches it, so every method shares a single BoxStore. Closed state is not checked
            // here; each caller checks it.
            mBoxStore = BWNApplication.applicationContext.getBoxStore();
            if (mBoxStore == null) {
                mBoxStore = MyObjectBox.builder().androidContext(BWNApplication.applicationContext).build();
                BWNApplication.applicationContext.setBoxStore(mBoxStore);
            }
        } catch (Exception e) {
        }
        return mBoxStore;
    }
}
