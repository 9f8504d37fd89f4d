/*
 * Bundles an int PRODUCT with a SCROLL_Y int, a STATUS flag and a TextView reference, all public.
 * Each of the three constructors fills a different subset. Fields a constructor skips keep their
 * defaults of 0, false or null, so SCROLL_Y is 0 in the TextView form and textView is null in the
 * other two.
 */
package com.ixnevo.shipin.eventbus;

import android.widget.TextView;

public class StoreScrollStatus {
    public int PRODUCT;
    /**
     * Callback type that receives a whole StoreScrollStatus instance; nothing in this class
     * implements or calls it.
     */
    public interface StoreScrollStatusInterface{
        void  StoreScrollStatusListener(StoreScrollStatus storeScrollStatus);
    }

    public int SCROLL_Y;

    public boolean STATUS;

    public TextView textView;

    public StoreScrollStatus(int PRODUCT, int SCROLL_Y) {
        this.PRODUCT = PRODUCT;
        this.SCROLL_Y = SCROLL_Y;
    }

    public StoreScrollStatus(int PRODUCT, boolean STATUS, TextView textView) {
        this.PRODUCT = PRODUCT;
        this.STATUS = STATUS;
        this.textView = textView;
    }

    public StoreScrollStatus(int PRODUCT, boolean STATUS, int SCROLL_Y) {
        this.PRODUCT = PRODUCT;
        this.STATUS = STATUS;
        this.SCROLL_Y = SCROLL_Y;
    }
}
