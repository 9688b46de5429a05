/*
 * Drives a RecyclerView of rows inflated from adapter_jokes_layout. The bind step sets only a tap
 * listener that reports the row's position, and no entry field reaches the view. setData swaps the
 * list of SelectJsBean and rebinds, and changeState records a position and rebinds every row.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.beans.SelectJsBean;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;

import java.util.List;

public class JokesListAdapter extends RecyclerView.Adapter<JokesListAdapter.HomeActivityViewHolder> {
    private final Context context;
    private OnItemClickListener listener;
    private final LayoutInflater layoutInflater;
    private List<SelectJsBean> dataList;
    private int selectorPosition;

    public void setData(List<SelectJsBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public JokesListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.adapter_jokes_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeActivityViewHolder holder, final int position) {
        // The data check has an empty body, so rows look the same whether or not a list is set.
        if (dataList != null && dataList.size() > 0) {

        }
        // The tap listener is rebuilt on each bind and reads the listener field at tap time, so a
        // listener set later still receives taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // Shows 100 placeholder rows while no data is set
        return dataList != null && dataList.size() != 0 ? dataList.size() : 100;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public void changeState(int position) {
        selectorPosition = position;
        notifyDataSetChanged();
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView img_select;
        private View itemView;

        /**
         * The holder keeps only the root view. tv_name and img_select are never looked up here and
         * stay null.
         */
        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
