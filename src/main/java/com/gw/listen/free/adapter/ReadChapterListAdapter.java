/*
 * Lists a book's chapters for the reader as names only, highlighting the chapter whose name equals
 * mUrl and recolouring rows for night mode. setData replaces the list and changeColor sets the
 * highlighted name, each followed by a full rebind. Row taps are forwarded to a listener with the
 * bound position. changeState rewrites one chapter's state and changeState2 stores a total and
 * progress, and both rebind all rows.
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
import com.gw.listen.free.bean.CatalogBean;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;
import com.gw.listen.free.utils.read.ReadConfig;

import java.util.List;

public class ReadChapterListAdapter extends RecyclerView.Adapter<ReadChapterListAdapter.ViewHolderMore> {

    private final Context context;
    private final LayoutInflater layoutInflater;
    private List<CatalogBean.DataBean.ChapterArrayBean> dataList;
    private OnItemClickListener listener;
    private OnItemClickListener listener2;
    private long size;
    private long mProgress;
    /**
     * The chapter name to highlight; while it is null, no row matches.
     */
    private String mUrl;

    public ReadChapterListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<CatalogBean.DataBean.ChapterArrayBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList != null && dataList.size() > 0 ? dataList.size() : 0;
    }

    @Override
    public ViewHolderMore onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderMore(layoutInflater.inflate(R.layout.readchapter_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderMore holder, final int position) {
        if (dataList != null && dataList.size() > 0) {
            CatalogBean.DataBean.ChapterArrayBean data = dataList.get(position);
            // The position is captured at bind time; the full rebind after each data change keeps
            // it current.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(view, position);
                    }
                }
            });


            // The name text is set before colouring, and every bind sets a colour, so recycled
            // rows never keep a stale highlight.
            holder.tv_name.setText(data.getChaptername());

            // Night mode from ReadConfig.getNightModel uses white for unselected names and hides
            // the divider, while day mode uses color_333 and shows it; the selected chapter is
            // color_FFFF7D10 in both.
            if (ReadConfig.getNightModel()) {
                if (data.getChaptername().equals(mUrl)) {
                    holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_FFFF7D10));
                } else {
                    holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
                }
                holder.view_Line.setVisibility(View.GONE);
            } else {
                if (data.getChaptername().equals(mUrl)) {
                    holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_FFFF7D10));
                } else {
                    holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_333));
                }
                holder.view_Line.setVisibility(View.VISIBLE);
            }


        }

    }

    public class ViewHolderMore extends RecyclerView.ViewHolder {
        private View itemView;
        ImageView img_load;
        TextView tv_name;
        View view_Line;

        public ViewHolderMore(View itemView) {
            super(itemView);
            this.itemView = itemView;
            img_load = itemView.findViewById(R.id.img_load);
            view_Line = itemView.findViewById(R.id.view_Line);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    public void setOnItemClickListener2(OnItemClickListener l) {
        this.listener2 = l;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.listener = l;
    }

    /**
     * Writes the new state into the chapter at position, which must be within a list already
     * passed to setData, then rebinds all rows.
     */
    public void changeState(String state, int position) {
        dataList.get(position).setSate(state);
        notifyDataSetChanged();
    }

    public void changeState2(long total, long progress) {
        this.mProgress = progress;
        this.size = total;
        notifyDataSetChanged();
    }

    /**
     * Sets the highlighted chapter name and rebinds, so the old highlight clears.
     */
    public void changeColor(String url) {
        this.mUrl = url;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
