package com.ixnevo.shipin.model;

import java.util.List;

/**
 * One page of invited friends.
 */
public class GoodFriendBean extends PublicPage {
    public List<GoodFriendListBean> list;

    public static class GoodFriendListBean {
        public String nickname;
        public String created_at;
    }
}
