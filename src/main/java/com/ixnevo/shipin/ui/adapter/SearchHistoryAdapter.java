/*
 * Shows search history strings, putting each one into the text view of an item_searchhistory row.
 */
package com.ixnevo.shipin.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseListAdapter;

import java.util.List;

public class SearchHistoryAdapter extends BaseListAdapter<String> {

    public SearchHistoryAdapter(Activity activity, List<String> lists) {
        super(activity,lists);
    }

    @Override
    public View getOwnView(int position, String item, View convertView, ViewGroup parent) {
        // convertView is used directly, so it must already be inflated from the layout that
        // getViewByRes returns.
        TextView textView = convertView.findViewById(R.id.item_searchhistory_text);
        textView.setText(item);
        return convertView;
    }

    @Override
    public int getViewByRes() {
        return R.layout.item_searchhistory;
    }
}
