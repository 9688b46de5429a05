/*
 * Lists music tracks in a RecyclerView and marks one row as current by coloring its name and
 * duration. setData replaces the tracks, changeColor moves the marked row and changeState2 records
 * a total and a progress value. All three call notifyDataSetChanged, so every visible row is
 * rebound. A tap reports the row's position to the listener from setOnItemClickListener, and a
 * long press reports it to the one from setOnItemClickListener2.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.bean.MusicListBean;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;

import java.util.List;

public class LiveMusicAdapter extends RecyclerView.Adapter<LiveMusicAdapter.ViewHolderMore> {
    private final Context context;
    private final LayoutInflater layoutInflater;
    private List<MusicListBean.DataBean.InfoBean> dataList;
    private OnItemClickListener listener;
    private OnItemClickListener listener2;
    private String mUrl;
    private long mProgress;
    private long size;
    /**
     * Index of the marked row. The default -1 matches no position, so no row is marked until
     * changeColor is called.
     */
    private int mPostion = -1;

    public LiveMusicAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<MusicListBean.DataBean.InfoBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList != null && dataList.size() > 0 ? dataList.size() : 0;
    }

    @Override
    public ViewHolderMore onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.music_adapter_item, parent, false);
        return new ViewHolderMore(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolderMore more, final int position) {
        if (dataList != null && dataList.size() > 0) {
            MusicListBean.DataBean.InfoBean bean = dataList.get(position);
            more.tv_name.setText(bean.getMusic_name());
            // String concatenation shows the duration as its raw value, with no time formatting.
            more.tv_time.setText(bean.getDuration() + "");
            // Both texts are recolored in both branches because recycled holders keep the colors
            // of their previous row. For changeColor(4), row 4 shows both texts in color_FF663C
            // and the other rows in color_333, and changeColor(-1) clears the mark.
            if (position == mPostion) {
                more.tv_name.setTextColor(context.getResources().getColor(R.color.color_FF663C));
                more.tv_time.setTextColor(context.getResources().getColor(R.color.color_FF663C));
            } else {
                more.tv_name.setTextColor(context.getResources().getColor(R.color.color_333));
                more.tv_time.setTextColor(context.getResources().getColor(R.color.color_333));
            }
            // The position is captured at bind time. It stays correct because every change to the
            // data or to the marked row rebinds all rows.
            more.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onItemClick(v, position);
                }
            });
            more.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener2 != null) listener2.onItemClick(v, position);
                    // Returning true consumes the long press, so releasing the finger does not
                    // also fire the click listener for the same position.
                    return true;
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        // Every position reports the same id, 0.
        return 0;
    }


    public class ViewHolderMore extends RecyclerView.ViewHolder {
        private View itemView;
        TextView tv_time;
        TextView tv_name;

        public ViewHolderMore(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener2(OnItemClickListener listener2) {
        this.listener2 = listener2;
    }


    /**
     * Stores the total and the progress, then rebinds every visible row, so each call redraws the
     * whole visible list.
     */
    public void changeState2(long all, long progress) {
        mProgress = progress;
        size = all;
        notifyDataSetChanged();
    }

    /**
     * A position outside the list, such as -1, leaves no row marked.
     */
    public void changeColor(int position) {
        mPostion = position;
        notifyDataSetChanged();
    }
}
