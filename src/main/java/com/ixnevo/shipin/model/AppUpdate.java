package com.ixnevo.shipin.model;

/**
 * Reply of /service/check-setting: version check, help links, system settings and start page.
 */
public class AppUpdate {
    public VersionUpdateBean version_update;
    public HelpLink help_link;
    public SystemSettingBean system_setting;
    public PublicIntent start_page;

    public HelpLink getHelp_link() {
        return help_link;
    }

    /**
     * status 0 means no new version; must_update "1" forces the update.
     */
    public static class VersionUpdateBean {
        public int status;
        public String msg;
        public String url;
        public String must_update;

        public int getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        public String getUrl() {
            return url;
        }

        public String getMust_update() {
            return must_update;
        }
    }

    public static class SystemSettingBean {
        public String currencyUnit;
        // 1 shows the invite code and the friends list on the share screen.
        public int MergeFission;

        public String getCurrencyUnit() {
            return currencyUnit;
        }
    }
}
