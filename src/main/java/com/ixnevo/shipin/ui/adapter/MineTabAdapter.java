/*
 * Fills header bar tabs from AppIntent items. Each tab gets its title. The tab whose action is
 * "message" shows a message icon and a round dot when its num is not "0". Every other tab shows
 * its num as text and hides the icon.
 */
package com.ixnevo.shipin.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseListAdapter;
import com.ixnevo.shipin.model.AppIntent;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.MyShape;

import java.util.List;

public class MineTabAdapter extends BaseListAdapter<AppIntent> {

    /**
     * The same list as the items given to the base class, read here by position.
     */
    public List<AppIntent> list;

    public MineTabAdapter(Activity activity, List<AppIntent> items) {
        super(activity, items);
        list = items;
    }

    @Override
    public View getOwnView(int position, AppIntent item, View convertView, ViewGroup parent) {

        // A new holder is bound to the supplied convertView on each call, so the caller must pass
        // the item_mine_head_bar view.
        ViewHolder holder = new ViewHolder(convertView);
        holder.itemMineHeadBarTitle.setText(list.get(position).title);

        // action and num are compared as strings, and calling equals on them throws if either is
        // null.
        if (item.action.equals("message")) {
            // num is text, not a number. Example: "3" shows the dot and "0" hides it, while "00"
            // would still show it.
            if (!item.num.equals("0")) {
                holder.item_mine_message_circle.setVisibility(View.VISIBLE);
                holder.item_mine_message_circle.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 10.0F),
                        ImageUtil.dp2px(activity, 10.0F), ImageUtil.dp2px(activity, 10.0F),
                        ImageUtil.dp2px(activity, 10.0F), ContextCompat.getColor(activity, R.color.maincolor)));
            } else {
                holder.item_mine_message_circle.setVisibility(View.GONE);
            }
            holder.itemMineHeadBarMessageImage.setVisibility(View.VISIBLE);
            // The message tab clears the text, so a count set on this view for another tab does
            // not stay visible.
            holder.itemMineHeadBarDes.setText("");
        } else {
            holder.itemMineHeadBarMessageImage.setVisibility(View.GONE);
            holder.itemMineHeadBarDes.setText(list.get(position).num);
        }
        return convertView;
    }

    @Override
    public int getViewByRes() {
        return R.layout.item_mine_head_bar;
    }

    class ViewHolder {
        @BindView(R.id.item_mine_head_bar_title)
        TextView itemMineHeadBarTitle;
        @BindView(R.id.item_mine_head_bar_line)
        View itemMineHeadBarLine;
        @BindView(R.id.item_mine_head_bar_des)
        TextView itemMineHeadBarDes;
        @BindView(R.id.item_mine_head_bar_message_image)
        ImageView itemMineHeadBarMessageImage;
        @BindView(R.id.item_mine_message_circle)
        View item_mine_message_circle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
