/*
 * Holds VIP purchase page data: user info, privilege icons, goods list, protocol text and coupon
 * description. The three nested classes are non-static inner classes, so each needs an enclosing
 * VipPayBean instance.
 */
package com.ixnevo.shipin.model;

import java.util.List;

public class VipPayBean {
    public UserInfo user_info;
    public List<VipPrivilege> icon;
    public List<PayListBean> goods_list;
    public String server_protocol;
    public CouponDesc coupon_desc;

    public class UserInfo{
        public String avatar;
        public String username;
        public String desc;
        public int vip_stats;
    }
    public class CouponDesc{
        public String intro;
        public String desc;
    }
    public class VipPrivilege{
        public String title;
        public String img;
    }
}
