/*
 * Shows the finished downloads of one book and lets the user play, delete or batch-manage its
 * chapters. The static book set by jumpTo drives every step: onInitView binds views and row
 * handlers, onLoadData2Remote fills the header and requests the server's episode total, and
 * onResume pauses before getData filters the manager's finished tasks into completeTask.
 * completeTask is shared by the adapter, the row handlers and the batch screens. The delete
 * handler removes the chosen row from completeTask and the manager at once. It then refreshes and
 * closes the screen, after removing the book's record, once no chapters remain.
 */
package com.gw.listen.free.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.R;
import com.gw.listen.free.adapter.DownDetailLoadedAdapter;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.basic.BaseApplication;
import com.gw.listen.free.bean.DownloadBean;
import com.gw.listen.free.bean.DownloadDetailsBean;
import com.gw.listen.free.bean.ReadDetailBean;
import com.gw.listen.free.db.DownLoadDAO;
import com.gw.listen.free.simple.db.DBController;
import com.gw.listen.free.simple.domain.MyBusinessInfLocal;
import com.gw.listen.free.simple.util.FileUtil;
import com.gw.listen.free.utils.AppUtils;
import com.gw.listen.free.utils.DialogUtils;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.RandomUntil;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;
import com.ixuea.android.downloader.DownloadService;
import com.ixuea.android.downloader.callback.DownloadManager;
import com.ixuea.android.downloader.domain.DownloadInfo;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Same screen layout and handlers as DownloadDetailActivity; getData here does not close the
 * screen when the download manager holds nothing.
 */
public class DownloadDetailActivity2 extends BaseActivity implements View.OnClickListener {

    /**
     * Fed completeTask by getData; the row positions it reports index that same list.
     */
    private DownDetailLoadedAdapter downLoadingAdapter;
    /**
     * Obtained in onInitView; getData and the delete flow ask it for finished tasks.
     */
    private DownloadManager downloadManager;

    //已完成的任务
    List<DownloadInfo> completeTask = new ArrayList<>();
    /**
     * Scratch value for one chapter name inside the tv_del loop.
     */
    private String name;
    private ImageView home_jp_img;
    private TextView tv_name;
    private TextView tv_author;
    private TextView tv_bfl;
    /**
     * Holds the local count from getData, while tv_bfl holds the total returned by getjishu.
     */
    private TextView tv_jiNum;

    /**
     * Static, so the book passed to jumpTo is read by the instance that opens and stays until the
     * next jumpTo.
     */
    private static DownloadDetailsBean mDetailsBeanList;
    /**
     * AppUtils.open gets only the context and class; the book is handed over through the static
     * field.
     */
    public static void jumpTo(Context context, DownloadDetailsBean mDetailsBeanList) {
        AppUtils.open(context,DownloadDetailActivity2.class);
        DownloadDetailActivity2.mDetailsBeanList = mDetailsBeanList;
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_download_detail;
    }

