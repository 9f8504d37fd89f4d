/*
 * Paging counters for a list response, inherited by list beans such as ScoreBean and TopicList.
 */
package com.ixnevo.shipin.model;

public class PublicPage {
    /**
     * 当前的页数
     */
    public int current_page;
    /**
     * 总共有多少页
     */
    public int total_page;

    public int total_count;
    /**
     * 每页显示数目
     */
    public int page_size;

}
