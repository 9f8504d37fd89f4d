/*
 * Bean for a score page: info holds current, total and today's score plus a rule text, and
 * score_list holds the paged score history.
 */
package com.ixnevo.shipin.model;

public class MyIntegerBean {

    /**
     * info : {"current_score":8,"total_score":7,"score_rule":"积分规则","today_score":0}
     * score_list : {"total_page":2,"page":"1","list":[],"total_records":16,"limit":"10"}
     */

    public IntegerInfo info;
    public MyIntegerListBean score_list;

    /**
     * Non-static inner class, so each instance is tied to an enclosing MyIntegerBean.
     */
    public class IntegerInfo {
        /**
         * current_score : 8
         * total_score : 7
         * score_rule : 积分规则
         * today_score : 0
         */

        public int current_score;
        public int total_score;
        public String score_rule;
        public int today_score;
    }


}
