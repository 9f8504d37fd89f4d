package com.ixnevo.shipin.model;

/**
 * Ad switch reply: ads are on for appset 1 or 2 when package and domain match the app.
 */
public class AdversingControl {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public int appset;
        public String packagename;
        public String domain;

        public int getAppset() {
            return appset;
        }

        public String getPackagename() {
            return packagename;
        }

        public String getDomain() {
            return domain;
        }
    }
}
