/*
 * Shows a RecyclerView list of download tasks, one row per DownloadInfo, combining each task's
 * live state with a chapter name that DBController looks up by the task's URI. setData hands in
 * the list. onBindViewHolder fills the name, then bindData attaches a download listener whose
 * onRefresh callback redraws the same row through refresh. refresh chooses the row layout from the
 * task's numeric status. On the completed status it also records the book through DownLoadDAO,
 * sets its h_state to "2" and posts EventBus events. Confirming the delete dialog reports the row
 * to the first ItemClickListener, and tapping the row reports it to the second.
 */
package com.gw.listen.free.simple.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.bean.DownloadDetailsBean;
import com.gw.listen.free.db.DownLoadDAO;
import com.gw.listen.free.simple.callback.MyDownloadListener;
import com.gw.listen.free.simple.db.DBController;
import com.gw.listen.free.simple.domain.MyBusinessInfLocal;
import com.gw.listen.free.simple.event.DownloadStatusChanged;
import com.gw.listen.free.simple.util.FileUtil;
import com.gw.listen.free.utils.AppUtils;
import com.gw.listen.free.utils.DialogUtils;
import com.gw.listen.free.utils.clicklistener.ItemClickListener;
import com.ixuea.android.downloader.domain.DownloadInfo;

import java.lang.ref.SoftReference;
import java.sql.SQLException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.HomeActivityViewHolder> {
    private Context context;
    /**
     * Stored by reference in setData, so clear() empties the caller's own list as well as the one
     * shown here.
     */
    private List<DownloadInfo> allDownloading;
    /**
     * Stays null if DBController.getInstance throws, because the constructor only prints the
     * exception.
     */
    private DBController dbController;
    /**
     * Chapter name looked up for the last completed task; it goes into the tag sent to
     * AppUtils.AddSpot.
     */
    private String chartName;

    private ItemClickListener listener;
    private ItemClickListener listener2;

    /**
     * Result of the duplicate-book search in refresh. It is one field shared by every row, and
     * each search overwrites it.
     */
    private boolean flag_Cf = false;

    public DownloadAdapter(Context context) {
        this.context = context;
        try {
            dbController = DBController.getInstance(context.getApplicationContext());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    /**
     * Replaces the whole list and redraws every row; a null list is allowed because getItemCount
     * then reports 0.
     */
    public void setData(List<DownloadInfo> allDownloading) {
        this.allDownloading = allDownloading;
        notifyDataSetChanged();
    }
    public void clear() {
        this.allDownloading.clear();
        notifyDataSetChanged();
    }
    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(LayoutInflater.from(context).inflate(
                R.layout.download_adapter_item, parent, false));
    }

    @Override
    public int getItemCount() {
        // Returns 0 for both a null list and an empty list, so nothing is bound until setData
        // supplies data.
        if (allDownloading != null && allDownloading.size() != 0) {
            return allDownloading.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(HomeActivityViewHolder holder, int position) {
        try {
            // When no stored record matches the URI, bindBaseInfo is skipped and a recycled row
            // keeps the name from its previous binding.
            MyBusinessInfLocal local = dbController.findMyDownloadInfoById(allDownloading.get(position).getUri());
            if (local != null) {
                holder.bindBaseInfo(local);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Runs whether or not the lookup above succeeded, so size, status and click handlers are
        // always refreshed for this position.
        holder.bindData(allDownloading.get(position), position, context);
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }
    public void setItemClickListener2(ItemClickListener listener) {
        this.listener2 = listener;
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_dxz;
        private final TextView tv_size;
        private final TextView tv_progress;
        private final TextView tv_status;
        private final ProgressBar pb;
        private final TextView tv_name;
        private final ImageView img_delete;
        private View itemView;
        /**
         * The task currently bound to this row; refresh and notifyDownloadStatus read their state
         * from it.
         */
        private DownloadInfo downloadInfo;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_dxz = itemView.findViewById(R.id.tv_dxz);
            //文件大小
            tv_size = itemView.findViewById(R.id.tv_size);
            //下载进度
            tv_progress = itemView.findViewById(R.id.tv_progress);
            //下载状态
            tv_status = itemView.findViewById(R.id.tv_status);
            //进度条
            pb = itemView.findViewById(R.id.pb);
            //章节名称
            tv_name = itemView.findViewById(R.id.tv_name);
            //删除
            img_delete = itemView.findViewById(R.id.img_delete);
        }

        /**
         * Wires one row to one task. It replaces the task's download listener, so the most recent
         * binding is the one that receives progress callbacks. It draws the size and status, then
         * sets the delete and row click handlers using the position captured at bind time.
         */
        public void bindData(final DownloadInfo downloadInfo, final int position, final Context context) {
            this.downloadInfo = downloadInfo;
            if (downloadInfo != null) {
                // The holder is held through a SoftReference, and onRefresh skips the redraw once
                // that reference has been cleared.
                downloadInfo.setDownloadListener(new MyDownloadListener(new SoftReference<Object>(this)) {
                    @Override
                    public void onRefresh() {
                        // Runs before the redraw, so on status 7 the stored record is already
                        // deleted when refresh posts its events.
                        notifyDownloadStatus();
                        if (getUserTag() != null && getUserTag().get() != null) {
                            HomeActivityViewHolder holder = (HomeActivityViewHolder) getUserTag().get();
                            holder.refresh(position);
                        }
                    }
                });
            }
            //文件大小
            String sizeText = AppUtils.bytes2kb(Long.valueOf(downloadInfo.getSize()));
            // For every status that refresh handles, this text is then replaced with
            // FileUtil.formatFileSize output. Only unhandled status codes keep this bytes2kb text.
            tv_size.setText(sizeText);
            //判断状态
            refresh(position);

            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the dialog's confirm button calls the first listener, passing the
                    // bind-time position and false.
                    DialogUtils.showDownloadedDialog(context, "是否要删除所选章节", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick(v, position, false);
                        }
                    },true);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap anywhere on the row goes straight to the second listener, with no
                    // dialog.
                    listener2.onItemClick(v, position, false);
                }
            });
        }

        /**
         * Selects the row display from the status code. Status 2 shows the percentage and posts
         * "Loding". Statuses 4 and 6 show the status text. Status 5 persists the finished book.
         * Statuses 1, 3 and 7 show the paused display and post "Pause". Any other code changes
         * nothing.
         */
        private void refresh(int position) {
            if (downloadInfo == null) {
                tv_size.setText(FileUtil.formatFileSize(downloadInfo.getSize()));
                pb.setProgress(0);
                tv_status.setText("not downloadInfo");
                return;
            }
            int status = downloadInfo.getStatus();
            switch (status) {
                case 0:
                    tv_size.setText(FileUtil.formatFileSize(downloadInfo.getSize()));
                    break;
                case 2: // 下载中
                    tv_size.setText(FileUtil.formatFileSize(downloadInfo.getSize()));
                    try {
                        // Progress is shown as a percentage of the size, for example 512 of 2048
                        // bytes gives 25.
                        int progress = (int) (downloadInfo.getProgress() * 100.0 / downloadInfo.getSize());
                        pb.setProgress(progress);
                        int p = 0;
                        // Guards the text against a zero size, so a task with no known size shows
                        // "0%".
                        if (downloadInfo.getSize() == 0) {
                            p = 0;
                        } else {
                            p = (int) (downloadInfo.getProgress() * 100 / downloadInfo.getSize());
                        }
                        tv_progress.setText(p + "%");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tv_progress.setVisibility(View.VISIBLE);
                    pb.setVisibility(View.VISIBLE);
                    tv_size.setVisibility(View.VISIBLE);
                    tv_dxz.setVisibility(View.GONE);
                    tv_status.setVisibility(View.GONE);
                    // Posted on every redraw in this state, not only when the status first
                    // changes.
                    EventBus.getDefault().post("Loding");
                    break;
                case 4:
                    tv_size.setText(FileUtil.formatFileSize(downloadInfo.getSize()));
                    tv_progress.setVisibility(View.GONE);
                    pb.setVisibility(View.VISIBLE);
                    tv_dxz.setVisibility(View.GONE);
                    tv_status.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    tv_size.setText(FileUtil.formatFileSize(downloadInfo.getSize()));
                    tv_progress.setVisibility(View.GONE);
                    pb.setVisibility(View.VISIBLE);
                    tv_dxz.setVisibility(View.GONE);
                    tv_status.setVisibility(View.VISIBLE);
                    break;
                case 5:  // 下载完成
                    ContentValues values = new ContentValues();
                    tv_size.setText(FileUtil.formatFileSize(downloadInfo.getSize()));
                    try {
                        int progress = (int) (downloadInfo.getProgress() * 100.0 / downloadInfo.getSize());
                        pb.setProgress(progress);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Searches the stored books for this book id. With rows [a, b] and book id b,
                    // the flag is false after a, becomes true at b, and the loop stops. When the
                    // query returns null or an empty list, the else branch inserts the book
                    // without searching.
                    List<DownloadDetailsBean> downLoadDAOS = DownLoadDAO.INSTANCE.queryBookData(context);
                    if (downLoadDAOS != null && downLoadDAOS.size() > 0) {
                        for (int b = 0; b < downLoadDAOS.size(); b++) {
                            if (downLoadDAOS.get(b).getId().equals(downloadInfo.getBookId())) {
                                flag_Cf = true;
                                break;
                            } else {
                                flag_Cf = false;
                            }
                        }
                        if (!flag_Cf) {
                            // New books are inserted with "0" and the size as text. The update
                            // below then applies to both new and existing rows.
                            DownLoadDAO.INSTANCE.insertBookData(context, downloadInfo.getBookId(), downloadInfo.getBookName(),
                                    downloadInfo.getBookPic(), downloadInfo.getAnnouncer(),
                                    downloadInfo.getBookNumber(),
                                    "0",String.valueOf(downloadInfo.getSize()));
                        }
                    } else {
                        DownLoadDAO.INSTANCE.insertBookData(context, downloadInfo.getBookId(), downloadInfo.getBookName(),
                                downloadInfo.getBookPic(), downloadInfo.getAnnouncer(),
                                downloadInfo.getBookNumber(),
                                "0",String.valueOf(downloadInfo.getSize()));
                    }
                    // The update below writes h_state "2" to this book's row.
                    values.put("h_state", "2");
                    DownLoadDAO.INSTANCE.updateBookData(context, String.valueOf(downloadInfo.getBookId()), values);
                    // Blocks the thread running refresh for 500 ms before the
                    // DownloadStatusChanged event is posted.
                    SystemClock.sleep(500);
                    publishDownloadSuccessStatus();
                    chartName = null;
                    try {
                        // chartName is a field, cleared above and set only when a record is found.
                        MyBusinessInfLocal local = dbController.findMyDownloadInfoById(downloadInfo.getUri());
                        if (local != null) {
                            chartName = local.getName();
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                    // The tag has the form bookId/chapterName, for example "12/Ch1". When no
                    // stored record was found, chartName is null and the text "null" appears in
                    // the tag.
                    AppUtils.AddSpot("4", downloadInfo.getBookId()+"/"+chartName);
                    // Every rebind of a completed row repeats the duplicate check, the update, the
                    // pause and both events.
                    EventBus.getDefault().post("download_suc");
                    break;
                // Posts the status event and resets the bar, then continues into the case 1/3
                // display below.
                case 7:
                    tv_size.setText(FileUtil.formatFileSize(downloadInfo.getSize()));
                    pb.setProgress(0);
                    publishDownloadSuccessStatus();
                    // falls through to the paused display
                case 1:
                case 3:
                    tv_size.setText(FileUtil.formatFileSize(downloadInfo.getSize()));
                    pb.setProgress(0);
                    tv_progress.setVisibility(View.GONE);
                    pb.setVisibility(View.VISIBLE);
                    tv_status.setVisibility(View.GONE);
                    tv_dxz.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post("Pause");
                    break;
            }
        }

        /**
         * Wraps the bound task in a DownloadStatusChanged event. It is posted for statuses 5 and
         * 7.
         */
        private void publishDownloadSuccessStatus() {
            EventBus.getDefault().post(new DownloadStatusChanged(downloadInfo));
        }

        public void bindBaseInfo(MyBusinessInfLocal info) {
            tv_name.setText(info.getName());
        }

        /**
         * Only status 7 does anything here: it removes the stored record keyed by the task's URI.
         * A SQLException is printed and ignored.
         */
        private void notifyDownloadStatus() {
            switch (downloadInfo.getStatus()) {
                case 7:
                    try {
                        dbController.deleteMyDownloadInfo(downloadInfo.getUri());
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }
}
