/*
 * Holds one purchasable package: its id, title, description, price strings, tag and list of
 * payment channels, plus a selection flag isChoose that the UI can flip directly. Each payment
 * channel is a PalChannelBean, an inner class whose descriptive fields are private behind getters
 * and setters, while its own choose flag stays public with no accessor.
 */
package com.ixnevo.shipin.model;

import java.util.List;

public class PayListBean {
    /**
     * 套餐id
     */
    public int goods_id;
    /**
     * 套餐标题
     */
    public String title;
    /**
     * 描述
     */
    public String desc;
    /**
     * 价格
     */
    public String current_price;

    /**
     * Kept as a String like current_price, so any arithmetic or comparison between the two prices
     * needs parsing first.
     */
    public String original_price;
    /**
     * 套餐标签
     */
    public String tag;
    /**
     * 支付渠道
     */
    public List<PalChannelBean> pal_channel;
    /**
     * 选中
     */
    public boolean isChoose;

    /**
     * Non-static inner class, so each instance is tied to an enclosing PayListBean; code that
     * creates one outside this class needs an outer instance, as in outer.new PalChannelBean().
     */
    public class PalChannelBean {
            /**
             * 图标
              */
            private String icon;
            /**
             * 支付方式名称
             */
            private String title;
            /**
             * 支付渠道主键ID
             */
            private int channel_id;
            /**
             * 支付渠道编码
              */
            private String channel_code;
            /**
             * 支付通道类型
             */
            private int pay_type;

            /**
             * 支付平台
             */
            private String gateway;
            /**
             * 选中
             */
            public boolean choose;

        public String getChannel_code() {
            return channel_code;
        }

        public int getChannel_id() {
            return channel_id;
        }

        public String getGateway() {
            return gateway;
        }

        public String getIcon() {
            return icon;
        }

        public int getPay_type() {
            return pay_type;
        }

        public String getTitle() {
            return title;
        }

        public void setChannel_code(String channel_code) {
            this.channel_code = channel_code;
        }

        public void setChannel_id(int channel_id) {
            this.channel_id = channel_id;
        }

        public void setGateway(String gateway) {
            this.gateway = gateway;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            // Prints choose alongside all six private fields, so a logged channel also shows
            // whether it is selected.
            return "PalChannelBean{" +
                    "choose=" + choose +
                    ", icon='" + icon + '\'' +
                    ", title='" + title + '\'' +
                    ", channel_id=" + channel_id +
                    ", channel_code='" + channel_code + '\'' +
                    ", pay_type=" + pay_type +
                    ", gateway='" + gateway + '\'' +
                    '}';
        }
    }
}
