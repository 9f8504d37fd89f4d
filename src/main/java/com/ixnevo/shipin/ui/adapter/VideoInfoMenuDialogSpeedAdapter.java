/*
 * Shows the playback speed choices of a menu dialog as centered text rows. Each call to getOwnView
 * logs the item and builds a TextView in code. The TextView shows the item's text at 13 dp, in red
 * when the item is checked and in white otherwise.
 */
package com.ixnevo.shipin.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseListAdapter;
import com.ixnevo.shipin.model.VideoInfoMenuDialogSpeed;
import com.ixnevo.shipin.ui.utils.MyToash;

import java.util.List;

public class VideoInfoMenuDialogSpeedAdapter extends BaseListAdapter<VideoInfoMenuDialogSpeed> {
    public VideoInfoMenuDialogSpeedAdapter(Activity activity, List<VideoInfoMenuDialogSpeed> items) {
        super(activity, items);
    }
    public int OnClickPosition = 3;
    @Override
    public View getOwnView(int position, VideoInfoMenuDialogSpeed bean, View view, ViewGroup parent) {
        MyToash.Log("VideoSpeed", bean.Speed+"----------"+bean.text+"   ------   "+bean.ischeck);
        // A new TextView is made on every call and the passed view is not used, so row views are
        // never reused.
        TextView textView = new TextView(activity);
        textView.setText(bean.text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
        // The highlight depends only on the bean's ischeck flag; OnClickPosition is not read here.
        if (bean.ischeck){
            textView.setTextColor(ContextCompat.getColor(activity, R.color.red));
        }else {
            textView.setTextColor(Color.WHITE);
        }
        textView.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        return textView;
    }

    @Override
    public int getViewByRes() {
        // No layout resource is given, because getOwnView builds each row in code.
        return 0;
    }
}
