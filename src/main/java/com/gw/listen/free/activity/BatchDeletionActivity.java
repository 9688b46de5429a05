/*
 * Lets the user pick downloaded chapters of one book and delete them from the download manager in
 * one go. The book, its chapter list (downloadBeans) and the matching DownloadInfo list
 * (charData2) arrive as Intent extras in onLoadData2Remote. Row clicks from BatchDeletionAdapter
 * and the select-all controls in onClick all keep three pieces of state in step: each bean's flag,
 * delect_list and the running size total mSize. The delete button asks for confirmation, removes
 * every entry in delect_list through the DownloadManager and closes the screen.
 */
package com.gw.listen.free.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gw.listen.free.R;
import com.gw.listen.free.adapter.BatchDeletionAdapter;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.bean.DownloadBean;
import com.gw.listen.free.bean.DownloadDetailsBean;
import com.gw.listen.free.utils.AppUtils;
import com.gw.listen.free.utils.DialogUtils;
import com.gw.listen.free.utils.clicklistener.ItemClickListener;
import com.gw.listen.free.utils.toast.ToastUtils;
import com.ixuea.android.downloader.DownloadService;
import com.ixuea.android.downloader.callback.DownloadManager;
import com.ixuea.android.downloader.domain.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

public class BatchDeletionActivity extends BaseActivity implements View.OnClickListener {


    private TextView tv_name;
    private ImageView home_jp_img;
    private TextView tv_author;
    private TextView tv_bfl;
    private TextView tv_js;
    private TextView tv_juds;
    private TextView tv_delect;
    private CheckBox totalCheck;
    private DownloadManager downloadManager;
    /**
     * Chapter rows shown by the adapter; each bean's flag is the row's checked state and its
     * char_size feeds the size total.
     */
    private List<DownloadBean> downloadBeans;
    /**
     * Must line up with downloadBeans by position, because a row click uses its index to pick the
     * DownloadInfo that will be deleted.
     */
    private List<DownloadInfo> charData2;
    private BatchDeletionAdapter batchDeletionAdapter;
    private boolean mFlag_dg=false;
    /**
     * The DownloadInfo entries that will be removed on confirmation; it always mirrors the checked
     * rows.
     */
    private List<DownloadInfo> delect_list = new ArrayList<>();
    /**
     * True when every row is selected; the select-all toggle flips it, and each row click
     * recomputes it.
     */
    private boolean mFlag = false;
    /**
     * Running total in MB of the selected chapters, changed through AppUtils.add and AppUtils.sub
     * so the label shows the summed sizes.
     */
    private double mSize = 0.00;


    private static final int FAST_CLICK_DELAY_TIME = 1000;// 快速点击间隔
    private long lastClickTime=0L;//上次点击的时间

    @Override
    public int setLayoutResource() {
        return R.layout.activity_batch_deletion;
    }

    @Override
    protected void onInitView() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            //低于8.0时锁定竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        home_jp_img = (ImageView) bindView(R.id.home_jp_img);
        tv_name = (TextView) bindView(R.id.tv_name);
        tv_juds = (TextView) bindView(R.id.tv_juds);
        tv_author = (TextView) bindView(R.id.tv_author);
        TextView storeText = (TextView) bindView(R.id.storeText);
        tv_bfl = (TextView) bindView(R.id.tv_bfl);
        tv_js = (TextView) bindView(R.id.tv_js);
        tv_delect = (TextView) bindView(R.id.tv_delect);
        totalCheck = (CheckBox) bindView(R.id.totalCheck);
        RecyclerView recyclerView = (RecyclerView) bindView(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        batchDeletionAdapter = new BatchDeletionAdapter(this);
        recyclerView.setAdapter(batchDeletionAdapter);

        totalCheck.setOnClickListener(this);
        tv_delect.setOnClickListener(this);
        storeText.setOnClickListener(this);

        bindView(R.id.iv_left_back).setOnClickListener(this);
    }

