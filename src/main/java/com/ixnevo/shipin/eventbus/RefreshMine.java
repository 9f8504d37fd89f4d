/*
 * Each constructor sets at most one of isLogin, userInfoItem or FLAG and leaves the others at
 * false, null or zero. The no-argument form sets none of them.
 */
package com.ixnevo.shipin.eventbus;

import com.ixnevo.shipin.model.UserInfoItem;

public class RefreshMine {
    public boolean isLogin;
    public UserInfoItem userInfoItem;
    public int FLAG;
    public RefreshMine() {
    }

    public RefreshMine(boolean login) {
        isLogin = login;
    }

    public RefreshMine(UserInfoItem userInfoItem) {
        this.userInfoItem = userInfoItem;
    }
    public RefreshMine(int FLAG) {
        this.FLAG = FLAG;
    }
}
