/*
 * Base RecyclerView adapter that owns the item list and inflation, leaving layout choice, holder
 * creation and row binding to subclasses. onCreateViewHolder inflates the id from setLayoutId for
 * the view type and hands the view to getViewHolder. Binding looks up the item at the position and
 * passes it to bindData, switching to the payload overload when partial-update payloads are
 * present.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsRVAdapter<T, Holder extends AbsHolder> extends RecyclerView.Adapter<Holder> {
    protected List<T> mData = new ArrayList<>();
    protected Context mContext;

    /**
     * The list is kept by reference, not copied. TAG becomes the simple class name, e.g.
     * a.b.FooAdapter gives FooAdapter.
     */
    public AbsRVAdapter(Context context, List<T> data) {
        this.mData = data;
        this.mContext = context;
        String[] array = getClass().getName().split("\\.");
        TAG = array[array.length - 1];
    }

    /**
     * mData keeps the empty list from its initializer, so getItemCount returns 0 until a subclass
     * fills it.
     */
    public AbsRVAdapter(Context context) {
        this.mContext = context;
    }

    protected String TAG;
    Holder holder;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(setLayoutId(viewType), parent, false);
        holder = getViewHolder(view, viewType);
        return holder;
    }

    protected abstract Holder getViewHolder(View view, int viewType);

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        bindData(holder, position, mData.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position, List<Object> payloads) {
        if (payloads == null || payloads.isEmpty()) {
            bindData(holder, position, mData.get(position));
        } else {
            bindData(holder, position, mData.get(position), payloads);
        }
    }

    protected void bindData(Holder holder, int position, T data, List<Object> payloads) {

    }

    protected abstract void bindData(Holder holder, int position, T data);

    /**
     * 选择是什么布局来显示此视图
     *
     * @param viewType
     * @return
     */
    protected abstract int setLayoutId(int viewType);

    public Context getContext() {
        return mContext;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return mData != null && mData.size() != 0 ? mData.size() : 0;
    }
}
