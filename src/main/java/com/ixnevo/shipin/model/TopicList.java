/*
 * Holds one page of topics, with paging counters inherited from PublicPage.
 */
package com.ixnevo.shipin.model;

import java.util.List;

/**
 * Des:话题列表
 */
public class TopicList extends PublicPage {

    public List<Topic> list;
}