    @Override
    protected void onLoadData2Remote() {

        initInAnim();

        downloadManager = DownloadService.getDownloadManager(this);

        // All three extras must be present: bookData is dereferenced at once and the two lists are
        // read by size and index below.
        DownloadDetailsBean data = (DownloadDetailsBean) getIntent().getSerializableExtra("bookData");
        downloadBeans = (List<DownloadBean>) getIntent().getSerializableExtra("data");
        charData2 = (List<DownloadInfo>) getIntent().getSerializableExtra("charData2");
        String url = data.getUrl();
        Glide.with(this).load(url).into(home_jp_img);
        tv_name.setText(data.getName());
        tv_author.setText(data.getAuthor());
        tv_bfl.setText(downloadBeans.size() + "集");
        tv_js.setText("共" + downloadBeans.size() + "集");

        batchDeletionAdapter.setPages(downloadBeans);
        batchDeletionAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, boolean isCheck) {

                // Stops at the first unchecked row, so flags [true, false, true] leave mFlag_dg
                // true and the select-all box is cleared; an empty list keeps the previous value.
                for (int j = 0; j < downloadBeans.size(); j++) {

                    if (!downloadBeans.get(j).isFlag()) {
                        mFlag_dg = true;
                        break;
                    } else {
                        mFlag_dg = false;
                    }
                }

                if (mFlag_dg){
                    totalCheck.setChecked(false);
                }else {
                    totalCheck.setChecked(true);
                }
                mFlag = !mFlag_dg;

                // A newly checked row adds its DownloadInfo and its size; the last two characters
                // of char_size are dropped, so "12.5MB" adds 12.5.
                if (isCheck) {
                    delect_list.add(charData2.get(position));
                    String size = downloadBeans.get(position).getChar_size();
                    String str = size.substring(0, size.length() - 2);
                    mSize = AppUtils.add(mSize, Double.valueOf(str));
                }else {
                    // Unchecking matches by URL against each DownloadInfo uri rather than by
                    // index, and subtracts the chapter size for each match.
                    for (int j = 0; j < delect_list.size(); j++) {
                        if (downloadBeans.get(position).getUrl().equals(delect_list.get(j).getUri())){
                            delect_list.remove(j);
                            String size = downloadBeans.get(position).getChar_size();
                            String str = size.substring(0, size.length() - 2);
                            mSize = AppUtils.sub(mSize, Double.valueOf(str));
                        }
                    }
                }
                batchDeletionAdapter.notifyDataSetChanged();
                // Shows the selected count and the MB total, e.g. two chapters of 12.5 and 3.0
                // give 15.5.
                tv_juds.setText("已选" + delect_list.size() + "条, 共" + mSize + "MB");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.totalCheck:

                // Select-all toggle: the total is reset, the list is cleared or filled with every
                // charData2 entry, the new flag is written to each bean and all sizes are summed
                // again.
                mSize = 0.00;
                if (mFlag) {
                    mFlag = false;
                    delect_list.clear();
                } else {
                    mFlag = true;
                    delect_list.clear();
                    delect_list.addAll(charData2);
                }
                totalCheck.setChecked(mFlag);
                for (int a = 0; a < downloadBeans.size(); a++) {
                    downloadBeans.get(a).setFlag(mFlag);
                    String size = downloadBeans.get(a).getChar_size();
                    String str = size.substring(0, size.length() - 2);
                    mSize = AppUtils.add(mSize, Double.valueOf(str));
                }
                batchDeletionAdapter.notifyDataSetChanged();
                if (mFlag) {
                    tv_juds.setText("已选" + delect_list.size() + "条, 共" + mSize + "MB");
                } else {
                    // When everything was just deselected, the sum from the loop is thrown away so
                    // the label and mSize both read zero.
                    mSize = 0.00;
                    tv_juds.setText("已选0条, 共0MB");
                }

                break;
            // Tapping storeText runs the same toggle as the checkbox, so both controls share mFlag
            // and always agree.
            case R.id.storeText:

                mSize = 0.00;
                if (mFlag) {
                    mFlag = false;
                    delect_list.clear();
                } else {
                    mFlag = true;
                    delect_list.clear();
                    delect_list.addAll(charData2);
                }
                totalCheck.setChecked(mFlag);
                for (int a = 0; a < downloadBeans.size(); a++) {
                    downloadBeans.get(a).setFlag(mFlag);
                    String size = downloadBeans.get(a).getChar_size();
                    String str = size.substring(0, size.length() - 2);
                    mSize = AppUtils.add(mSize, Double.valueOf(str));
                }
                batchDeletionAdapter.notifyDataSetChanged();
                if (mFlag) {
                    tv_juds.setText("已选" + delect_list.size() + "条, 共" + mSize + "MB");
                } else {
                    mSize = 0.00;
                    tv_juds.setText("已选0条, 共0MB");
                }
                break;
            case R.id.tv_delect:

                // Taps less than 1000 ms after the last accepted tap are ignored, so the confirm
                // dialog cannot be opened twice.
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();

                if (delect_list != null && delect_list.size() > 0) {

                    DialogUtils.showDownloadedDialog(this, "是否要删除所选章节", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Only after confirmation is each selected DownloadInfo removed; the
                            // screen then finishes, so the list is not refreshed here.
                            for (int i = 0; i < delect_list.size(); i++) {
                                downloadManager.remove(delect_list.get(i));
                            }
                            finish();
                        }
                    }, true);
                } else {
                    ToastUtils.popUpToast("请选择需要删除的章节");
                }
                break;

            case R.id.iv_left_back:
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        initOutAnim();
    }
}
