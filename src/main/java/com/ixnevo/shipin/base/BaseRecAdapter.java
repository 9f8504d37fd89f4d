package com.ixnevo.shipin.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.view.screcyclerview.SCOnItemClickListener;
import com.ixnevo.shipin.utils.ScreenSizeUtils;

import java.util.List;

/**
 * RecyclerView adapter基类: subclasses make the holder and fill a row; a tap or long press on a row
 * goes to the listener with the row's position and item.
 */
public abstract class BaseRecAdapter<T, K extends BaseRecViewHolder> extends RecyclerView.Adapter<K> {

    public List<T> list;
    public Activity activity;
    public SCOnItemClickListener onItemClickListener;
    // Time of the last accepted tap, for subclasses that drop double taps.
    public long ClickTime;
    // The row that hides its divider; -1 for none.
    public int NoLinePosition = -1;
    // Common item size: (screen width - 20dp) * 208/705 wide, 4/7 of that high.
    protected int itemWidth;
    protected int itemHeight;
    // Sizes that subclasses work out for their own rows.
    protected int a, c;

    public BaseRecAdapter() {
    }

    public BaseRecAdapter(List<T> list, Activity activity) {
        this.list = list;
        this.activity = activity;
        itemWidth = (int) ((ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 20.0f)) * 208.0f / 705.00f);
        itemHeight = (int) (((float) itemWidth) * 0.5714f);
    }

    public BaseRecAdapter(List<T> list, Activity activity, SCOnItemClickListener onItemClickListener) {
        this(list, activity);
        this.onItemClickListener = onItemClickListener;
    }

    public abstract K onCreateHolder();

    public abstract void onHolder(K holder, T bean, int position);

    public View getViewByRes(int res) {
        return LayoutInflater.from(activity).inflate(res, null);
    }

    /**
     * Only swaps the reference; the caller must notify the adapter for the change to show.
     */
    public void setCommentRelyList(List<T> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateHolder();
    }

    /**
     * The row listener is set before onHolder, so a subclass that sets its own on the row view
     * replaces it.
     */
    @Override
    public void onBindViewHolder(@NonNull K holder, final int position) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.OnItemClickListener(0, position, list.get(position));
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemClickListener.OnItemLongClickListener(0, position, list.get(position));
                    return true;
                }
            });
        }
        onHolder(holder, list.get(position), position);
    }
}
