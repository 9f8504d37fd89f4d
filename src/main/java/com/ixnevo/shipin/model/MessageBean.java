package com.ixnevo.shipin.model;

import java.util.List;

/**
 * One page of notices.
 */
public class MessageBean extends PublicPage {
    public List<MessageListBean> list;
}
