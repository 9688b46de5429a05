/*
 * Shows the chapter rows handed in by setData. That call replaces the list and redraws every row.
 * Each bind looks the chapter's name up in DBController's table by the download's URI and formats
 * its size with FileUtil. Taps are passed out with the row's position: a tap on the row goes to
 * listener and a tap on the delete button to listener2. The owner acts on those taps and then
 * calls setData again.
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
import com.gw.listen.free.simple.db.DBController;
import com.gw.listen.free.simple.domain.MyBusinessInfLocal;
import com.gw.listen.free.simple.util.FileUtil;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;
import com.ixuea.android.downloader.domain.DownloadInfo;

import java.sql.SQLException;
import java.util.List;

/**
 * The downloaded chapters of one book: each row shows the chapter's name (kept by DBController
 * under its URL) and its size. A tap on the row goes to the first listener, a tap on its delete
 * button to the second.
 */
public class DownDetailLoadedAdapter extends RecyclerView.Adapter<DownDetailLoadedAdapter.HomeActivityViewHolder> {
    /**
     * Only its application context is handed to DBController.
     */
    private final Context context;
    private final LayoutInflater layoutInflater;
    /**
     * Null until setData; getItemCount then counts zero rows.
     */
    private List<DownloadInfo> dataList;
    /**
     * Either listener may be unset, and then its taps are ignored.
     */
    private OnItemClickListener listener;
    private OnItemClickListener listener2;

    public DownDetailLoadedAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<DownloadInfo> dataList) {
        this.dataList = dataList;
        // Every visible row rebinds, so each row reads its name from the database again.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener2(OnItemClickListener listener) {
        this.listener2 = listener;
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.old_item_down_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeActivityViewHolder holder, final int position) {
        DownloadInfo info = dataList.get(position);
        // The name stays empty when no record matches or the query throws; the size is still
        // shown.
        String name = "";
        try {
            // The URI is the key the chapter's record is stored under.
            MyBusinessInfLocal local = DBController.getInstance(context.getApplicationContext()).findMyDownloadInfoById(info.getUri());
            if (local != null) {
                name = local.getName();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        holder.tv_name.setText(name);
        holder.tv_size.setText(FileUtil.formatFileSize(info.getSize()));
        // Each bind sets new listeners over the ones a recycled holder had, so a tap reports the
        // position of the row the holder shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener2 != null) {
                    listener2.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Views are looked up once per holder and reused on every bind.
     */
    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_size;
        ImageView img_delete;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_size = itemView.findViewById(R.id.tv_size);
            img_delete = itemView.findViewById(R.id.img_delete);
        }
    }
}
