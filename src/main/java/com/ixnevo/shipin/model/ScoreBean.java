/*
 * Holds the user's score totals and one page of score records, with paging fields inherited from
 * PublicPage.
 */
package com.ixnevo.shipin.model;

import java.util.List;

public class ScoreBean extends PublicPage {
    /**
     * 可用积分
     */
    public int current_score;

    /**
     * 总积分
     */
    public int total_score;


    /**
     * 今日积分
     */
    public int today_score;

    /**
     * 积分规则
     */
    public String score_rule;

    public List<ScoreListBean> list;

}
