/*
 * Base ListView adapter that hands each row's item and a newly inflated view to getOwnView. The
 * item count is cached at construction and refreshed only in notifyDataSetChanged, so changes to
 * the list must be followed by that call before getCount reflects them.
 */
package com.ixnevo.shipin.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Activity activity;
    protected LayoutInflater inflater;
    protected List<T> items;
    protected int count;
    int selectedIndex;

    public BaseListAdapter(Activity activity, List<T> items) {
        super();
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.items = items;
        // items must be non-null; its size is recorded here.
        this.count = items.size();
    }

    public abstract View getOwnView(int position, T object, View convertView, ViewGroup parent);

    public abstract int getViewByRes();

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T entity = items.get(position);
        // A new view is inflated from getViewByRes on each call instead of reusing convertView;
        // when it returns 0, null is passed and the subclass builds its own view.
        return getOwnView(position, entity, getViewByRes() != 0 ? LayoutInflater.from(activity).inflate(getViewByRes(), null) : null, parent);
    }

    @Override
    public void notifyDataSetChanged() {
        count = items.size();
        super.notifyDataSetChanged();
    }
}
