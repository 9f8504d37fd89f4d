package com.ixnevo.shipin.ui.view.screcyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with header views, pull-down refresh and paging: when the last item shows and
 * loading more is on, the listener is asked for the next page and a spinner row shows until
 * loadMoreComplete.
 */
public class SCRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH_HEADER = -10001;
    private static final int TYPE_FOOTER = -10002;
    private static final int TYPE_HEADER_BASE = -20000;

    private final List<View> headerViews = new ArrayList<>();
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    // Set by setAdapter(adapter, true): the list comes in pages
    private boolean paging;
    private boolean refreshing;
    private boolean loadingData;

    private FrameLayout refreshHeader;
    private ProgressBar refreshProgress;
    private FrameLayout footer;
    private ProgressBar footerProgress;

    private float lastY = -1;
    private float pullDistance;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private final Runnable loadMoreCheck = new Runnable() {
        @Override
        public void run() {
            checkLoadMore();
        }
    };

    public SCRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SCRecyclerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SCRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new FrameLayout(context);
        refreshProgress = newSpinner(context);
        refreshHeader.addView(refreshProgress);
        footer = new FrameLayout(context);
        footerProgress = newSpinner(context);
        footer.addView(footerProgress);
    }

    private ProgressBar newSpinner(Context context) {
        ProgressBar progressBar = new ProgressBar(context);
        int size = (int) (30 * context.getResources().getDisplayMetrics().density);
        int margin = (int) (10 * context.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.CENTER);
        lp.setMargins(0, margin, 0, margin);
        progressBar.setLayoutParams(lp);
        progressBar.setVisibility(GONE);
        return progressBar;
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        setAdapter(adapter, false);
    }

    /**
     * With paging true the list asks for more pages and shows a spinner row below the items.
     */
    public void setAdapter(Adapter adapter, boolean paging) {
        this.paging = paging;
        if (wrapAdapter != null) {
            wrapAdapter.release();
            wrapAdapter = null;
        }
        if (adapter == null) {
            super.setAdapter(null);
            return;
        }
        wrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        adjustSpanSize();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        adjustSpanSize();
    }

    public void addHeaderView(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setPullRefreshEnabled(boolean enabled) {
        if (pullRefreshEnabled == enabled) {
            return;
        }
        pullRefreshEnabled = enabled;
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            footerProgress.setVisibility(GONE);
        }
    }

    public void refreshComplete() {
        refreshing = false;
        refreshProgress.setVisibility(GONE);
    }

    public void loadMoreComplete() {
        loadingData = false;
        footerProgress.setVisibility(GONE);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Also called from layout, where the adapter may not be touched: check afterwards
        removeCallbacks(loadMoreCheck);
        post(loadMoreCheck);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    private void checkLoadMore() {
        if (loadingListener == null || wrapAdapter == null || !paging || !loadingMoreEnabled || loadingData || refreshing) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int dataCount = wrapAdapter.adapter.getItemCount();
        if (dataCount == 0) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (lastVisible >= wrapAdapter.headerCount() + dataCount - 1) {
            loadingData = true;
            footerProgress.setVisibility(VISIBLE);
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                pullDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getRawY();
                if (lastY >= 0 && isOnTop()) {
                    pullDistance += y - lastY;
                } else {
                    pullDistance = 0;
                }
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                // Pulled down far enough from the top of the list: refresh
                if (pullDistance > 64 * getResources().getDisplayMetrics().density) {
                    startRefresh();
                }
                lastY = -1;
                pullDistance = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                pullDistance = 0;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The first row shows from its top (the refresh row is 0 high, so canScrollVertically won't do).
     */
    private boolean isOnTop() {
        if (getChildCount() == 0) {
            return true;
        }
        View first = getChildAt(0);
        return getChildAdapterPosition(first) == 0 && first.getTop() >= getPaddingTop();
    }

    private void startRefresh() {
        LayoutManager layoutManager = getLayoutManager();
        if (!pullRefreshEnabled || loadingListener == null || refreshing || wrapAdapter == null
                || layoutManager == null || !layoutManager.canScrollVertically()) {
            return;
        }
        refreshing = true;
        refreshProgress.setVisibility(VISIBLE);
        scrollToPosition(0);
        loadingListener.onRefresh();
    }

    /**
     * In a grid the refresh, header and footer rows take the whole width.
     */
    private void adjustSpanSize() {
        LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager) || wrapAdapter == null) {
            return;
        }
        final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        GridLayoutManager.SpanSizeLookup current = gridLayoutManager.getSpanSizeLookup();
        final GridLayoutManager.SpanSizeLookup inner = current instanceof WrapSpanSizeLookup
                ? ((WrapSpanSizeLookup) current).inner : current;
        gridLayoutManager.setSpanSizeLookup(new WrapSpanSizeLookup(inner) {
            @Override
            public int getSpanSize(int position) {
                if (wrapAdapter == null || wrapAdapter.isDataPosition(position)) {
                    return inner.getSpanSize(wrapAdapter == null ? position : position - wrapAdapter.headerCount());
                }
                return gridLayoutManager.getSpanCount();
            }
        });
    }

    private abstract static class WrapSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        final GridLayoutManager.SpanSizeLookup inner;

        WrapSpanSizeLookup(GridLayoutManager.SpanSizeLookup inner) {
            this.inner = inner;
        }
    }

    private static boolean isReservedType(int viewType) {
        return viewType == TYPE_REFRESH_HEADER || viewType == TYPE_FOOTER || viewType <= TYPE_HEADER_BASE;
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Puts the refresh row and header views before the caller's items and the spinner row after
     * them, passing the caller's change notices on at the shifted positions.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter adapter;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + headerCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition + headerCount(), toPosition + headerCount());
            }
        };

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(observer);
        }

        void release() {
            adapter.unregisterAdapterDataObserver(observer);
        }

        int refreshCount() {
            return pullRefreshEnabled ? 1 : 0;
        }

        int headerCount() {
            return refreshCount() + headerViews.size();
        }

        boolean isDataPosition(int position) {
            int data = position - headerCount();
            return data >= 0 && data < adapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            return headerCount() + adapter.getItemCount() + (paging ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < refreshCount()) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < headerCount()) {
                return TYPE_HEADER_BASE - (position - refreshCount());
            }
            if (isDataPosition(position)) {
                return adapter.getItemViewType(position - headerCount());
            }
            return TYPE_FOOTER;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new SimpleViewHolder(fullWidth(refreshHeader));
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(fullWidth(footer));
            }
            if (viewType <= TYPE_HEADER_BASE) {
                return new SimpleViewHolder(headerViews.get(TYPE_HEADER_BASE - viewType));
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        private View fullWidth(View view) {
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return view;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (isDataPosition(position) && !isReservedType(holder.getItemViewType())) {
                adapter.onBindViewHolder(holder, position - headerCount());
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (isDataPosition(position) && !isReservedType(holder.getItemViewType())) {
                adapter.onBindViewHolder(holder, position - headerCount(), payloads);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!isReservedType(holder.getItemViewType())) {
                adapter.onViewRecycled(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (!isReservedType(holder.getItemViewType())) {
                adapter.onViewAttachedToWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!isReservedType(holder.getItemViewType())) {
                adapter.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            adapter.onAttachedToRecyclerView(recyclerView);
            adjustSpanSize();
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
