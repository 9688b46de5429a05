/*
 * Shows search suggestions, each as a book name and an approximate result count. setPages copies
 * the given items into the adapter's own list, which starts empty and is never null, and then
 * redraws all rows. A tap goes to the OnItemClickListener with the row position when a listener is
 * set.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.bean.SearchMhBean;
import com.gw.listen.free.utils.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MoHuSearchAdapter extends RecyclerView.Adapter<MoHuSearchAdapter.HomeActivityViewHolder> {

    private final LayoutInflater layoutInflater;
    /**
     * Starts as an empty list so getItemCount works before any data arrives. setPages refills this
     * same object.
     */
    private List<SearchMhBean.DataBean> pages = new ArrayList<>();
    private OnItemClickListener listener;
    private Context context;
    private String bookname;

    public MoHuSearchAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Clears and then adds, so later edits to the caller's list do not reach the adapter. A null
     * data throws NullPointerException from addAll after the old items have already been cleared.
     */
    public void setPages(List<SearchMhBean.DataBean> data) {
        this.pages.clear();
        pages.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Stores the search text in bookname and asks every row to bind again.
     */
    public void setTextColer(String search) {
        this.bookname = search;
        notifyDataSetChanged();
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.mohu_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final HomeActivityViewHolder holder, final int position) {
        if (pages == null || pages.size() <= 0) {

        } else {
            String bookname = pages.get(position).getBookname();
            holder.search_name.setText(bookname);
            // Builds the count line around getNum. For example, a count of 12 gives 约12个结果,
            // meaning about 12 results.
            holder.tv_dsjg.setText("约" + pages.get(position).getNum() + "个结果");

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return pages != null && pages.size() > 0 ? pages.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {

        private View itemView;
        TextView search_name;//书名
        TextView tv_dsjg;//结果个数


        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            search_name = (TextView) itemView.findViewById(R.id.search_name);
            tv_dsjg = (TextView) itemView.findViewById(R.id.tv_dsjg);
        }

    }
}
