/*
 * Stores one chapter of a video as an ObjectBox entity: its links to the previous and next
 * chapter, its playback fields and its local download state. VideoChapterCursor writes the
 * persisted fields, while the @Transient fields live only in memory. deleteDown removes the
 * downloaded files and lowers the parent BaseVideo's downloaded-chapter count. It then calls
 * deleteDownNoDeleteFilr to reset the download fields, and that method can also be called on its
 * own to forget a download while keeping the files. Two chapters are equal when both video_id and
 * chapter_id match.
 */
package com.ixnevo.shipin.model;

import androidx.annotation.Nullable;

import com.ixnevo.shipin.utils.FileManager;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

import java.io.Serializable;

@Entity
public class VideoChapter implements Serializable, Comparable<VideoChapter>
{
    /**
     * ObjectBox row key, separate from chapter_id. 0 marks an object that has not been saved yet,
     * and VideoChapterCursor.put writes the assigned key back here.
     */
    @Id
    public long id;
    // id
    public long chapter_id;
    // 视频id
    public long video_id;
    // 上一章
    public long last_chapter;
    // 下一章
    public long next_chapter;
    // 媒体类型
    public String mime_type;
    //提前多长时间: 开头片头播放时间 可以跳过时间
    public long seekToInAdvance;
    // 标题
    public String title;
    // 封面
    public String cover;
    /**
     * 视频时间
     * 本地下载完文件后保存文件创建时间
     * 记录M3U8 完全下载完成时间也是这个字段
     */
    public long downTime;
    // 网络地址
    public String resource_url;
    // 保存在本地的地址
    public String resource_local;
    // 下载任务id
    public long mTaskId;

    /**
     * 1 没选择
     * 2 选择
     */
    @Transient
    public int checked;
    @Transient
    public long onClickTime;

    // 0初始化未点击下载按钮 1 点击了下载 2参数中 3 下载中 4 下载暂停 5 下载失败
    public int downStatus;
    /**
     * Persisted together with down_total. deleteDownNoDeleteFilr sets both back to 0.
     */
    public int down_progress;
    /**
     * In memory only. The reset sets it to null.
     */
    @Transient
    public String downSpeed;        // 下载速度
    @Transient
    public String downSpeed_M3U8;   // 下载速度 M3U8格式的
    public int down_total;
    /**
     * 1:允许试看 限制时间为：play_limit 2：不限制 3：不允许试看
     */
    public int play_limit;
    public String tag;

    /**
     * Sets only chapter_id. video_id stays 0, so equals matches this object only against chapters
     * whose video_id is also 0.
     */
    public VideoChapter(long chapter_id) {
        this.chapter_id = chapter_id;
    }

    /**
     * Creates an empty chapter whose fields are filled in afterwards, as ObjectBox does when it
     * reads rows back.
     */
    public VideoChapter() {
    }

    /**
     * Uses the stored local path, or asks FileManager.getVideos for one when none is stored, and
     * deletes it if a path is found. It then deletes the M3U8 temp file, clears resource_local and
     * lowers baseVideo.down_chapters; a null baseVideo leaves the count alone. If any step throws,
     * the method returns without error and skips the steps that follow, including the final reset.
     */
    public void deleteDown(BaseVideo baseVideo) {
        try {
            if (resource_local == null) {
                resource_local = FileManager.getVideos(this);
            }

            if (resource_local != null) {
                FileManager.deleteFile(resource_local);
            }

            // Runs even when no main path was found.
            FileManager.deleteFile(FileManager.getM3u8TempFile(false, this));

            // 标记本地文件也删除
            resource_local = null;
            // 减少该视频的已下载章节数
            if (baseVideo != null) {
                baseVideo.down_chapters--;
                // Using <= 0 also covers a count that was already 0 before the decrement, bringing
                // -1 back to 0. For example, 1 becomes 0 and IsDown turns false, while 3 becomes 2
                // and IsDown is left as it was.
                if (baseVideo.down_chapters <= 0) {
                    baseVideo.down_chapters = 0;
                    baseVideo.IsDown = false;
                }
            }

            // 重置本地下载记录
            deleteDownNoDeleteFilr();
        }
        catch (Exception e) {

        }
    }

    /**
     * True only for downStatus 1 or 2. Status 3 (downloading), 4 (paused) and 5 (failed) all
     * return false.
     */
    public boolean isTaskRuning(){
        return this.downStatus == 1 || this.downStatus == 2;
    }

    /**
     * 重置本地下载记录，不删除文件
     */
    public void deleteDownNoDeleteFilr() {
        // Leaves the files on disk and the parent video's count untouched. checked and onClickTime
        // are not reset.
        try{
            resource_local = null;
            down_total = 0;
            down_progress = 0;
            downSpeed_M3U8 = null;
            downSpeed = null;
            downStatus = 0;
            mTaskId = 0;
        }
        catch (Exception e) {

        }
    }

    /**
     * Only video_id and chapter_id are compared. The row key and all other fields are ignored, so
     * a saved copy and an unsaved copy of the same chapter are equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof VideoChapter)) {
            return false;
        }
        return video_id == ((VideoChapter) obj).video_id && chapter_id == ((VideoChapter) obj).chapter_id;
    }

    public long getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(long chapter_id) {
        this.chapter_id = chapter_id;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getResource_url() {
        return resource_url;
    }

    public void setResource_url(String resource_url) {
        this.resource_url = resource_url;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getVideo_id() {
        return video_id;
    }

    public void setVideo_id(long video_id) {
        this.video_id = video_id;
    }

    /**
     * Uses only chapter_id cast to int. Equal chapters share chapter_id and so share a hash, while
     * chapters of different videos with the same chapter_id land in the same bucket.
     */
    @Override
    public int hashCode() {
        return (int) chapter_id;
    }

    @Override
    public String toString() {
        return "VideoChapter{" +
                "chapter_id=" + chapter_id +
                ", video_id=" + video_id +
                ", last_chapter=" + last_chapter +
                ", next_chapter=" + next_chapter +
                ", mime_type='" + mime_type + '\'' +
                ", seekToInAdvance=" + seekToInAdvance +
                ", title='" + title + '\'' +
                ", cover='" + cover + '\'' +
                ", downTime=" + downTime +
                ", resource_url='" + resource_url + '\'' +
                ", resource_local='" + resource_local + '\'' +
                ", mTaskId=" + mTaskId +
                ", checked=" + checked +
                ", onClickTime=" + onClickTime +
                ", downStatus=" + downStatus +
                ", down_progress=" + down_progress +
                ", downSpeed='" + downSpeed + '\'' +
                ", downSpeed_M3U8='" + downSpeed_M3U8 + '\'' +
                ", down_total=" + down_total +
                ", play_limit=" + play_limit +
                ", tag='" + tag + '\'' +
                '}';
    }

    /**
     * Orders by the difference of chapter_id: chapter 3 against chapter 5 gives -2, so 3 sorts
     * first. video_id plays no part in the order.
     */
    @Override
    public int compareTo(VideoChapter o) {
        return (int) (chapter_id - o.chapter_id);
    }
}
