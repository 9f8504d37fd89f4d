/*
 * Describes one topic, extending BaseAd with an id, name, creation time, cover, video count and
 * play count. These fields are private and reached only through the getters and setters here.
 * TopicList carries pages of these entries.
 */
package com.ixnevo.shipin.model;

/**
 * Des: 话题
 */
public class Topic extends BaseAd {


    /**
     * 话题id
     */
    private int topic_id;

    /**
     * 标题
     */
    private String topic_name;

    /**
     * 创建时间
     */
    private String create_time;
    /**
     * 封面
     */

    private String cover;
    /**
     * 视频数量
     */
    private int video_num;

    /**
     * 播放次数
     */
    private int play_num;



    public String getCover() {
        return cover;
    }

    /**
     * create_time is kept as the string received, and nothing in this class parses it.
     */
    public String getCreate_time() {
        return create_time;
    }

    public int getPlay_num() {
        return play_num;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public int getVideo_num() {
        return video_num;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setPlay_num(int play_num) {
        this.play_num = play_num;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public void setVideo_num(int video_num) {
        this.video_num = video_num;
    }

}
