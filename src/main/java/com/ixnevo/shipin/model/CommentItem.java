package com.ixnevo.shipin.model;

import java.util.List;

/**
 * One page of comments; total_count is the count of all comments.
 */
public class CommentItem extends PublicPage {
    public List<Comment> list;
}
