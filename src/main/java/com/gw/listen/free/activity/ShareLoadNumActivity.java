/*
 * Shows today's audio download allowance and lets a logged-in user share a book to earn more
 * downloads. The presenter delivers two results: book details through getDataSuc, which supply the
 * share content, and download counts through getLoadNumSuc. Those counts fill the text views, set
 * the help text in title and enable or disable the share button. The counts are fetched again on
 * every onResume, so the screen refreshes after the user comes back from sharing.
 */
package com.gw.listen.free.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.basic.BaseApplication;
import com.gw.listen.free.bean.DownLoadNumBean;
import com.gw.listen.free.bean.ReadDetailBean;
import com.gw.listen.free.presenter.mine.ShareLoadNumConstact;
import com.gw.listen.free.presenter.mine.ShareLoadNumPresenter;
import com.gw.listen.free.utils.DialogUtils;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.share.ShareDialog2;

public class ShareLoadNumActivity extends BaseActivity<ShareLoadNumPresenter> implements ShareLoadNumConstact.View, View.OnClickListener {
    /**
     * Clicks on the share button within 1500 ms of the last accepted click are ignored.
     */
    private static final int FAST_CLICK_DELAY_TIME = 1500;  // 快速点击间隔
    private ShareDialog2 mShareDialog;
    private String title;
    private ReadDetailBean mReadDetailBean;
    private TextView tv_srue;
    private TextView tv_data_num;
    private TextView tv_sy_num;
    private long lastClickTime = 0;

    @Override
    public int setLayoutResource() {
        return R.layout.activity_share_load_num;
    }

    @Override
    protected void onInitView() {
        setDefaultTitle("今日可下载次数");
        bindView(R.id.img_wenhao).setOnClickListener(this);
        tv_srue = (TextView) bindView(R.id.tv_srue);
        tv_data_num = (TextView) bindView(R.id.tv_data_num);
        tv_sy_num = (TextView) bindView(R.id.tv_sy_num);
        tv_srue.setOnClickListener(this);
    }

    @Override
    protected void onLoadData2Remote() {
        SharedPreferences spf = getSharedPreferences("sp_name", Context.MODE_PRIVATE);
        // The book to share comes from the "mBookId" preference, falling back to "200026" when
        // none is stored.
        String bookId = spf.getString("mBookId", "200026");
        mPresenter.getHomeData(bookId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the counts on every resume, so a share made in another app shows up on return.
        mPresenter.getLoadNum();
    }

    @Override
    protected ShareLoadNumPresenter onInitLogicImpl() {
        return new ShareLoadNumPresenter();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_wenhao) {
            // title is null until getLoadNumSuc has run; the dialog's button has no action of its
            // own.
            DialogUtils.showfxcsDialog(this, title, "知道了", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            }, true);
        } else if (v.getId() == R.id.tv_srue) {
            // Example: accepted click at 10000 ms, next at 11000: 1000 < 1500, so it is dropped.
            // lastClickTime moves only on accepted clicks, so a click at 11600 passes.
            if ((System.currentTimeMillis() - lastClickTime) < FAST_CLICK_DELAY_TIME) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            if (!PrefUtilsData.getIsLogin()) {
                startActivity(new Intent(this, AccountLoginActivity.class));
            } else {
                SharedPreferences sp = getSharedPreferences("Sp_Net", Context.MODE_PRIVATE);
                // The network flag defaults to true when it has never been written.
                boolean isNetWork = sp.getBoolean("havenet", true);
                // The click does nothing until getDataSuc has supplied the book details; nothing
                // tells the user.
                if (isNetWork && mReadDetailBean != null) {
                    if (mShareDialog == null) {
                        mShareDialog = new ShareDialog2(this);
                    }
                    SharedPreferences spf = BaseApplication.getApp().getSharedPreferences("Sp_share_url", Context.MODE_PRIVATE);
                    String urlfx = spf.getString("share_url", "");
                    // The share link is the stored "share_url" prefix plus the book id; if no
                    // prefix is stored it is just the id.
                    mShareDialog.show(urlfx + mReadDetailBean.getData().getBookdetails().getBookid(), mReadDetailBean.getData().getBookdetails().getBookpic(), mReadDetailBean.getData().getBookdetails().getProfile(), mReadDetailBean.getData().getBookdetails().getBookname());
                    mShareDialog.setCanceledOnTouchOutside(true);
                }
            }
        }
    }

    @Override
    public void getDataSuc(ReadDetailBean readDetailBean) {
        mReadDetailBean = readDetailBean;
    }

    @Override
    public void getDataErr() {

    }

    @Override
    public void getLoadNumSuc(DownLoadNumBean downLoadNumBean) {
        title = "每天可下载" + downLoadNumBean.getDefaultnum() + "集音频,分享到QQ群或微信群可增加" + downLoadNumBean.getWeixinshareoneadddownnum() + "集,每天最多增加" + downLoadNumBean.getOnedaymaxsharenum() + "集";
        SharedPreferences.Editor editor = getSharedPreferences("Sp_sharenum", Context.MODE_PRIVATE).edit();
        // The share count is stored under "sharenum" in "Sp_sharenum" for other readers of that
        // preference.
        editor.putString("sharenum", downLoadNumBean.getSharenum()).apply();
        // Shows the default count plus the added count in orange, e.g. default 5 and new 2 render
        // as "5 + 2".
        Spanned s = Html.fromHtml(downLoadNumBean.getDefaultnum() + " + <font color='#ff9600'>" + downLoadNumBean.getNewaddnum() + "</font>");
        tv_data_num.setText(s);
        tv_sy_num.setText(downLoadNumBean.getSurplusnum());
        // Strings are compared as text: sharenum "3" with max "3" grays the button out and removes
        // its listener, while an empty sharenum or "2" keeps it active.
        if (TextUtils.isEmpty(downLoadNumBean.getSharenum()) || !downLoadNumBean.getSharenum().equals(downLoadNumBean.getOnedaymaxsharenum())) {
            tv_srue.setOnClickListener(this);
            tv_srue.setBackgroundColor(getResources().getColor(R.color.color_FFFF5C1F));
        } else {
            tv_srue.setBackgroundColor(Color.parseColor("#FFE5E5E5"));
            tv_srue.setOnClickListener(null);
        }
    }


    @Override
    public void noNet() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to ShareDialog2 so its share callbacks can complete.
        if (mShareDialog != null) {
            mShareDialog.onActivityResult(requestCode, resultCode, data);
        }
    }
}
