/*
 * Carries either an isRefresh flag or a Comment; each constructor sets only one, leaving isRefresh
 * false or comment null.
 */
package com.ixnevo.shipin.eventbus;

import com.ixnevo.shipin.model.Comment;

public class RefreshVideoInfo {
    public boolean isRefresh;
    public Comment comment;

    public RefreshVideoInfo(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public RefreshVideoInfo(Comment comment) {
        this.comment = comment;
    }
}
