/*
 * One order row with content, date, prices, status label, title, total fee and payment channel,
 * plus the ISMaxCount flag inherited from ISMaxCountBeen.
 */
package com.ixnevo.shipin.model;

public class MyOrderListBean extends ISMaxCountBeen{

    //订单内容
    public String content;
    //订单日期
    public String date;
    //原价
    public String original_price;
    //状态
    public String status_label;
    //现价
    public String current_price;
    //订单标题
    public String title;
    //订单实际支付总金额
    public String total_fee;
    //支付渠道
    public int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getStatus_label() {
        return status_label;
    }

    public void setStatus_label(String status_label) {
        this.status_label = status_label;
    }

    public String getCurrent_price() {
        return current_price;
    }

    public void setCurrent_price(String current_price) {
        this.current_price = current_price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }



    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


}
