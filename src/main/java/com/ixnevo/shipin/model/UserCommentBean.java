package com.ixnevo.shipin.model;

import java.util.List;

/**
 * One page of the user's comments.
 */
public class UserCommentBean extends PublicPage {
    public List<CommentListBean> list;
}
