/*
 * Holds purchase and trial-viewing details for a video: an action string, the probation code with
 * its time, title and price text, plus nested content lines and bottom buttons. Only plain
 * accessors are present, and probation_time and video_task_time have none.
 */
package com.ixnevo.shipin.model;

import java.util.List;

public class VideoInfoPurchaseinfo {
    // purchase 付费  其余不需要
    public String action;

    // 1:允许试看 2：不限制 3：不允许试看
    public int probation;
    public int probation_time;
    // 试看提示标题
    public String probation_title;
    // 升级价格
    public String probation_purchase;
    public PurchaseContentBean purchase_content;
    public int video_task_time;
    /**
     * A non-static inner class, so creating one with new needs an enclosing instance, as in
     * outer.new PurchaseContentBean(). Its content array and its items list of bottom buttons are
     * read separately.
     */
    public class PurchaseContentBean {
        // purchase_content -》 content
        public String[] content;
        // 底部按钮
        public List<VideoInfoPurchaseinfoButtomItem> items;

        public String[] getContent() {
            return content;
        }

        public void setContent(String[] content) {
            this.content = content;
        }
    }
    public int getProbation() {
        return probation;
    }

    public void setProbation(int probation) {
        this.probation = probation;
    }

    public String getProbation_purchase() {
        return probation_purchase;
    }

    public void setProbation_purchase(String probation_purchase) {
        this.probation_purchase = probation_purchase;
    }

    public String getProbation_title() {
        return probation_title;
    }

    public void setProbation_title(String probation_title) {
        this.probation_title = probation_title;
    }

    public PurchaseContentBean getPurchase_content() {
        return purchase_content;
    }

    public void setPurchase_content(PurchaseContentBean purchase_content) {
        this.purchase_content = purchase_content;
    }
}
