/*
 * Shows actors grouped into labelled sections in a recycler list. Each row shows the section
 * label, a More control and a grid of that section's actors, backed by a new ActorAdapter. Tapping
 * More opens ActorListActivity for the section's area, and tapping a grid cell opens
 * PublicActivity with that actor's works title. Rows whose actor list is null or empty hide the
 * grid.
 */
package com.ixnevo.shipin.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseRecAdapter;
import com.ixnevo.shipin.base.BaseRecViewHolder;
import com.ixnevo.shipin.model.Actor;
import com.ixnevo.shipin.model.ActorListItem;
import com.ixnevo.shipin.ui.activity.ActorListActivity;
import com.ixnevo.shipin.ui.activity.PublicActivity;
import com.ixnevo.shipin.ui.view.AdaptionGridViewNoMargin;
import com.ixnevo.shipin.utils.LanguageUtil;

import java.util.List;

public class ActorListAdapter extends BaseRecAdapter<ActorListItem, ActorListAdapter.ViewHolder> {
    public ActorListAdapter(Activity mContext, List<ActorListItem> mList) {
        super(mList, mContext);
    }


    @Override
    public ActorListAdapter.ViewHolder onCreateHolder() {
        // Every row uses the item_actor_list layout.
        return new ActorListAdapter.ViewHolder(getViewByRes(R.layout.item_actor_list));
    }


    @Override
    public void onHolder(final ActorListAdapter.ViewHolder holder, final ActorListItem item, int position) {
        holder.itemActorListLable.setText(item.getArea_label());
        if ((item.getActors() != null) && (!item.getActors().isEmpty())) {
            // A new child adapter is built on every bind, wrapping this section's actor list
            // directly.
            final ActorAdapter actorAdapter = new ActorAdapter(activity, 0, item.getActors());
            holder.itemActorListMore.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // ClickTime is shared by all rows, so a More tap on any row within 800ms of
                    // the last accepted tap is dropped. For example, after an accepted tap at
                    // 1000ms, a tap at 1700ms (gap 700) is ignored. A tap at 1900ms (gap 900) is
                    // accepted, because ClickTime moves only on accepted taps.
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - ActorListAdapter.this.ClickTime <= 800L) {
                        return;
                    }
                    ActorListAdapter.this.ClickTime = currentTime;
                    Intent intent = new Intent();
                    intent.setClass(ActorListAdapter.this.activity, ActorListActivity.class);
                    intent.putExtra("title", item.getArea_label());
                    // The area ID is passed as a String built by concatenation, so the receiving
                    // activity must read it as a String extra.
                    intent.putExtra("area_id", item.getArea_id() + "");
                    ActorListAdapter.this.activity.startActivity(intent);
                }
            });
            holder.itemActorListAdaptionGridViewNoMargin.setAdapter(actorAdapter);
            holder.itemActorListAdaptionGridViewNoMargin.setVisibility(View.VISIBLE);
            holder.itemActorListAdaptionGridViewNoMargin.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                // Here position is the tapped grid cell, which shadows the row position. It
                // indexes the same actor list that the grid adapter shows.
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent();
                    Actor actor = (Actor)item.getActors().get(position);
                    intent.setClass(ActorListAdapter.this.activity, PublicActivity.class);
                    intent.putExtra("title", actor.getActor_name() + LanguageUtil.getString(ActorListAdapter.this.activity, R.string.actor_works));
                    intent.putExtra("actor_id", actor.getActor_id() + "");
                    // OPTION is passed as the int 4 alongside actor_id as a String. Unlike the
                    // More tap, these taps are not debounced.
                    intent.putExtra("OPTION", 4);
                    ActorListAdapter.this.activity.startActivity(intent);
                }
            });
        } else {
            // The grid is hidden here and set back to VISIBLE when a reused holder binds a
            // section with actors.
            holder.itemActorListAdaptionGridViewNoMargin.setVisibility(View.GONE);
        }

    }

    class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_actor_list_lable)
        TextView itemActorListLable;
        @BindView(R.id.View)
        View View;
        @BindView(R.id.list_mine_list_right)
        ImageView listMineListRight;
        @BindView(R.id.item_actor_list_more)
        LinearLayout itemActorListMore;
        @BindView(R.id.item_actor_list_AdaptionGridViewNoMargin)
        AdaptionGridViewNoMargin itemActorListAdaptionGridViewNoMargin;
        ViewHolder(View view) {
            super(view);
        }
    }
}
