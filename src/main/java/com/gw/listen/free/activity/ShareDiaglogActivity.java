/*
 * Shows a share picker for a book and hands the chosen target to the QQ or WeChat share helpers.
 * start() stores every argument in static fields and launches the activity, and onInitView reads
 * those fields back to load the header image and wire the buttons. Each share button records the
 * share through ShareDialogDAO, calls a helper, then closes the dialog and activity. The button
 * handlers use mQQShare and mWXShare, which onLoadData2Remote creates. Share results come back
 * through the OnShareListener callbacks, and QQ results also arrive through onActivityResult.
 */
package com.gw.listen.free.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.db.ShareDialogDAO;
import com.gw.listen.free.utils.AppUtils;
import com.gw.listen.free.utils.share.OnShareListener;
import com.gw.listen.free.utils.share.QQShare;
import com.gw.listen.free.utils.share.WXShare;
import com.gw.listen.free.utils.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public class ShareDiaglogActivity extends BaseActivity implements OnShareListener {

    /**
     * Static, so the values from the latest start() call are the ones the next instance reads; a
     * second call overwrites the first call's values.
     */
    private static String mImag_url;
    private Dialog dialog1;
    private static String shareContent;
    private static String text;
    private static String bookId;
    private QQShare mQQShare;
    private WXShare mWXShare;
    private static String ShareUrl;
    private static View.OnClickListener mCl;
    private static Activity mContext;


    /**
     * The listener cl runs only when the cancel button is pressed, before the dialog closes.
     * Passing null for it is allowed.
     */
    public static void start(Activity context, View.OnClickListener cl, String url, String img_url, String shareCont,
                             String txt, String bookIdd) {
        mCl = cl;
        mContext = context;
        ShareUrl = url;
        shareContent = shareCont;
        text = txt;
        bookId = bookIdd;
        mImag_url = img_url;
        Intent intent = new Intent(context, ShareDiaglogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_share_diaglog;
    }

    @Override
    protected void onInitView() {
        // Portrait is requested only on versions below Android O; on O and later the orientation
        // is left as declared.
        if (Build.VERSION.SDK_INT< Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        RelativeLayout dialog = (RelativeLayout) bindView(R.id.dialog);
        ImageView img_head = (ImageView) bindView(R.id.img_head);
        Glide.with(this).load(mImag_url).into(img_head);
        dialog1 = new Dialog(this, R.style.AnimShareDialog2);
        // Cancel runs the caller's listener first, then dismisses the dialog and finishes, so the
        // caller sees the click before this screen goes away.
        bindView(R.id.img_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCl != null) {
                    mCl.onClick(v);
                }
                dialog1.dismiss();
                finish();
            }
        });
        bindView(R.id.image_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each share button records the book with code "2" before sharing, so the row is
                // written even if the share later fails or is cancelled.
                ShareDialogDAO.INSTANCE.insertBookData(mContext, "2", bookId);
                mWXShare.shareToWXFriend(ShareUrl, mImag_url, shareContent, text);
                dialog1.dismiss();
                finish();
            }
        });
        bindView(R.id.image_pengyouquan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialogDAO.INSTANCE.insertBookData(mContext, "2", bookId);
                mWXShare.shareToWX(ShareUrl, mImag_url, shareContent, text);
                dialog1.dismiss();
                finish();
            }
        });
        bindView(R.id.image_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialogDAO.INSTANCE.insertBookData(mContext, "2", bookId);
                mQQShare.shareToQQ(ShareUrl, mImag_url, shareContent, text);
                dialog1.dismiss();
                finish();
            }
        });
        bindView(R.id.image_qzone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialogDAO.INSTANCE.insertBookData(mContext, "2", bookId);
                mQQShare.shareToQZONE(ShareUrl, mImag_url, shareContent, text);
                dialog1.dismiss();
                finish();
            }
        });
        // The window is set up after show(): centered, x300 wide, content-high.
        // FLAG_NOT_TOUCH_MODAL sends touches outside the window to the windows behind it.
        dialog1.show();
        // Outside taps and the back key cannot dismiss the dialog, so only the four share buttons
        // and cancel close it.
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setCancelable(false);
        Window dailogWindow = dialog1.getWindow();
        dailogWindow.setGravity(Gravity.CENTER);
        dailogWindow.setLayout((int) getResources().getDimension(R.dimen.x300), ViewGroup.LayoutParams.WRAP_CONTENT);
        dailogWindow.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

    }


    @Override
    protected void onLoadData2Remote() {
        // Both helpers get this activity as context and as listener, so their results land in
        // onShareSuccess, onShareFail and onShareCancel.
        mQQShare = new QQShare(this, this);
        mWXShare = new WXShare(this, this);
    }

    @Override
    public void finish() {
        super.finish();
        // Both transition resources are anim_no, for opening and closing alike.
        overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dialog1.dismiss();
        // The static listener and context are cleared only on a real finish. A recreation, where
        // isFinishing() is false, keeps them for the new instance.
        if (isFinishing()) {
            mCl = null;
            mContext = null;
        }
    }

    @Override
    public void onShareSuccess() {
        ToastUtils.popUpToast("分享成功");
        // Only a successful share reports to AppUtils.AddSpot with code "5" and the shared title,
        // and logs a Umeng event.
        AppUtils.AddSpot("5", text);
        MobclickAgent.onEvent(this, "shareDetails");
    }

    @Override
    public void onShareFail() {
        ToastUtils.popUpToast("分享失败");
    }

    @Override
    public void onShareCancel() {
        ToastUtils.popUpToast("分享取消");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so QQShare can finish the QQ flow. The null check covers a result
        // arriving before onLoadData2Remote has built the helper.
        if (mQQShare != null) {
            mQQShare.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }
}
