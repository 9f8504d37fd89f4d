package com.ixnevo.shipin.model;

/**
 * A photo picked for a feedback post.
 */
public class FeedBackPhotoBean {
    public String path;
}
