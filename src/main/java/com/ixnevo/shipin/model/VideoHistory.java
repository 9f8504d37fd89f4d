/*
 * A PublicPage that also carries a list of VideoHistoryBean watch-history entries.
 */
package com.ixnevo.shipin.model;

import java.util.List;

/**
 * 观看记录
 */

public class VideoHistory extends PublicPage {

    public List<VideoHistoryBean> list;

    public List<VideoHistoryBean> getList() {
        return list;
    }

    public void setList(List<VideoHistoryBean> list) {
        this.list = list;
    }
}
