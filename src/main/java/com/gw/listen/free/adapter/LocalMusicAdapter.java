/*
 * Lists local Song entries in a RecyclerView, each row showing a name, a duration, a play icon and
 * a selection icon. Row state lives on each Song object (isPlaying, isSelect and isSelect2), so
 * the adapter and its caller share the same list and flags, and onBindViewHolder only reads them
 * to pick icons. Tapping a row flips isSelect2 and reports it through the listener from
 * setOnItemClickListener1. Tapping the play icon flips isPlaying and reports it through the
 * listener from setOnItemClickListener. The click handlers change flags without notifying, so the
 * icons only change at the next rebind, for example after setData, changeColor or changeState2.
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
import com.gw.listen.free.bean.Song;
import com.gw.listen.free.utils.clicklistener.ItemClickListener;
import com.gw.listen.free.utils.live.LocalMusicUtils;

import java.util.List;

public class LocalMusicAdapter extends RecyclerView.Adapter<LocalMusicAdapter.ViewHolderMore> {
    private final Context context;
    private final LayoutInflater layoutInflater;
    private List<Song> dataList;
    private ItemClickListener listener;
    private ItemClickListener listener2;
    private String mUrl;
    private long mProgress;
    private long size;
    private int mPostion = -1;

    public LocalMusicAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<Song> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList != null && dataList.size() > 0 ? dataList.size() : 0;
    }

    @Override
    public ViewHolderMore onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.music_location_item, parent, false);
        return new ViewHolderMore(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolderMore more, final int position) {
        if (dataList != null && dataList.size() > 0) {
            more.tv_name.setText(dataList.get(position).name);
            // The raw duration passes through LocalMusicUtils.formatTime before it is shown.
            more.tv_time.setText(LocalMusicUtils.formatTime(dataList.get(position).duration) + "");
            // The icon is set in both branches so a recycled holder never keeps another song's
            // play state.
            if (dataList.get(position).isPlaying) {
                more.img_play.setBackground(context.getResources().getDrawable(R.mipmap.img_local_start));
            } else {
                more.img_play.setBackground(context.getResources().getDrawable(R.mipmap.img_local_stop));
            }
            // isSelect takes precedence over isSelect2. A song with both flags true shows
            // img_yixiazai, one with only isSelect2 shows img_quxiazai, and one with neither flag
            // shows img_noxiazai.
            if (dataList.get(position).isSelect) {
                more.totalCheck.setBackground(context.getResources().getDrawable(R.mipmap.img_yixiazai));
            } else if (dataList.get(position).isSelect2) {
                more.totalCheck.setBackground(context.getResources().getDrawable(R.mipmap.img_quxiazai));
            } else {
                more.totalCheck.setBackground(context.getResources().getDrawable(R.mipmap.img_noxiazai));
            }
            more.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Already downloaded items cannot be toggled
                    if (dataList.get(position).isSelect) {
                        return;
                    }
                    // The flag is flipped before the listener is called, so the listener receives
                    // the new value. For a song whose isSelect2 is false, a tap sets it to true
                    // and passes true.
                    if(dataList.get(position).isSelect2){
                        dataList.get(position).setSelect2(false);
                    }else {
                        dataList.get(position).setSelect2(true);
                    }
                    if (listener != null) listener.onItemClick(v, position, dataList.get(position).isSelect2);
                }
            });

            more.img_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click handler reads the adapter's current list field, so it checks again
                    // here in case setData replaced the list after the row was bound.
                    if (dataList != null && dataList.size() > 0) {
                        if (dataList.get(position).isPlaying()) {
                            dataList.get(position).setPlaying(false);
                        } else {
                            dataList.get(position).setPlaying(true);
                        }
                        // The listener receives the already flipped isPlaying value. For a playing
                        // song, a tap sets the flag to false and passes false.
                        if (listener2 != null)
                            listener2.onItemClick(v, position, dataList.get(position).isPlaying);
                    }
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    public class ViewHolderMore extends RecyclerView.ViewHolder {
        private View itemView;
        ImageView img_play;
        TextView tv_name;
        TextView tv_time;
        ImageView totalCheck;

        public ViewHolderMore(View itemView) {
            super(itemView);
            this.itemView = itemView;
            img_play = (ImageView) itemView.findViewById(R.id.img_play);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            totalCheck = (ImageView) itemView.findViewById(R.id.totalCheck);
        }
    }

    /**
     * Registers the row-tap listener, which receives the new isSelect2 value.
     */
    public void setOnItemClickListener1(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Despite the plain name, this registers the play-icon listener, which is stored as listener2
     * and receives the new isPlaying value.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener2 = listener;
    }


    /**
     * Rebinds all rows, which also redraws the icons for flags that the click handlers changed.
     */
    public void changeState2(long all, long progress) {
        mProgress = progress;
        size = all;
        notifyDataSetChanged();
    }

    /**
     * Rebinds all rows, which also refreshes the play and selection icons from the Song flags.
     */
    public void changeColor(int position) {
        mPostion = position;
        notifyDataSetChanged();
    }
}
