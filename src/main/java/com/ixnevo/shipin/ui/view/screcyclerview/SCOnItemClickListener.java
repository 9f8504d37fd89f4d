package com.ixnevo.shipin.ui.view.screcyclerview;

/**
 * Callback for taps on items addressed by group and child position.
 */
public interface SCOnItemClickListener<T> {
    void OnItemClickListener(int groupPosition, int childPosition, T data);
    void OnItemLongClickListener(int groupPosition, int childPoistion, T data);
}