    @Override
    protected void onInitView() {

        setDefaultTitle("下载详情");
        RecyclerView recyclerView = (RecyclerView) bindView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        // Created from the application context and kept for the life of this instance.
        downloadManager = DownloadService.getDownloadManager(this.getApplicationContext());
        recyclerView.setAdapter(downLoadingAdapter = new DownDetailLoadedAdapter(this));
        downLoadingAdapter.setOnItemClickListener(new OnItemClickListener() {
                                                      // Chapter name last found for a tapped row, passed
                                                      // to the player as playchaptername.
                                                      public String load_name;

                                                      @Override
                                                      public void onItemClick(View view, int position) {
                                                          // An SQLException from the lookup is printed and the
                                                          // player is opened anyway.
                                                          try {
                                                              // The position indexes completeTask, which getData
                                                              // also hands to the adapter.
                                                              MyBusinessInfLocal info = DBController.getInstance(DownloadDetailActivity2.this).findMyDownloadInfoById(completeTask.get(position).getUri());
                                                              if (info != null) {
                                                                  load_name = info.getName();
                                                              }
                                                          } catch (SQLException e) {
                                                              e.printStackTrace();
                                                          }
                                                          // The player receives the task's book id and the
                                                          // stored book's cover and title, with isnoshowmobile
                                                          // set to "1".
                                                          Intent intent = new Intent(DownloadDetailActivity2.this, PlayerActivity.class);
                                                          intent.putExtra("isnoshowmobile", "1");
                                                          intent.putExtra("bookId", completeTask.get(position).getBookId());
                                                          intent.putExtra("playchaptername", load_name);
                                                          intent.putExtra("pic", mDetailsBeanList.getUrl());
                                                          intent.putExtra("bookname", mDetailsBeanList.getName());
                                                          startActivity(intent);
                                                      }
                                                  }
        );
        // Long flow for deleting one chapter; the work happens only inside the dialog's click
        // listener.
        downLoadingAdapter.setOnItemClickListener2(new OnItemClickListener() {
                                                       @Override
                                                       public void onItemClick(View view, int position) {

                                                           DialogUtils.showDownloadedDialog(DownloadDetailActivity2.this, "是否要删除所选章节", new View.OnClickListener() {
                                                               @Override
                                                               public void onClick(View v) {
                                                                   // Rebuilds completeTask with the getData filter so
                                                                   // position refers to the same book-only ordering the
                                                                   // list shows.
                                                                   completeTask.clear();
                                                                   List<DownloadInfo> all = downloadManager.findAllDownloaded();
                                                                   // If the manager has no finished tasks, the click
                                                                   // does nothing further.
                                                                   if (all != null && all.size() > 0) {
                                                                       for (int i = 0; i < all.size(); i++) {
                                                                           if (all.get(i).getBookId().equals(mDetailsBeanList.getId())) {
                                                                               completeTask.add(all.get(i));
                                                                           }
                                                                       }
                                                                       // Takes the task out of completeTask and hands that
                                                                       // same task to the manager, so the local list
                                                                       // already lacks it before getData rebuilds it.
                                                                       downloadManager.remove(completeTask.remove(position));
                                                                       //让主线程睡眠500毫秒
                                                                       SystemClock.sleep(500);
                                                                       // Refreshes the list and the count.
                                                                       getData();
                                                                       // getData in this class never closes the screen, so
                                                                       // this check is what closes it after the last
                                                                       // chapter of the book is deleted; for example, 1
                                                                       // chapter minus 1 leaves 0.
                                                                       if (completeTask.size() <= 0) {
                                                                           // Removes the book's record through DownLoadDAO
                                                                           // before finishing.
                                                                           DownLoadDAO.INSTANCE.deleteSelectBook(DownloadDetailActivity2.this, mDetailsBeanList.getId());
                                                                           finish();
                                                                       }
                                                                   }

                                                               }
                                                           }, true);
                                                       }
                                                   }

        );
        home_jp_img = (ImageView) bindView(R.id.home_jp_img);
        tv_name = (TextView) bindView(R.id.tv_name);
        tv_author = (TextView) bindView(R.id.tv_author);
        tv_bfl = (TextView) bindView(R.id.tv_bfl);
        tv_jiNum = (TextView) bindView(R.id.tv_jiNum);
        TextView lin_load = (TextView) bindView(R.id.lin_load);
        lin_load.setOnClickListener(this);
        // Both header buttons go to onClick, which looks them up by view id.
        bindView(R.id.tv_del).setOnClickListener(this);
    }

