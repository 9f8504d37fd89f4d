/*
 * Holds the detail record for one video: names, covers, descriptive text, playback and purchase
 * flags, and lists of actors, chapters and play sources. Its methods only read or write fields.
 * Several fields, such as next_chapter, chapter_title, horizontal_cover and episode_num, have no
 * accessors and are used directly as public fields. toString prints every field, and getUrl and
 * setUrl give resource_url a second name.
 */
package com.ixnevo.shipin.model;

import java.util.List;

public class VideoInfo {
    public long video_id;
    public long next_chapter;
    // 视频(剧) 名称
    public String video_name;
    // 章节标题
    public String chapter_title;
    public String flag;
    public String area;
    public String year;
    public String cover;
    public String horizontal_cover;
    // 视频下载名称
    public String download_name;
    public String intro;
    public String cats;
    public String tag;
    public String resource_url;
    /**
     * A String, unlike the long video_id, so the two must be converted before they can be
     * compared.
     */
    public String play_video_id;
    public int is_fav;
    public int episode_num;
    /**
     * 1:允许试看 限制时间为：play_limit 秒  2：不限制 3：不允许试看
     */
    public int play_limit;
    public long play_chapter_id;
    public int is_down;
    public int type;

    public int total_comment;
    public int last_play_time;
    public List<Actor> actors;
    /**
     * Uses the VideoChapter entity type, so each element carries its download fields and compares
     * equal by video_id together with chapter_id.
     */
    public List<VideoChapter> videos;
    /**
     * Each VideoSource marks its selection in checked, where 1 means selected and 2 means not
     * selected.
     */
    public List<VideoSource> source;
    public String video_remarks;


    public List<Actor> getActors() {
        return actors;
    }

    public void setActors(List<Actor> actors) {
        this.actors = actors;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCats() {
        return cats;
    }

    public void setCats(String cats) {
        this.cats = cats;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDownload_name() {
        return download_name;
    }

    public void setDownload_name(String download_name) {
        this.download_name = download_name;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getIs_fav() {
        return is_fav;
    }

    public void setIs_fav(int is_fav) {
        this.is_fav = is_fav;
    }

    public String getPlay_video_id() {
        return play_video_id;
    }

    public void setPlay_video_id(String play_video_id) {
        this.play_video_id = play_video_id;
    }

    public String getResource_url() {
        return resource_url;
    }

    public void setResource_url(String resource_url) {
        this.resource_url = resource_url;
    }

    /**
     * Reads the same field as getResource_url.
     */
    public String getUrl() {
        return this.resource_url;
    }

    /**
     * Writes resource_url, so setUrl and setResource_url overwrite each other's value.
     */
    public void setUrl(String url) {
        this.resource_url = url;
    }

    public String getVideo_name() {
        return video_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * The lists print through List.toString, which calls each element's toString, so VideoChapter
     * and VideoSource entries print in full.
     */
    @Override
    public String toString() {
        return "VideoInfo{" +
                "video_id=" + video_id +
                ", next_chapter=" + next_chapter +
                ", video_name='" + video_name + '\'' +
                ", chapter_title='" + chapter_title + '\'' +
                ", flag='" + flag + '\'' +
                ", area='" + area + '\'' +
                ", year='" + year + '\'' +
                ", cover='" + cover + '\'' +
                ", horizontal_cover='" + horizontal_cover + '\'' +
                ", download_name='" + download_name + '\'' +
                ", intro='" + intro + '\'' +
                ", cats='" + cats + '\'' +
                ", tag='" + tag + '\'' +
                ", resource_url='" + resource_url + '\'' +
                ", play_video_id='" + play_video_id + '\'' +
                ", is_fav=" + is_fav +
                ", episode_num=" + episode_num +
                ", play_limit=" + play_limit +
                ", play_chapter_id=" + play_chapter_id +
                ", is_down=" + is_down +
                ", type=" + type +
                ", total_comment=" + total_comment +
                ", last_play_time=" + last_play_time +
                ", actors=" + actors +
                ", videos=" + videos +
                ", source=" + source +
                ", video_remarks='" + video_remarks + '\'' +
                '}';
    }
}
