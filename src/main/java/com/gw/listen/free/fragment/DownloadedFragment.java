/*
 * Lists book records read from DownLoadDAO, each tagged with how many finished downloads in the
 * ixuea DownloadManager carry that book's id. initView finds the list and the empty-state views,
 * and initData registers with EventBus, obtains the manager, attaches the adapter and wires two
 * click handlers: one opens a detail screen, the other confirms and then deletes a book's finished
 * downloads and its DAO record. fetchData reloads and recounts the list, hands it to the adapter
 * and shows either the list or the empty layout. It runs from onResume, after each deletion and on
 * every DownloadStatusChanged event.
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
import com.gw.listen.free.activity.DownloadDetailActivity;
import com.gw.listen.free.activity.DownloadDetailActivity2;
import com.gw.listen.free.adapter.DownloadedAdapter;
import com.gw.listen.free.bean.DownloadDetailsBean;
import com.gw.listen.free.common.fragment.BaseFragment;
import com.gw.listen.free.db.DownLoadDAO;
import com.gw.listen.free.simple.event.DownloadStatusChanged;
import com.gw.listen.free.utils.DialogUtils;
import com.gw.listen.free.utils.RecyclerViewNoBugLinearLayoutManager;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;
import com.ixuea.android.downloader.DownloadService;
import com.ixuea.android.downloader.callback.DownloadManager;
import com.ixuea.android.downloader.domain.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DownloadedFragment extends BaseFragment {
    private DownloadedAdapter downloadAdapter;
    /**
     * Replaced on each fetchData and by the delete handler; click handlers index it by adapter
     * position, so it must hold the rows the adapter was last given.
     */
    private List<DownloadDetailsBean> downloadBeans;
    private RelativeLayout no_data_layout;
    private RecyclerView rv;
    /**
     * Set in initData; fetchData and the delete handler dereference it, so it must be assigned
     * before either runs.
     */
    private DownloadManager downloadManager;

    public static DownloadedFragment newInstance() {
        Bundle bundle = new Bundle();
        DownloadedFragment fragment = new DownloadedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing null as the parent means the root's layout attributes are not resolved against a
        // container.
        return inflater.inflate(R.layout.fragment_downloaded, null);
    }

    @Override
    protected void initView() {
        super.initView();
        no_data_layout = getView().findViewById(R.id.no_data_layout);
        TextView no_data_text = no_data_layout.findViewById(R.id.no_data_text);
        ImageView no_data_img = no_data_layout.findViewById(R.id.no_data_img);
        // The empty-state image and text are set once here and reused whenever fetchData finds no
        // rows.
        no_data_img.setBackground(getResources().getDrawable(R.mipmap.img_nodownload));
        no_data_text.setText("当前没有下载作品");
        rv = getView().findViewById(R.id.rv);
        RecyclerViewNoBugLinearLayoutManager mLayoutManager = new RecyclerViewNoBugLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rv.setLayoutManager(mLayoutManager);
    }

    @Override
    protected void initData() {
        super.initData();
        // Paired with unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);
        downloadManager = DownloadService.getDownloadManager(getActivity().getApplicationContext());
        downloadAdapter = new DownloadedAdapter(getActivity());
        rv.setAdapter(downloadAdapter);
        downloadAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // getSize must not be null here. A size exactly equal to the string "0" opens
                // DownloadDetailActivity2; any other value opens DownloadDetailActivity.
                if (downloadBeans.get(position).getSize().equals("0")) {
                    DownloadDetailActivity2.jumpTo(getActivity(), downloadBeans.get(position));
                } else {
                    DownloadDetailActivity.jumpTo(getActivity(), downloadBeans.get(position));

                }
            }
        });
        downloadAdapter.setOnItemClickListener2(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Nothing is deleted until the dialog's confirm listener runs.
                DialogUtils.showDownloadedDialog(getActivity(), "是否要删除所选书籍", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<DownloadInfo> bookDownloads = new ArrayList<DownloadInfo>();
                        //获取页面上的数据
                        downloadBeans = DownLoadDAO.INSTANCE.queryBookData(getActivity(), "2");
                        List<DownloadInfo> downloadedInfos = downloadManager.findAllDownloaded();
                        //相等，既是下载完成了的集合
                        if (downloadedInfos != null && downloadedInfos.size() > 0) {
                            // Matches are collected first and removed in a second loop. For
                            // example, three finished downloads with two of them carrying this
                            // book's id result in exactly those two being removed.
                            for (int j = 0; j < downloadedInfos.size(); j++) {
                                if (downloadedInfos.get(j).getBookId().equals(downloadBeans.get(position).getId())) {
                                    bookDownloads.add(downloadedInfos.get(j));
                                }
                            }
                            for (int ss = 0; ss < bookDownloads.size(); ss++) {
                                downloadManager.remove(bookDownloads.get(ss));
                            }
                        }
                        // fetchData then rebuilds the list so the removed book disappears from the
                        // adapter.
                        DownLoadDAO.INSTANCE.deleteSelectBook(getActivity(), downloadBeans.get(position).getId());
                        fetchData();
                    }
                }, true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchData();
    }

    /**
     * Counts are recomputed from scratch each call, so repeated calls give the same result for the
     * same data.
     */
    private void fetchData() {
        downloadBeans = DownLoadDAO.INSTANCE.queryBookData(getActivity(), "2");
        List<DownloadInfo> downloadedInfos = downloadManager.findAllDownloaded();
        // When the manager reports no finished downloads, setJs is never called and each bean
        // keeps the js value the DAO returned.
        if (downloadedInfos != null && downloadedInfos.size() > 0) {

                if (downloadedInfos != null && downloadedInfos.size() > 0) {
                    for (int i = 0; i < downloadBeans.size(); i++) {
                        List<DownloadInfo> bookDownloads = new ArrayList<DownloadInfo>();
                        for (int j = 0; j < downloadedInfos.size(); j++) {
                            // Book ids are compared with equals. For beans with ids A and B and
                            // downloads A, A, B, the counts become "2" and "1".
                            if (downloadedInfos.get(j).getBookId().equals(downloadBeans.get(i).getId())) {
                                bookDownloads.add(downloadedInfos.get(j));
                            }
                        }
                        // The count is stored as a decimal string, not a number.
                        downloadBeans.get(i).setJs(bookDownloads.size()+"");
                    }
                }

        }
        downloadAdapter.setData(downloadBeans);
        // A null or empty list hides the RecyclerView and shows the empty-state layout.
        if (downloadBeans != null && downloadBeans.size() > 0) {
            no_data_layout.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        } else {
            rv.setVisibility(View.GONE);
            no_data_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With no threadMode given, EventBus calls this on the thread that posts the event, and the
     * views touched in fetchData must be updated on the main thread.
     */
    @Subscribe
    public void onEventMainThread(DownloadStatusChanged statusChanged) {
        fetchData();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super keeps events from arriving while the fragment is being torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
