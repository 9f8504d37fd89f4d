/*
 * Binds VideoFindDeviceDialogFragment's three view fields to views found by id in source and
 * routes clicks on three views to the fragment's onClick. References to the clickable views are
 * kept so unbind can detach their listeners, clear the fragment's fields and drop the target. A
 * second unbind throws because the target is already cleared.
 */
package com.ixnevo.shipin.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.ui.view.LoadingView;

public class VideoFindDeviceDialogFragment_ViewBinding implements Unbinder {

    private VideoFindDeviceDialogFragment target;
    private View noFindView;
    private View toTipsView;
    private View cancelView;

    @UiThread
    public VideoFindDeviceDialogFragment_ViewBinding(VideoFindDeviceDialogFragment target, View source) {
        this.target = target;


        // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
        // names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_video_find_device_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.dialog_video_find_device_loading, "field 'loadingView'", LoadingView.class);
        // This view is both a field and a click target, so it is found once, then cast and wired.
        View view = Utils.findRequiredView(source, R.id.dialog_video_find_device_no_find, "field 'noFindTips' and method 'onClick'");
        target.noFindTips = Utils.castView(view, R.id.dialog_video_find_device_no_find, "field 'noFindTips'", TextView.class);
        noFindView = view;
        // Debouncing listener ignores a repeat click that arrives before the previous one is
        // handled, avoiding double dismiss or double posts.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_video_find_device_to_tips, "method 'onClick'");
        toTipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_video_find_device_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoFindDeviceDialogFragment target = this.target;
        // Clearing target first turns any repeated call into this exception instead of a null
        // dereference later.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.loadingView = null;
        target.noFindTips = null;

        // Listeners are removed so the views no longer reference the fragment through the
        // anonymous click classes.
        noFindView.setOnClickListener(null);
        noFindView = null;
        toTipsView.setOnClickListener(null);
        toTipsView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
