/*
 * Holds one labelled block of videos: a title, a style code, paging and refresh flags, several
 * integer ids, a list of SearchFiledValue entries and the videos themselves. Values go in through
 * public fields, setters or the four-argument constructor. They are read back through getters or
 * the same public fields.
 */
package com.ixnevo.shipin.model;

import java.util.List;

public class BaseLabelBean extends BaseAd {
    public int recommend_id;
    public String title;
    public int style;
    public boolean can_more;
    public boolean can_refresh;
    /**
     * Only flag given an initializer. The four-argument constructor overwrites it, and the no-arg
     * one leaves it false. It and search have no accessors in this class, so callers reach them
     * through the fields directly.
     */
    public boolean rightMore = false;
    public int type;
    public int topic_id;
    public int rank_id;
    public int channel_id;
    public List<SearchFiledValue> search;
    public List<BaseVideo> list;

    public int getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    public int getRank_id() {
        return rank_id;
    }

    public void setRank_id(int rank_id) {
        this.rank_id = rank_id;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sets only title, style, rightMore and list. The ids, type, can_more and can_refresh keep
     * their defaults of 0 and false, and search stays null. The list reference is stored as given,
     * so later changes to the caller's list show here.
     */
    public BaseLabelBean(String title, int style, boolean rightMore, List<BaseVideo> list) {
        this.title = title;
        this.style = style;
        this.rightMore = rightMore;
        this.list = list;
    }


    public String getTitle() {
        return title;
    }

    public int getStyle() {
        return style;
    }

    public boolean isCan_more() {
        return can_more;
    }

    public List<BaseVideo> getList() {
        return list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setCan_more(boolean can_more) {
        this.can_more = can_more;
    }

    public void setList(List<BaseVideo> list) {
        this.list = list;
    }

    public int getRecommend_id() {
        return recommend_id;
    }

    public void setRecommend_id(int recommend_id) {
        this.recommend_id = recommend_id;
    }

    /**
     * Leaves every field at its default, for code that fills the bean afterwards through setters
     * or fields.
     */
    public BaseLabelBean() {
    }

    public boolean isCan_refresh() {
        return can_refresh;
    }

    public void setCan_refresh(boolean can_refresh) {
        this.can_refresh = can_refresh;
    }

    @Override
    public String toString() {
        // Prints only this class's fields and nothing inherited from BaseAd. The search and list
        // contents appear through their own toString, and a null title or list prints as null.
        return "BaseLabelBean{" +
                "recommend_id=" + recommend_id +
                ", title='" + title + '\'' +
                ", style=" + style +
                ", can_more=" + can_more +
                ", can_refresh=" + can_refresh +
                ", type=" + type +
                ", topic_id=" + topic_id +
                ", rank_id=" + rank_id +
                ", channel_id=" + channel_id +
                ", rightMore=" + rightMore +
                ", search=" + search +
                ", list=" + list +
                '}';
    }
}
