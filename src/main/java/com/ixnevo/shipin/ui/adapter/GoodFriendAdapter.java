/*
 * Shows a list of friend entries, each row displaying the nickname and creation-time text of one
 * GoodFriendListBean. onCreateHolder inflates the item layout for each row. onHolder copies the
 * two strings into the views that ButterKnife bound in the holder.
 */
package com.ixnevo.shipin.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseRecAdapter;
import com.ixnevo.shipin.base.BaseRecViewHolder;
import com.ixnevo.shipin.model.GoodFriendBean;

import java.util.List;

public class GoodFriendAdapter extends BaseRecAdapter<GoodFriendBean.GoodFriendListBean, GoodFriendAdapter.ViewHolder>{

    public GoodFriendAdapter(List<GoodFriendBean.GoodFriendListBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public ViewHolder onCreateHolder() {
        // With a null root, the layout_* attributes on the item's root view are ignored, and
        // RecyclerView falls back to its default layout params.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_promote_friend, null));
    }

    @Override
    public void onHolder(ViewHolder holder, GoodFriendBean.GoodFriendListBean goodFriendListBean, int i) {
        holder.itemPromoteTitle.setText(goodFriendListBean.nickname);
        // created_at is shown exactly as received, with no date formatting.
        holder.itemPromoteTime.setText(goodFriendListBean.created_at);
    }

    class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_promote_title)
        TextView itemPromoteTitle;
        @BindView(R.id.item_promote_time)
        TextView itemPromoteTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
