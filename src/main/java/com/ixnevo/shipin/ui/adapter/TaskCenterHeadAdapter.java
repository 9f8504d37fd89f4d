/*
 * Renders a row of daily sign-in cells from TaskCenterBean.TaskSingList items. Each cell shows its
 * label and award. Each cell's ring colors follow its own status, while its left and right
 * connector colors come from its position compared with the zero-based index stored in totalday.
 * Visibility rules give the first cell no left connector, and the last cell no right connector
 * plus an image in place of the award.
 */
package com.ixnevo.shipin.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseRecAdapter;
import com.ixnevo.shipin.base.BaseRecViewHolder;
import com.ixnevo.shipin.model.TaskCenterBean;
import com.ixnevo.shipin.ui.utils.MyShape;

import java.util.List;

public class TaskCenterHeadAdapter extends BaseRecAdapter<TaskCenterBean.TaskSingList, TaskCenterHeadAdapter.ViewHolder> {
    /**
     * Holds the same Activity that is passed to the base class.
     */
    public Activity activity;
    public List<TaskCenterBean.TaskSingList> list;
    /**
     * Zero-based index of the last day counted as reached, compared against each cell's position.
     */
    public int totalday;

    public TaskCenterHeadAdapter(Activity activity, List<TaskCenterBean.TaskSingList> list,int totalday) {
        super(list, activity);
        this.activity = activity;
        this.list = list;
        // Converts a day count to an index; for example, a count of 3 gives 2, and a count of 0
        // gives -1, which makes every position greater, so all connectors turn light gray.
        this.totalday = totalday -1;
    }

    @Override
    public TaskCenterHeadAdapter.ViewHolder onCreateHolder() {
        return new TaskCenterHeadAdapter.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_taskcenter_sing, null, false));
    }

    @Override
    public void onHolder(TaskCenterHeadAdapter.ViewHolder holder, TaskCenterBean.TaskSingList bean, int position) {
        holder.itemSingDayTv.setText(bean.label);
        // Concatenating with an empty string turns award into text before it is shown.
        holder.itemSingIntegerTv.setText(bean.award + "");
        // Status 1 gets the success badge and main-color rings, and any other value gets the gray
        // style.
        if (bean.status == 1) {
            holder.itemSingIntegerLayout.setBackgroundResource(R.mipmap.icon_sing_sucess);
            holder.itemSingOutside.setBackground(MyShape.setMyshape(90, 90, 90, 90, ContextCompat.getColor(activity, R.color.maincolor)));
            holder.itemSingInside.setBackground(MyShape.setMyshape(90, 90, 90, 90, ContextCompat.getColor(activity, R.color.white)));
        } else {
            holder.itemSingIntegerLayout.setBackgroundResource(R.mipmap.icon_sing_no);
            holder.itemSingOutside.setBackground(MyShape.setMyshape(90, 90, 90, 90, ContextCompat.getColor(activity, R.color.lightgray1)));
            holder.itemSingInside.setBackground(MyShape.setMyshape(90, 90, 90, 90, ContextCompat.getColor(activity, R.color.gray)));
        }
        // With totalday 2, positions 0 and 1 get both connectors in the main color, position 2
        // gets a main-color left and a gray right, and positions 3 and later get both gray.
        if(position == totalday){
            holder.itemSingLeft.setBackground(MyShape.setMyshape(0, ContextCompat.getColor(activity, R.color.maincolor)));
            holder.itemSingRight.setBackground(MyShape.setMyshape(0, ContextCompat.getColor(activity, R.color.lightgray1)));
        }else if(position<totalday){
            holder.itemSingLeft.setBackground(MyShape.setMyshape(0, ContextCompat.getColor(activity, R.color.maincolor)));
            holder.itemSingRight.setBackground(MyShape.setMyshape(0, ContextCompat.getColor(activity, R.color.maincolor)));
        }else if(position > totalday) {
            holder.itemSingLeft.setBackground(MyShape.setMyshape(0, ContextCompat.getColor(activity, R.color.lightgray1)));
            holder.itemSingRight.setBackground(MyShape.setMyshape(0, ContextCompat.getColor(activity, R.color.lightgray1)));
        }
        // The first cell hides its left connector; the last cell hides its right connector and
        // shows the image instead of the award. Visibility is reset first so recycled holders
        // start from the middle-cell look.
        holder.itemSingLeft.setVisibility(View.VISIBLE);
        holder.itemSingRight.setVisibility(View.VISIBLE);
        holder.item_sing_img.setVisibility(View.GONE);
        holder.itemSingIntegerLayout.setVisibility(View.VISIBLE);
        if (position == 0) {
            holder.itemSingLeft.setVisibility(View.INVISIBLE);
        } else if (position == list.size() -1) {
            holder.itemSingRight.setVisibility(View.INVISIBLE);
            holder.item_sing_img.setVisibility(View.VISIBLE);
            holder.itemSingIntegerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor before onHolder can use them.
     */
    class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_sing_integer_tv)
        TextView itemSingIntegerTv;
        @BindView(R.id.item_sing_integer_layout)
        RelativeLayout itemSingIntegerLayout;
        @BindView(R.id.item_sing_left)
        View itemSingLeft;
        @BindView(R.id.item_sing_outside)
        ImageView itemSingOutside;
        @BindView(R.id.item_sing_inside)
        ImageView itemSingInside;
        @BindView(R.id.item_sing_right)
        View itemSingRight;
        @BindView(R.id.item_sing_day_tv)
        TextView itemSingDayTv;
        @BindView(R.id.item_sing_img)
        ImageView item_sing_img;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
