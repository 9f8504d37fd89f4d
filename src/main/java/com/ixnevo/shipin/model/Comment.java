package com.ixnevo.shipin.model;

/**
 * One comment; reply_info holds the text of the comment it answers.
 */
public class Comment {
    public String comment_id;
    public String nickname;
    public String avatar;
    public String content;
    public String time_flag;
    public String reply_info;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }
}
