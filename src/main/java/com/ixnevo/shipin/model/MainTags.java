/*
 * Bean for one category tag with ids, display text and a list of search filter values; every field
 * is public.
 */
package com.ixnevo.shipin.model;

import java.util.List;

public class MainTags {

    /**
     * cat_id : 1
     * channel_id : 1
     * name : 电影
     * search : [{"label_id":"15","name":"剧情","value":"1"},{"label_id":"15","name":"剧情","value":"2"},{"label_id":"14","name":"港台","value":"1"}]
     */

    public int cat_id;
    public int channel_id;
    /**
     * title, icon and action do not appear in the sample above; icon and action have no getter or
     * setter, so code reads them directly.
     */
    public String title;
    public String icon;
    public String action;
    public String name;
    /**
     * In the sample, label_id and value arrive as strings even though they hold numbers.
     */
    public List<SearchFiledValue> search;

    public int getCat_id() {
        return cat_id;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SearchFiledValue> getSearch() {
        return search;
    }

    public void setSearch(List<SearchFiledValue> search) {
        this.search = search;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Prints every field, including icon and action, which have no accessors.
        return "MainTags{" +
                "cat_id=" + cat_id +
                ", channel_id=" + channel_id +
                ", name='" + name + '\'' +
                ", title='" + title + '\'' +
                ", icon='" + icon + '\'' +
                ", action='" + action + '\'' +
                ", search=" + search +
                '}';
    }
}
