/*
 * Bean for one home-page payload holding four lists: banner entries, labels, and two lists of
 * MainTags named tags and king_kong. Fields are public and also have getters and setters; no list
 * is copied, so callers share the stored lists.
 */
package com.ixnevo.shipin.model;

import java.util.List;

public class MainItemMobel {

    /**
     * label : [{"label_id":1,"label_name":"爱情"},{"label_id":2,"label_name":"科幻"}]
     * tags : [{"cat_id":1,"channel_id":1,"name":"电影","search":[{"label_id":"15","name":"剧情","value":"1"},{"label_id":"15","name":"剧情","value":"2"},{"label_id":"14","name":"港台","value":"1"}]},{"cat_id":4,"channel_id":1,"name":"短剧","search":[{"label_id":"15","name":"剧情","value":"1"},{"label_id":"15","name":"剧情","value":"2"}]},{"cat_id":2,"channel_id":1,"name":"电视剧","search":[{"label_id":"15","name":"剧情","value":"1"},{"label_id":"15","name":"剧情","value":"2"}]},{"cat_id":11,"channel_id":1,"name":"恐怖片","search":[{"label_id":"15","name":"剧情","value":"1"},{"label_id":"15","name":"剧情","value":"2"}]},{"cat_id":5,"channel_id":1,"name":"综艺","search":[{"label_id":"15","name":"剧情","value":"1"},{"label_id":"15","name":"剧情","value":"2"},{"label_id":"14","name":"港台","value":"1"}]},{"cat_id":3,"channel_id":1,"name":"动漫","search":[{"label_id":"15","name":"剧情","value":"1"},{"label_id":"15","name":"剧情","value":"2"},{"label_id":"14","name":"港台","value":"1"}]}]
     */

    public List<PublicIntent> banner;
    /**
     * The sample above shows each label entry with label_id and label_name.
     */
    public List<BaseLabelBean> label;
    /**
     * In the sample each tag carries cat_id, channel_id, name and a search list of label_id, name
     * and value strings.
     */
    public List<MainTags> tags;
    /**
     * Uses the same MainTags type as tags, so it can also carry the title, icon and action fields
     * that the sample for tags leaves out.
     */
    public List<MainTags> king_kong;

    public List<PublicIntent> getBanner() {
        return banner;
    }

    public void setBanner(List<PublicIntent> banner) {
        this.banner = banner;
    }

    public List<BaseLabelBean> getLabel() {
        return label;
    }

    public void setLabel(List<BaseLabelBean> label) {
        this.label = label;
    }

    public List<MainTags> getTags() {
        return tags;
    }

    public void setTags(List<MainTags> tags) {
        this.tags = tags;
    }

    public List<MainTags> getKing_kong() {
        return king_kong;
    }

    public void setKing_kong(List<MainTags> king_kong) {
        this.king_kong = king_kong;
    }

    @Override
    public String toString() {
        // Each list is printed through its own toString, and a null list prints as "null".
        return "MainItemMobel{" +
                "banner=" + banner +
                ", label=" + label +
                ", tags=" + tags +
                ", king_kong=" + king_kong +
                '}';
    }

}
