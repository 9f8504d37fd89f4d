package com.ixnevo.shipin.model;

/**
 * One of the user's own comments, with the title of the film it was made on.
 */
public class CommentListBean extends ISMaxCountBeen {
    public String username;
    public String avatar;
    public String content;
    public String date;
    public String film_name;

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getFilm_name() {
        return film_name;
    }
}
