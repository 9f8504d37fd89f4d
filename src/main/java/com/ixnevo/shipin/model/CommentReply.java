package com.ixnevo.shipin.model;

import java.util.List;

/**
 * One page of comments, each with the replies made to it.
 */
public class CommentReply extends PublicPage {
    public List<ListBean> list;

    public static class ListBean {
        public long comment_id;
        public long created_at;
        public String nickname;
        public String avatar;
        public String content;
        public List<ReplylistBean> replylist;

        public long getComment_id() {
            return comment_id;
        }

        /**
         * Seconds since the epoch.
         */
        public long getCreated_at() {
            return created_at;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public List<ReplylistBean> getReplylist() {
            return replylist;
        }

        public static class ReplylistBean {
            public String content;

            public String getContent() {
                return content;
            }
        }
    }
}
