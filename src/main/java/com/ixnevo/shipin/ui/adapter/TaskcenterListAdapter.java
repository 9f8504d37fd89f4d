/*
 * Binds a list of task beans to rows that show a label, a description, a divider and a clickable
 * status view. The status view is styled either as "go" (main-colour text) or as "done" (white
 * text on grey). Tasks 9 and 19 are driven by two ad helper fields that every row of the adapter
 * shares. For those tasks, the starting status comes from the first number in the label, a timer
 * callback switches between the two states, and a tap on "go" starts an ad. All other tasks follow
 * task_state, where 0 means "go" with a click action and 1 means "done". When an ad closes, either
 * helper posts RefreshMine on the default EventBus.
 */
package com.ixnevo.shipin.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseRecAdapter;
import com.ixnevo.shipin.base.BaseRecViewHolder;
import com.ixnevo.shipin.eventbus.RefreshMine;
import com.ixnevo.shipin.model.TaskCenterListBean;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.utils.MyShape;
import com.ixnevo.shipin.ui.view.SizeAnmotionTextview;
import com.ixnevo.shipin.utils.AdvertisingUtils;
import com.ixnevo.shipin.utils.LanguageUtil;
import com.ixnevo.shipin.utils.RewardAdvertisingUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class TaskcenterListAdapter extends BaseRecAdapter<TaskCenterListBean,TaskcenterListAdapter.ViewHolder> {
    static final String TAG="TaskcenterListAdapter";
    /**
     * Created during field initialisation, so it receives whatever the inherited activity field
     * holds at that moment. It serves task 9, and on ad close it logs and posts a RefreshMine
     * event.
     */
    private AdvertisingUtils advertisingUtils=new AdvertisingUtils(activity,"YOUR_AD_SLOT_ID",19) {
        @Override
        public void onAdCloseListener() {
            LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"AdvertisingUtils,onAdCloseListener start!");
        EventBus.getDefault().post(new RefreshMine());//刷新主页数据
        }
    };
    /**
     * Counterpart of advertisingUtils for task 19, with the same close behaviour. Task 19 shows
     * its ad through showRewardVideo rather than through loadRewardVideoAd.
     */
    private RewardAdvertisingUtils rewardAdvertisingUtils=new RewardAdvertisingUtils(activity,"YOUR_REWARD_AD_SLOT_ID",19) {
        @Override
        public void onAdCloseListener() {
            LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"RewardAdvertisingUtils,onAdCloseListener start!");
            EventBus.getDefault().post(new RefreshMine());//刷新主页数据
        }
    };
    /**
     * The list passed here is the one onHolder reads through list.size() to find the last row.
     */
    public TaskcenterListAdapter(List<TaskCenterListBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public ViewHolder onCreateHolder() {
        // The row is inflated with a null parent and without attaching it, so the RecyclerView
        // attaches it later.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_list_taskcenter, null, false));
    }

    @Override
    public void onHolder(ViewHolder holder, TaskCenterListBean bean, int position) {
        // The label is drawn through the custom view's setMyText, which takes the label, the
        // number 4 and the main colour.
        holder.listviewTaskcenterTaskLabe.setMyText(bean.task_label,4, ContextCompat.getColor(activity,R.color.maincolor));
        holder.listviewTaskcenterTaskDesc.setText(bean.task_desc);
        // Both branches are needed because holders are reused. A divider hidden for the last row
        // must be shown again when the holder is bound to another position.
        if (position==list.size()-1){
            holder.listviewTaskcenterLine.setVisibility(View.GONE);
        }else {
            holder.listviewTaskcenterLine.setVisibility(View.VISIBLE);
        }
        //观看1分钟的视频
        if (Integer.parseInt(bean.task_id)==9||Integer.parseInt(bean.task_id)==19) {
            if (Integer.parseInt(bean.task_id)==9){
                boolean isFirstTime=false;
                // 使用正则表达式提取数字字符串
                Pattern pattern = Pattern.compile("\\d+");
                Matcher matcher = pattern.matcher(bean.task_label);
                if (matcher.find()) {
                    String isDigit= matcher.group();
                    LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"task_id=9,isDigit:"+isDigit);
                    if (isDigit.equals("0")){
                        isFirstTime=true;
                    }
                }
                LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"task_id=9,isFirstTime:"+isFirstTime);
                if (isFirstTime){
                    holder.listviewTaskcenterStatus.setTextColor(ContextCompat.getColor(activity,R.color.maincolor));
                    holder.listviewTaskcenterStatus.setText(LanguageUtil.getString(activity,R.string.item_go_success));
                    // The "go" and "done" styles differ in which of the last two colour arguments
                    // carries a colour and which is 0.
                    holder.listviewTaskcenterStatus.setBackground(MyShape.setMyshapeStroke(activity,20,20,20,20,1,ContextCompat.getColor(activity,R.color.maincolor),0));
                }else {
                    holder.listviewTaskcenterStatus.setText(LanguageUtil.getString(activity,R.string.item_yiwancheng));
                    holder.listviewTaskcenterStatus.setBackground(MyShape.setMyshapeStroke(activity,20,20,20,20,1,0,ContextCompat.getColor(activity,R.color.gray_cc)));
                    holder.listviewTaskcenterStatus.setTextColor(ContextCompat.getColor(activity,R.color.white));
                }
                LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"task_id=9,video for minute!");

                // Registers a listener on the single advertisingUtils shared by the adapter. A
                // status of 0 shows "done", and any other value shows "go". runOnUiThread posts
                // the view changes to the UI thread, so the callback may arrive on any thread.
                advertisingUtils.setOnTimerChangeListener(new AdvertisingUtils.OnTimerChangeListener() {
                    @Override
                    public void onTimerChange(int status) {

                        LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"task_id=9,status:"+status);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if (status==0){
                                    LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"task_id=9,status : 0");
                                    holder.listviewTaskcenterStatus.setText(LanguageUtil.getString(activity,R.string.item_yiwancheng));
                                    holder.listviewTaskcenterStatus.setBackground(MyShape.setMyshapeStroke(activity,20,20,20,20,1,0,ContextCompat.getColor(activity,R.color.gray_cc)));
                                    holder.listviewTaskcenterStatus.setTextColor(ContextCompat.getColor(activity,R.color.white));
                                }else {
                                    LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"task_id=9,status : 1");
                                    holder.listviewTaskcenterStatus.setTextColor(ContextCompat.getColor(activity,R.color.maincolor));
                                    holder.listviewTaskcenterStatus.setText(LanguageUtil.getString(activity,R.string.item_go_success));
                                    holder.listviewTaskcenterStatus.setBackground(MyShape.setMyshapeStroke(activity,20,20,20,20,1,ContextCompat.getColor(activity,R.color.maincolor),0));
                                }
                            }
                        });
                    }
                });

                //看激励视频
                holder.listviewTaskcenterStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"task_id=9,look video!");
                        // The displayed text acts as the task's state. Only a tap while the view
                        // reads "go" does anything. The view is switched to "done" before the ad
                        // calls, so further taps do nothing until the timer callback or a new bind
                        // sets it back to "go".
                        if (LanguageUtil.getString(activity,R.string.item_go_success).equals(holder.listviewTaskcenterStatus.getText().toString().trim())){
                            LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"task_id=9,show reward!");
                            holder.listviewTaskcenterStatus.setText(LanguageUtil.getString(activity,R.string.item_yiwancheng));
                            holder.listviewTaskcenterStatus.setBackground(MyShape.setMyshapeStroke(activity,20,20,20,20,1,0,ContextCompat.getColor(activity,R.color.gray_cc)));
                            holder.listviewTaskcenterStatus.setTextColor(ContextCompat.getColor(activity,R.color.white));
                            // signUpLookVideoForMinute is called before the ad is loaded. The
                            // string argument is a tag that identifies this task in the helper.
                            advertisingUtils.signUpLookVideoForMinute();
                            advertisingUtils.loadRewardVideoAd("task_id=9,lookvideo");
                        }
                    }
                });
                // The interval timer is started only when task_state is 0. Any other state leaves
                // the timer alone.
                if (bean.task_state==0) {
                    LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"task_id=9,task_state:"+bean.task_state);
                    advertisingUtils.startIntervalTimer();
                }
            }else {
                // Task 19 repeats the task 9 logic, but with rewardAdvertisingUtils, its own log
                // tags, and showRewardVideo as the final call.
                boolean isFirstTime=false;
                // 使用正则表达式提取数字字符串
                Pattern pattern = Pattern.compile("\\d+");
                Matcher matcher = pattern.matcher(bean.task_label);
                if (matcher.find()) {
                    String isDigit= matcher.group();
                    LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"task_id=19,isDigit:"+isDigit);
                    if (isDigit.equals("0")){
                        isFirstTime=true;
                    }
                }
                LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"task_id=19,isFirstTime:"+isFirstTime);
                if (isFirstTime){
                    holder.listviewTaskcenterStatus.setTextColor(ContextCompat.getColor(activity,R.color.maincolor));
                    holder.listviewTaskcenterStatus.setText(LanguageUtil.getString(activity,R.string.item_go_success));
                    holder.listviewTaskcenterStatus.setBackground(MyShape.setMyshapeStroke(activity,20,20,20,20,1,ContextCompat.getColor(activity,R.color.maincolor),0));
                }else {
                    holder.listviewTaskcenterStatus.setText(LanguageUtil.getString(activity,R.string.item_yiwancheng));
                    holder.listviewTaskcenterStatus.setBackground(MyShape.setMyshapeStroke(activity,20,20,20,20,1,0,ContextCompat.getColor(activity,R.color.gray_cc)));
                    holder.listviewTaskcenterStatus.setTextColor(ContextCompat.getColor(activity,R.color.white));
                }
                LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"task_id=19,video for minute!");

                // Like the task 9 listener, this one is set on the single rewardAdvertisingUtils
                // each time a task 19 row is bound.
                rewardAdvertisingUtils.setOnTimerChangeListener(new RewardAdvertisingUtils.OnTimerChangeListener() {
                    @Override
                    public void onTimerChange(int status) {

                        LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"task_id=19,status:"+status);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if (status==0){
                                    LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"task_id=19,status : 0");
                                    holder.listviewTaskcenterStatus.setText(LanguageUtil.getString(activity,R.string.item_yiwancheng));
                                    holder.listviewTaskcenterStatus.setBackground(MyShape.setMyshapeStroke(activity,20,20,20,20,1,0,ContextCompat.getColor(activity,R.color.gray_cc)));
                                    holder.listviewTaskcenterStatus.setTextColor(ContextCompat.getColor(activity,R.color.white));
                                }else {
                                    LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"task_id=19,status : 1");
                                    holder.listviewTaskcenterStatus.setTextColor(ContextCompat.getColor(activity,R.color.maincolor));
                                    holder.listviewTaskcenterStatus.setText(LanguageUtil.getString(activity,R.string.item_go_success));
                                    holder.listviewTaskcenterStatus.setBackground(MyShape.setMyshapeStroke(activity,20,20,20,20,1,ContextCompat.getColor(activity,R.color.maincolor),0));
                                }
                            }
                        });
                    }
                });

                //看激励视频
                holder.listviewTaskcenterStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"task_id=19,look video!");
                        // Same text-as-state check as task 9. The tap does nothing unless the view
                        // currently reads "go".
                        if (LanguageUtil.getString(activity,R.string.item_go_success).equals(holder.listviewTaskcenterStatus.getText().toString().trim())){
                            LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"task_id=19,show reward!");
                            holder.listviewTaskcenterStatus.setText(LanguageUtil.getString(activity,R.string.item_yiwancheng));
                            holder.listviewTaskcenterStatus.setBackground(MyShape.setMyshapeStroke(activity,20,20,20,20,1,0,ContextCompat.getColor(activity,R.color.gray_cc)));
                            holder.listviewTaskcenterStatus.setTextColor(ContextCompat.getColor(activity,R.color.white));
                            rewardAdvertisingUtils.signUpLookVideoForMinute();
                            // Shows the reward video directly after signing up, in the same order
                            // as task 9.
                            rewardAdvertisingUtils.showRewardVideo();
                        }
                    }
                });
                // As with task 9, the timer starts only for task_state 0.
                if (bean.task_state==0) {
                    LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"task_id=19,task_state:"+bean.task_state);
                    rewardAdvertisingUtils.startIntervalTimer();
                }
            }

        }else {
            // For ordinary tasks, only states 0 and 1 are handled. For any other value, the status
            // view keeps the text, style and listener from the holder's previous bind.
            if (bean.task_state==0){
                holder.listviewTaskcenterStatus.setTextColor(ContextCompat.getColor(activity,R.color.maincolor));
                holder.listviewTaskcenterStatus.setText(LanguageUtil.getString(activity,R.string.item_go_success));
                holder.listviewTaskcenterStatus.setBackground(MyShape.setMyshapeStroke(activity,20,20,20,20,1,ContextCompat.getColor(activity,R.color.maincolor),0));
                // The click listener is set only for state 0. A recycled holder bound later with
                // state 1 has this listener cleared.
                holder.listviewTaskcenterStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // What the click does is decided by the bean itself, through taskCenter
                        // with the activity.
                        bean.taskCenter(activity);
                    }
                });
            }else if (bean.task_state==1){
                // Clearing the listener stops a reused holder, last bound to a state 0 row or to
                // task 9 or 19, from reacting to taps on a completed task.
                holder.listviewTaskcenterStatus.setOnClickListener(null);
                holder.listviewTaskcenterStatus.setText(LanguageUtil.getString(activity,R.string.item_yiwancheng));
                holder.listviewTaskcenterStatus.setBackground(MyShape.setMyshapeStroke(activity,20,20,20,20,1,0,ContextCompat.getColor(activity,R.color.gray_cc)));
                holder.listviewTaskcenterStatus.setTextColor(ContextCompat.getColor(activity,R.color.white));
            }
        }

    }
    /**
     * Row view holder for this adapter. Its annotated fields are assigned by
     * TaskcenterListAdapter$ViewHolder_ViewBinding when that class is constructed with this holder
     * and its root view.
     */
    class ViewHolder extends BaseRecViewHolder {

        @BindView(R.id.listview_taskcenter_task_labe)
        SizeAnmotionTextview listviewTaskcenterTaskLabe;
        @BindView(R.id.listview_taskcenter_task_desc)
        TextView listviewTaskcenterTaskDesc;
        @BindView(R.id.listview_taskcenter_status)
        TextView listviewTaskcenterStatus;
        @BindView(R.id.listview_taskcenter_line)
        View listviewTaskcenterLine;

        ViewHolder(View itemView) {
            super(itemView);

        }
    }
}
