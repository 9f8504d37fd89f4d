package com.ixnevo.shipin.model;

/**
 * One notice; data holds its time text.
 */
public class MessageListBean extends ISMaxCountBeen {
    public String title;
    public String content;
    public String data;
}
