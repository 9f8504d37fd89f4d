/*
 * Holds the data for sharing one video: actors, category, cover, intro, name and a QR code string.
 * Every field is a String with a plain getter and setter pair.
 */
package com.ixnevo.shipin.model;

public class VideoShare {

    /**
     * A single String here, while VideoInfo keeps its actors as a List of Actor.
     */
    public String actors;
    public String cover;
    public String intro;
    public String video_name;
    public String qr_code;
    public String category;

    public String getActors() {
        return actors;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public String getVideo_name() {
        return video_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }
}
