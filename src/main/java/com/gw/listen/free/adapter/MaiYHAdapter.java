/*
 * Lists room members in a RecyclerView, showing an avatar, the user id and two action labels in
 * each row. mutedIds records which user ids have had their mute label toggled on, so the label
 * text survives holder recycling. Binding reads the set, and the tv_jy click handler updates it
 * together with the visible text. Taps on tv_xm go to the listener from setOnItemClickListener,
 * and taps on tv_jy go to the one from setOnItemClickListener2.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gw.listen.free.R;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;
import com.gw.listen.free.utils.live.MemberEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MaiYHAdapter extends RecyclerView.Adapter<MaiYHAdapter.HomeActivityViewHolder> {
    private final Context context;
    private final LayoutInflater layoutInflater;
    private List<MemberEntity> dataList;
    private OnItemClickListener listener;
    private OnItemClickListener listener2;
    private boolean flag;
    /**
     * The set is keyed by userId rather than by position, so the state follows the member if the
     * list is reordered or replaced through setData. Members with equal ids share one entry.
     */
    private final Set<Object> mutedIds = new HashSet<>();

    public MaiYHAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<MemberEntity> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (dataList == null || dataList.size() == 0) {
            return 0;
        } else {
            return dataList.size();
        }
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.mayh_item_layout, parent, false);
        return new HomeActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HomeActivityViewHolder holder, final int position) {
        if (dataList != null && dataList.size() > 0) {
            Glide.with(context).load(dataList.get(position).userAvatar).into(holder.img);
            holder.tv_name.setText(dataList.get(position).userId);
            // The label text is derived from mutedIds on each bind, so a recycled holder never
            // keeps another member's label.
            holder.tv_jy.setText(mutedIds.contains(dataList.get(position).userId) ? "取消静音" : "静音");
        }
        // The key is captured once per bind, so the click handler toggles the entry for the member
        // this holder showed when it was bound.
        final Object muteKey = dataList.get(position).userId;
        holder.tv_xm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(v, position);
            }
        });
        holder.tv_jy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener2 is called before the toggle, so it runs while mutedIds still holds the
                // state from before this tap.
                if (listener2 != null) listener2.onItemClick(v, position);


                // Toggle the mute label
                if (mutedIds.remove(muteKey)) {
                    flag = false;
                    holder.tv_jy.setText("静音");
                } else {
                    flag = true;
                    mutedIds.add(muteKey);
                    holder.tv_jy.setText("取消静音");
                }

            }
        });
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        ImageView img;
        ImageView img_isVip;
        TextView tv_name;
        TextView tv_xm;
        TextView tv_jy;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // The layout's img_head view is cached in the img field.
            img = (ImageView) itemView.findViewById(R.id.img_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_xm = (TextView) itemView.findViewById(R.id.tv_xm);
            tv_jy = (TextView) itemView.findViewById(R.id.tv_jy);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public void setOnItemClickListener2(OnItemClickListener listener2) {
        this.listener2 = listener2;
    }


}
