/*
 * Fills rows of an about-us list from AppIntent entries using the item_aboutus_list layout. For
 * each row it binds a fresh ViewHolder to the supplied layout and shows the title. It then picks
 * between a text value and an arrow image depending on the entry's action.
 */
package com.ixnevo.shipin.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseListAdapter;
import com.ixnevo.shipin.model.AppIntent;

import java.util.List;

public class AboutUsAdapter extends BaseListAdapter<AppIntent> {
    public AboutUsAdapter(Activity mContext, List mList) {
        super(mContext, mList);
    }

    @Override
    public View getOwnView(int mPosition, AppIntent mapApp, View mLayout, ViewGroup parent) {
        // A new holder is bound on every call, so the view lookups run again for each row
        // rendered.
        ViewHolder holder = new ViewHolder(mLayout);
        holder.item_about_title.setText(mapApp.title);//标题
        // Action "url" or "update" shows only the arrow image; any other action shows content as
        // text and hides the arrow.
        if (mapApp.action.equals("url") || mapApp.action.equals("update")) {
            holder.itemAboutIndex.setVisibility(View.GONE);
            holder.itemAboutGoImg.setVisibility(View.VISIBLE);
        } else {
            holder.itemAboutIndex.setVisibility(View.VISIBLE);
            holder.itemAboutIndex.setText(mapApp.content);
            holder.itemAboutGoImg.setVisibility(View.GONE);
        }

        // Only the final row of the base adapter's items hides view_03. With five items, that is
        // position 4.
        if (mPosition==items.size()-1){
            holder.view_03.setVisibility(View.GONE);
        }
        return mLayout;
    }

    @Override
    public int getViewByRes() {
        return R.layout.item_aboutus_list;
    }

    class ViewHolder {

        @BindView(R.id.item_about_index)
        TextView itemAboutIndex;
        /**
         * 标题
         */
        @BindView(R.id.item_about_title)
        TextView item_about_title;

        @BindView(R.id.item_about_go_img)
        ImageView itemAboutGoImg;

        @BindView(R.id.activity_about_user)
        RelativeLayout activityAboutUser;

        @BindView(R.id.view_03)
        View view_03;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
