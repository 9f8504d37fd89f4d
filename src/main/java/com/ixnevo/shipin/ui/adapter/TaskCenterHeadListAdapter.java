/*
 * Builds each row of a task-center sign-in list from a TaskCenterBean.TaskSingList item: day
 * label, award text, and colored oval and connector backgrounds. getOwnView binds a ViewHolder to
 * the row view it receives and colors the award circle by the item's status. It then colors the
 * left and right connectors by comparing the row's position with currentPosition, which is fixed
 * at construction. Finally, it hides the outer connectors at the list ends and swaps the award
 * circle for an image on the last row. getViewByRes names the row layout resource.
 */
package com.ixnevo.shipin.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseListAdapter;
import com.ixnevo.shipin.model.TaskCenterBean;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.utils.MyShape;

import java.util.List;

/**
 * 任务中心签到列表
 */

public class TaskCenterHeadListAdapter extends BaseListAdapter<TaskCenterBean.TaskSingList> {
    private static final String TAG = TaskCenterHeadListAdapter.class.getSimpleName();
    /**
     * Index that splits the connector colors. Earlier rows are fully in the sign color, this row
     * only on its left, and later rows not at all. It is only set in the constructor.
     */
    int currentPosition;

    public TaskCenterHeadListAdapter(Activity activity, List<TaskCenterBean.TaskSingList> items, int currentPosition) {
        super(activity, items);
        this.currentPosition = currentPosition;
    }

    @Override
    public View getOwnView(int position, TaskCenterBean.TaskSingList singList, View convertView, ViewGroup parent) {
        // Views are looked up again on every call, including for a recycled convertView, and that
        // same view is what the method returns.
        ViewHolder holder = new ViewHolder(convertView);
        holder.itemSingDayTv.setText(singList.label);
        // String concatenation turns award into its text form before it is passed to setText.
        holder.itemSingIntegerTv.setText(singList.award + "");
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "label:" + singList.label + ",award:" + singList.award + ",status:" + singList.status);
        // Status 1 gives white text on a sign-colored circle with a white inner dot. Any other
        // status, including 0, gives sign-colored text on a light gray circle with a gray inner
        // dot.
        if (singList.status == 1) {
            holder.itemSingIntegerTv.setTextColor(Color.WHITE);
            holder.itemSingIntegerLayout.setBackground(MyShape.setMyshapeOVAL(ContextCompat.getColor(activity, R.color.maincolor_sign)));
            holder.itemSingOutside.setBackground(MyShape.setMyshapeOVAL(ContextCompat.getColor(activity, R.color.maincolor_sign)));
            holder.itemSingInside.setBackground(MyShape.setMyshapeOVAL(ContextCompat.getColor(activity, R.color.white)));
        } else {
            holder.itemSingIntegerTv.setTextColor(ContextCompat.getColor(activity, R.color.maincolor_sign));
            holder.itemSingIntegerLayout.setBackground(MyShape.setMyshapeOVAL(ContextCompat.getColor(activity, R.color.grayt_F4)));
            holder.itemSingOutside.setBackground(MyShape.setMyshapeOVAL(ContextCompat.getColor(activity, R.color.grayt_F4)));
            holder.itemSingInside.setBackground(MyShape.setMyshapeOVAL(ContextCompat.getColor(activity, R.color.gray)));
        }

        // Example with currentPosition 2: rows 0 and 1 get both connectors in the sign color. Row
        // 2 gets a sign-colored left connector and a gray right one. Rows 3 and higher get both
        // connectors gray.
        if (position == currentPosition) {
            holder.itemSingLeft.setBackground(MyShape.setMyshape(0, ContextCompat.getColor(activity, R.color.maincolor_sign)));
            holder.itemSingRight.setBackground(MyShape.setMyshape(0, ContextCompat.getColor(activity, R.color.lightgray1)));
        } else if (position < currentPosition) {
            holder.itemSingLeft.setBackground(MyShape.setMyshape(0, ContextCompat.getColor(activity, R.color.maincolor_sign)));
            holder.itemSingRight.setBackground(MyShape.setMyshape(0, ContextCompat.getColor(activity, R.color.maincolor_sign)));
        } else if (position > currentPosition) {
            holder.itemSingLeft.setBackground(MyShape.setMyshape(0, ContextCompat.getColor(activity, R.color.lightgray1)));
            holder.itemSingRight.setBackground(MyShape.setMyshape(0, ContextCompat.getColor(activity, R.color.lightgray1)));

        }

        // The first row has no left neighbor and the last row has no right one, so that connector
        // is hidden. With one item only the first branch runs. A recycled row is reset to the
        // default visibility first.
        holder.itemSingLeft.setVisibility(View.VISIBLE);
        holder.itemSingRight.setVisibility(View.VISIBLE);
        holder.item_sing_img.setVisibility(View.GONE);
        holder.itemSingIntegerLayout.setVisibility(View.VISIBLE);
        if (position == 0) {
            holder.itemSingLeft.setVisibility(View.INVISIBLE);
        } else if (position == items.size() - 1) {
            holder.itemSingRight.setVisibility(View.INVISIBLE);
            // On the last row, the image view takes the place of the award circle.
            holder.item_sing_img.setVisibility(View.VISIBLE);
            holder.itemSingIntegerLayout.setVisibility(View.GONE);
        }
        // The row passed in is returned with its views updated, and no new view is created here.
        return convertView;
    }

    @Override
    public int getViewByRes() {
        // Layout used for every row of this list.
        return R.layout.item_taskcenter_sing;
    }

    /**
     * Plain holder for one row's views, filled by ButterKnife through the generated ViewBinding
     * class. It keeps no other state.
     */
    class ViewHolder {
        @BindView(R.id.item_sing_day_tv)
        TextView itemSingDayTv;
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
        @BindView(R.id.item_sing_img)
        ImageView item_sing_img;


        ViewHolder(View view) {
            // The Unbinder returned by bind is discarded, so the binding's unbind is never called
            // from here.
            ButterKnife.bind(this, view);
        }
    }


}
