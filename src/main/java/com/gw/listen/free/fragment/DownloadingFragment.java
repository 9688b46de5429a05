/*
 * Lists the download library's unfinished tasks and swaps to an empty-state panel when there are
 * none. initView finds the views. initData registers with EventBus, takes the shared
 * DownloadManager and wires the adapter's two row callbacks. fetchData re-reads findAllDownloading
 * and hands the result to the adapter. It runs on each resume, after each delete and on each
 * DownloadStatusChanged event, so the positions the callbacks receive index the list last shown.
 */
package com.gw.listen.free.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.common.fragment.BaseFragment;
import com.gw.listen.free.simple.adapter.DownloadAdapter;
import com.gw.listen.free.simple.event.DownloadStatusChanged;
import com.gw.listen.free.utils.RecyclerViewNoBugLinearLayoutManager;
import com.gw.listen.free.utils.clicklistener.ItemClickListener;
import com.ixuea.android.downloader.DownloadService;
import com.ixuea.android.downloader.callback.DownloadManager;
import com.ixuea.android.downloader.domain.DownloadInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The download manager's second tab, beside DownloadedFragment: the chapters still downloading
 * (waiting, running, paused or failed), each with its progress. Deleting a row cancels its
 * download; tapping a paused or failed one starts it again. A finished download leaves the list.
 */
public class DownloadingFragment extends BaseFragment {
    private DownloadAdapter downloadAdapter;
    /**
     * The list last handed to the adapter. The row callbacks index it by position, so it has to be
     * replaced together with the adapter's data, as fetchData does.
     */
    private List<DownloadInfo> downloading;
    private RelativeLayout no_data_layout;
    private RecyclerView rv;
    private DownloadManager downloadManager;

    @Override
    protected View getLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the layout must supply the no_data_layout, no_data_text,
        // no_data_img and rv ids that initView looks up.
        return inflater.inflate(R.layout.fragment_downloaded, null);
    }

    @Override
    protected void initView() {
        super.initView();
        no_data_layout = getView().findViewById(R.id.no_data_layout);
        TextView no_data_text = no_data_layout.findViewById(R.id.no_data_text);
        ImageView no_data_img = no_data_layout.findViewById(R.id.no_data_img);
        no_data_img.setBackground(getResources().getDrawable(R.mipmap.img_nodownload));
        no_data_text.setText("当前没有下载任务");
        rv = getView().findViewById(R.id.rv);
        rv.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
    }

    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        // The manager is taken through the application context; PlayManager looks up the same
        // manager in the same way to find finished files to play.
        downloadManager = DownloadService.getDownloadManager(getActivity().getApplicationContext());
        downloadAdapter = new DownloadAdapter(getActivity());
        rv.setAdapter(downloadAdapter);
        // The adapter asks before it reports a delete.
        downloadAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, boolean flag) {
                // Removing the task and then reading the list again keeps downloading and the
                // adapter in step, so later positions still point at the right rows.
                downloadManager.remove(downloading.get(position));
                fetchData();
            }
        });
        downloadAdapter.setItemClickListener2(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, boolean flag) {
                DownloadInfo info = downloading.get(position);
                // Only paused, failed or never-started tasks go to download(). A tap on a waiting
                // or running row does nothing, and no fetchData follows here.
                if (info.getStatus() == DownloadInfo.STATUS_PAUSED || info.getStatus() == DownloadInfo.STATUS_ERROR
                        || info.getStatus() == DownloadInfo.STATUS_NONE) {
                    downloadManager.download(info);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchData();
    }

    private void fetchData() {
        downloading = downloadManager.findAllDownloading();
        downloadAdapter.setData(downloading);
        // An empty list hides the RecyclerView and shows the empty-state panel, and a non-empty
        // one does the reverse, so after each call exactly one of the two is visible.
        if (downloading.size() > 0) {
            no_data_layout.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        } else {
            rv.setVisibility(View.GONE);
            no_data_layout.setVisibility(View.VISIBLE);
        }
    }

    /** A download finished or was removed: the list is read again. */
    @Subscribe
    public void onEventMainThread(DownloadStatusChanged statusChanged) {
        fetchData();
    }

    @Override
    public void onDestroy() {
        // Balances the register in initData; without it EventBus would keep delivering status
        // events to a destroyed fragment and its views.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
