/*
 * Lists messages as rows showing title, content and publish time, taken from a MessagesBean list.
 * Data arrives only through setPages, which keeps the given list and redraws. A row tap goes to
 * the OnItemClickListener set through setOnItemClickListener, along with the row position. Taps
 * are dropped while no listener is set.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.utils.OnItemClickListener;
import com.elrelia.app.ui.beans.reflexbean.MessagesSucBean;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.HomeActivityViewHolder> {

    private final LayoutInflater layoutInflater;

    private List<MessagesSucBean.MessagesBean> pages;
    private OnItemClickListener listener;
    private Context context;


    /**
     * Keeps the caller's list itself rather than a copy. Null is allowed and shows no rows.
     */
    public void setPages(List<MessagesSucBean.MessagesBean> messagelist) {
        this.pages = messagelist;
        notifyDataSetChanged();
    }


    public MessageListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.message_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final HomeActivityViewHolder holder, final int position) {
        // With no data the text views are left unchanged. getItemCount then reports zero rows, so
        // normal binding does not reach this branch.
        if (pages == null || pages.size() <= 0) {

        } else {
            MessagesSucBean.MessagesBean dataDTO = pages.get(position);
            holder.tv_name.setText(dataDTO.getTitle());
            holder.tv_context.setText(dataDTO.getContent());
            // A null time clears whatever text the recycled view already showed.
            if (dataDTO.getPublish_time() != null) {
                holder.tv_time.setText(dataDTO.getPublish_time());
            } else {
                holder.tv_time.setText("");
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time. The notifyDataSetChanged in
                // setPages rebinds rows and refreshes it.
                if (listener != null) listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // With null or empty data there are no rows.
        return pages != null && pages.size() > 0 ? pages.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {

        private View itemView;

        TextView tv_name;
        TextView tv_context;
        TextView tv_time;


        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_context = (TextView)itemView.findViewById(R.id.tv_context);
            tv_time = (TextView)itemView.findViewById(R.id.tv_time);
        }
    }

}
