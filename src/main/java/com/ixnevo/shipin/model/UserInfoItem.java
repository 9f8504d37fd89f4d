package com.ixnevo.shipin.model;

import java.util.List;

/**
 * Reply for the "mine" page: the user, task centre entry, ad row, VIP text and the tab bar.
 */
public class UserInfoItem {
    public String uid;
    public String nickname;
    public String avatar;
    public int is_vip;
    public String last_vip_time;
    public String scoretocash;
    public String alipayaccount;
    public String alipayname;
    public TaskCenter task_center;
    public BaseAd advert;
    public VipInfo vip_info;
    public List<AppIntent> tab_bar;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public static class TaskCenter {
        public String title;
        public String desc;
        public List<MineModel> list;
    }

    public static class VipInfo {
        public String title;
        public String desc;
    }
}
