/*
 * Describes one task in the task center: id, description, icon, label, award and state, plus a
 * task_action keyword that taskCenter turns into navigation. Most keywords open a fixed activity.
 * index and finish_info instead post a ToMain event on the default EventBus. The isMain flag is
 * set only by the one-argument constructor and marks entries built for the personal center. For
 * those entries, taskCenter does not finish the current activity before posting.
 */
package com.ixnevo.shipin.model;

import android.app.Activity;
import android.content.Intent;

import com.ixnevo.shipin.eventbus.ToMain;
import com.ixnevo.shipin.ui.activity.AppShareActivity;
import com.ixnevo.shipin.ui.activity.LoginActivity;
import com.ixnevo.shipin.ui.activity.PublicActivity;
import com.ixnevo.shipin.ui.activity.RechargeActivity;
import com.ixnevo.shipin.ui.activity.UserInfoActivity;
import com.ixnevo.shipin.ui.utils.LoginUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * DES: 任务中心
 */
public class TaskCenterListBean {

    public String getTask_action() {
        return task_action;
    }

    public String getTask_award() {
        return task_award;
    }

    public String getTask_desc() {
        return task_desc;
    }

    public String getTask_icon() {
        return task_icon;
    }

    public String getTask_id() {
        return task_id;
    }

    public String getTask_label() {
        return task_label;
    }

    public int getTask_state() {
        return task_state;
    }

    public void setTask_action(String task_action) {
        this.task_action = task_action;
    }

    public void setTask_award(String task_award) {
        this.task_award = task_award;
    }

    public void setTask_desc(String task_desc) {
        this.task_desc = task_desc;
    }

    public void setTask_icon(String task_icon) {
        this.task_icon = task_icon;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public void setTask_label(String task_label) {
        this.task_label = task_label;
    }

    public void setTask_state(int task_state) {
        this.task_state = task_state;
    }

    /** 任务id */
    public String task_id;
    /** 任务名称*/
    public String task_desc;
    /** 任务跳转*/
    public String task_action;
    /** 任务图标*/
    public String task_icon;
    /**任务标识*/
    public String task_label;
    /**任务奖励*/
    public String task_award;
    /**任务状态*/
    public int task_state;
    /**  是否是个人中心*/
    public boolean isMain = false;
    /** 专门为个人中心提供  */

    public TaskCenterListBean(String task_action){
        // Builds an entry from a keyword alone and leaves every other field null or zero.
        this.task_action = task_action;
        // With isMain true, taskCenter keeps the host activity open for index and finish_info.
        isMain = true;
    }

    /**
     * Leaves isMain false, so taskCenter treats the entry as a task-center item and finishes the
     * host for index and finish_info.
     */
    public TaskCenterListBean() {
    }


    /**
     * A null or unknown task_action does nothing.
     */
    public void taskCenter(Activity activity){
        
        Intent intent = new Intent();
        // Checked before the switch, because switching on a null String throws
        // NullPointerException.
        if (task_action == null) {
            return;
        }
        switch (task_action){
            case "index":
                // For a task-center entry, the current activity is closed before ToMain(1) is
                // posted.
                if (!isMain) {
                    LoginUtils.log(LoginUtils.LOG.LOGI, "xxx", "activity:"+activity);
                    // A PublicActivity host gets request code 50 set before it finishes.
                    if (activity instanceof PublicActivity) {
                        ((PublicActivity) activity).setRequestCode(50);
                    }
                    activity.finish();
                }
                // Posted whether or not the activity was finished. The method then returns without
                // starting any activity.
                EventBus.getDefault().post(new ToMain(1));
                return;
            case "user_info":
            case "bind_mobile":
                intent.setClass(activity, UserInfoActivity.class);
                break;
            case "login":
                intent.setClass(activity, LoginActivity.class);
                break;
            case "share_app":
                intent.setClass(activity, AppShareActivity.class);
                break;
            // vip_center and recharge open the same activity. The only difference is that recharge
            // adds the action extra 1.
            case "vip_center":
                intent.setClass(activity, RechargeActivity.class);
                break;
            case "recharge":
                intent.setClass(activity, RechargeActivity.class).putExtra("action", 1);
                break;
            case "finish_info":
                if (!isMain) {
                    activity.finish();
                }
                // Follows the same pattern as index but posts ToMain(4).
                EventBus.getDefault().post(new ToMain(4));
                return;
            default:
                return;
        }
        // Every case that reaches here has set a target class.
        activity.startActivity(intent);
    }
}