    @Override
    protected void onLoadData2Remote() {
        // No book means no header text, no cover and no server request.
        if(mDetailsBeanList==null)return;
        // The server total arrives asynchronously and is written to tv_bfl after the local name
        // and author fields.
        getjishu(mDetailsBeanList.getId());
        String homepage = mDetailsBeanList.getUrl();
        Glide
                .with(this)
                .load(homepage)
                .into(home_jp_img);
        tv_name.setText(mDetailsBeanList.getName());
        tv_author.setText(mDetailsBeanList.getAuthor());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Sends the book's id, name, cover, author and count (getJs) to BatchDownloadActivity,
            // with an empty profile.
            case R.id.lin_load:
                if (mDetailsBeanList == null) break;
                Intent intent = new Intent(DownloadDetailActivity2.this, BatchDownloadActivity.class);
                intent.putExtra("bookId", mDetailsBeanList.getId());
                intent.putExtra("bookName", mDetailsBeanList.getName());
                intent.putExtra("bookPic", mDetailsBeanList.getUrl());
                intent.putExtra("bookAuthor",mDetailsBeanList.getAuthor());
                intent.putExtra("bookNumber",mDetailsBeanList.getJs());
                intent.putExtra("bookProfile", "");
                startActivity(intent);
                break;
            case R.id.tv_del:
                if (mDetailsBeanList == null) break;
                // Each finished task becomes one DownloadBean in the same order, so data matches
                // charData2 index by index.
                List<DownloadBean> data = new ArrayList<>();
                data.clear();
                for (int i = 0; i < completeTask.size(); i++) {
                    DownloadBean bean = new DownloadBean();
                    bean.setId(completeTask.get(i).getBookId());
                    // Cleared for every task so that one task's name cannot carry over to the
                    // next.
                    name = null;
                    try {
                        MyBusinessInfLocal info = DBController.getInstance(this.getApplicationContext()).findMyDownloadInfoById(completeTask.get(i).getUri());
                        if (info != null) {
                            name = info.getName();
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    // When the lookup finds no record or throws, name stays null.
                    bean.setName(name);
                    bean.setUrl(completeTask.get(i).getUri());
                    // The file size is formatted by FileUtil; the time is passed as its raw value
                    // turned into a string.
                    bean.setChar_size(FileUtil.formatFileSize(completeTask.get(i).getSize()) + "");
                    bean.setChar_time(completeTask.get(i).getTime() + "");
                    data.add(bean);
                }
                Intent tabIntent = new Intent(this, BatchDeletionActivity.class);
                Bundle bundle = new Bundle();
                // The book, the task list and the bean list all travel in one Bundle; the casts
                // work because both lists are ArrayList instances.
                bundle.putSerializable("bookData",mDetailsBeanList);
                bundle.putSerializable("charData2", (Serializable) completeTask);
                bundle.putSerializable("data", (Serializable) data);
                tabIntent.putExtras(bundle);
                startActivity(tabIntent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pauses the main thread for 500 ms before the list is refreshed, matching the pause in
        // the delete flow.
        android.os.SystemClock.sleep(500);
        // Refreshes on every resume, so deletions made in BatchDeletionActivity appear here.
        getData();
    }

    /**
     * 显示数据
     */
    public void getData() {
        // Re-reads this book's finished downloads into completeTask and the list, then writes the
        // count, for example 3 gives "共下载 3集".
        if(mDetailsBeanList==null)return;
        // Cleared first so repeated calls never append duplicates.
        completeTask.clear();
        List<DownloadInfo> all = downloadManager.findAllDownloaded();
        // Only a null result is skipped; an empty manager leaves completeTask empty, and the
        // screen stays open showing a count of 0.
        if (all != null) {
            for (int i = 0; i < all.size(); i++) {
                // Every task must carry a book id, since equals is called on it.
                if (all.get(i).getBookId().equals(mDetailsBeanList.getId())) {
                    completeTask.add(all.get(i));
                }
            }
        }
        // The adapter gets the same list object each time, so later changes to completeTask reach
        // it too.
        downLoadingAdapter.setData(completeTask);
        tv_jiNum.setText("共下载 " + completeTask.size() + "集");
    }

    /**
     * Identity sent as username with the total request, set anew on each getjishu call.
     */
    private String userId;

    private void getjishu(String bookId) {
        final JsonObject json = new JsonObject();
        json.addProperty("bookid", bookId);
        // Prefers the logged-in user; without one, an anonymous id from Sp_Ls_Name is reused or
        // created, so one device keeps sending the same anonymous id.
        if (TextUtils.isEmpty(PrefUtilsData.getUser())) {
            SharedPreferences sharedPreferences = BaseApplication.getApp()
                    .getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE);
            String ls_name = sharedPreferences.getString("Ls_Name", "");
            if (TextUtils.isEmpty(ls_name)) {
                // A new anonymous id is made only when none is stored, then saved with apply for
                // later runs.
                userId = RandomUntil.getRandom(11);
                SharedPreferences.Editor editor = BaseApplication.getApp()
                        .getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE).edit();
                editor.putString("Ls_Name", userId);
                editor.apply();
            } else {
                userId = sharedPreferences.getString("Ls_Name", "");
            }
        } else {
            userId = PrefUtilsData.getUser();
        }
        json.addProperty("username", userId);
        // Posts a JSON body holding bookid and username as strings.
        RestApi.getInstance().post("/bookdetails_test.php", json.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Gson gson = new Gson();
                // Reads data.bookdetails.booknumber from the parsed reply and shows it with "集"
                // appended.
                ReadDetailBean bean = gson.fromJson(response, ReadDetailBean.class);
                tv_bfl.setText(bean.getData().getBookdetails().getBooknumber() + "集");
            }

            @Override
            public void onFail() {
                super.onFail();
            }

            @Override
            public void netUnlink() {
                super.netUnlink();
            }
        });
    }
}
