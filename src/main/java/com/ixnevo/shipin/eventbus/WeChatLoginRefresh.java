/*
 * Pairs a login flag with a code string, both set by the single constructor.
 */
package com.ixnevo.shipin.eventbus;

public class WeChatLoginRefresh {
    public boolean isLogin;
    public String code;

    public WeChatLoginRefresh(boolean isLogin, String code) {
        this.isLogin = isLogin;
        this.code = code;

    }
}
