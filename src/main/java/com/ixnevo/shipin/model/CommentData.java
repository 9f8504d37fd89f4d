package com.ixnevo.shipin.model;

/**
 * Reply of /comment/post-comment: the comment just posted.
 */
public class CommentData {
    public Comment data;
}
