/*
 * Holds content, created_at, reply and a list of image strings, each private behind a plain getter
 * and setter.
 */
package com.ixnevo.shipin.model;

import java.util.List;

public class AnswerFeedBackListBean {

    private String content;
    private String created_at;
    private String reply;
    /**
     * getImages returns this same list reference, so a caller's changes to it show up here. The
     * list is null until setImages is called.
     */
    private List<String> images;

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public List<String> getImages() {
        return images;
    }

    public String getReply() {
        return reply;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

}
