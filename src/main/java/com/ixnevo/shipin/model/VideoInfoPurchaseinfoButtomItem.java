package com.ixnevo.shipin.model;

/**
 * One button at the bottom of the purchase prompt.
 */
public class VideoInfoPurchaseinfoButtomItem {
    // 立即升级 立即购买 稍后再看
    public String title;
    // purchase 付费  target 服务器返回连接  其余不需要
    public String action;

    @Override
    public String toString() {
        return "VideoInfoPurchaseinfoButtomItem{" +
                "title='" + title + '\'' +
                ", action='" + action + '\'' +
                '}';
    }
}
