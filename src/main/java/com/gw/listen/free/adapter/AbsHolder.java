package com.gw.listen.free.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of {@link AbsRVAdapter}: subclasses look up their row's views from itemView.
 */
public abstract class AbsHolder extends RecyclerView.ViewHolder {

    public AbsHolder(View itemView) {
        super(itemView);
    }
}
