package com.ixnevo.shipin.ui.view;

import android.view.View;

/**
 * Click on a MarqueeTextView; position is the index of the text shown.
 */
public interface MarqueeTextViewClickListener {
    void onClick(View view, int position);
}
