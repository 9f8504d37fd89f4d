/*
 * A generic RecyclerView adapter base class that subclasses fill in with two hooks. onCreateHolder
 * builds each holder, and onHolder binds its data. After each bind, the adapter attaches click and
 * long-click handlers to the nickname view. Those handlers pass the bound position and its list
 * item to the shared listener. The item count may include addSzie extra rows beyond the list, and
 * the constructor pre-computes a common item width and height for subclasses.
 */
package com.ixnevo.shipin.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.utils.ScreenSizeUtils;

import java.util.List;

public abstract class CommentRecAdapter<T, K extends BaseRecViewHolder> extends RecyclerView.Adapter<K> {
    private static final String TAG = "CommentRecAdapter";

    public long ClickTime;

    public Activity activity;
    public List<T> list;
    public int NoLinePosition = -1;
    /**
     * Extra rows counted after the list items; their positions run from list.size() upward.
     */
    private int addSzie;
    protected int itemWidth;
    protected int itemHeight;
    public interface OnItemClickListener<T>{
        void OnItemClickListener(View v, int type, int position, T data);
        void OnItemLongClickListener(View v, int type, int position, T data);
    }
    /**
     * When null, bindListener attaches no handlers at all.
     */
    public OnItemClickListener BasescOnItemClickListener;
    public abstract void onHolder(K holder, List<T> list, int position);

    public abstract K onCreateHolder();

    /**
     * The handlers capture the position given at bind time rather than reading it when clicked.
     * The type argument passed to the listener is always 0.
     */
    private void bindListener(final K holder, final int position) {
        if (BasescOnItemClickListener != null) {
            if (holder == null) {
                return;
            }
            // Only this one child view receives handlers, so a layout without it gets no click
            // handling.
            View item = holder.itemView.findViewById(R.id.activity_Book_info_content_comment_item_nickname);
            if (item == null) {
                return;
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int align = 0;
                    // Extra rows past the list end are ignored, because list.get would throw for
                    // them.
                    if (position >= list.size()) {
                        return;
                    }
                    BasescOnItemClickListener.OnItemClickListener(v, align, position, list.get(position));
                }
            });
            item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int align = 0;
                    if (position >= list.size()) {
                        // The long click is consumed even on extra rows where no callback runs.
                        return true;
                    }
                    BasescOnItemClickListener.OnItemLongClickListener(v, align, position, list.get(position));
                    return true;
                }
            });
        }
    }

    public List<T> getData() {
        return list;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 even when extra rows were requested.
        return list == null ? 0 : list.size() + addSzie;
    }

    public CommentRecAdapter(List<T> list, Activity activity){
        this.list = list;
        this.activity = activity;
        //通用item的宽高  宽度是 (屏幕宽度 - 20dp) * (208/705)
        itemWidth = (int)((ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 20.0f)) * 208.0f / 705.00f);
        itemHeight = (int)(((float)itemWidth)* 0.5714f);
    }

    public CommentRecAdapter(List<T> list, Activity activity, OnItemClickListener onItemClickListener){
        this(list, activity);
        this.BasescOnItemClickListener = onItemClickListener;
    }

    public CommentRecAdapter(List<T> list, Activity activity, int addSIze, OnItemClickListener onItemClickListener){
        // This delegates to the addSize constructor, so both the extra rows and the listener are
        // set.
        this(list, activity, addSIze);
        this.BasescOnItemClickListener = onItemClickListener;
    }
    public CommentRecAdapter(List<T> list, Activity activity, int addSize){
        this(list, activity);
        this.addSzie = addSize;
    }

    public View getViewByRes(int res){
        // With a null root, the layout's own root layout parameters are not applied.
        return LayoutInflater.from(activity).inflate(res, null);
    }

    public void setCommentRelyList(List<T> list){
        // This only replaces the reference, so callers must notify the adapter themselves before
        // the RecyclerView shows the new data.
        this.list = list;
    }

    public View getViewByRes(int res, ViewGroup parent){
        // Because a non-null parent is given, the inflated view is attached to it and
        // LayoutInflater returns the parent, not the new view.
        return LayoutInflater.from(activity).inflate(res, parent);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // onHolder is also called for extra rows, so subclasses must handle positions at or past
        // list.size().
        onHolder(holder, list, position);
        bindListener(holder, position);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both parent and viewType are ignored, so every row gets the same kind of holder.
        K holder = onCreateHolder();
        return holder;
    }
}
