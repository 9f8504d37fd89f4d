/*
 * Holds the data for the task center screen: an advert, task groups, sign-in info and a score
 * summary. Its nested types are non-static inner classes, so each instance needs an enclosing
 * TaskCenterBean. TaskCenterListDate extends ISMaxCountBeen and holds its tasks as
 * TaskCenterListBean items.
 */
package com.ixnevo.shipin.model;

import java.util.List;

public class TaskCenterBean {

    /**
     * 广告
     */
    public BaseAd advert;

    /**
     * 任务分组
     */
    public List<TaskCenterListDate>task_menu;


    /**
     * 签到信息
     */

    public TaskSingInfo sign_info;

    public TaskInfo info;

    public class TaskInfo{
        public int score;
        public String rules;
        public String desc;
    }


    public class TaskSingInfo{
         public int sign_status;
         public int sign_days;
         public String lable;

        public List<TaskSingList> list;
        public List<TaskSingList> sign_list;

    }

    public class TaskSingList{
        public String label;
        public String title;
        public String desc;
        public int award;
        public int status;
    }


    public class TaskCenterListDate extends ISMaxCountBeen {
        /**
         * 任务标题
         */
        public String task_title;

        public List<TaskCenterListBean> task_list;
    }


}
