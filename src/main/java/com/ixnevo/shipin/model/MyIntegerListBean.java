/*
 * Paged list of score records, each with a title, date and description string, built on
 * PublicPage.
 */
package com.ixnevo.shipin.model;

import java.util.List;

public class MyIntegerListBean extends PublicPage {

    public List<IntegerList> list;

    public class IntegerList {
        /**
         * title : 签到
         * date : 03-01 19:44
         * desc : 奖励积分：+1
         */

        public String title;
        public String date;
        public String desc;
    }

}
