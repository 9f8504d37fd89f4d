/*
 * Base RecyclerView holder that binds ButterKnife-annotated fields of subclasses to views inside
 * the item view when constructed.
 */
package com.ixnevo.shipin.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class BaseRecViewHolder extends RecyclerView.ViewHolder {
    public BaseRecViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
