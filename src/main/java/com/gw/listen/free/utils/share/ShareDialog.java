/*
 * Builds a bottom dialog in code: a grey header row, four share rows and a cancel row, where each
 * row is a TextView whose click sends the stored link to WXShare or QQShare. show(url, ...) stores
 * the link details before showing, so the click lambdas read the latest values. The dialog is
 * itself the OnShareListener of both sharers. Success shows a toast and closes the sheet, while
 * failure and cancel only show a toast, so another target can be tried. QQ's answers arrive only
 * if the activity passes them on through onActivityResult.
 */
package com.gw.listen.free.utils.share;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gw.listen.free.utils.DensityUtil;
import com.gw.listen.free.utils.toast.ToastUtils;

/**
 * The bottom sheet that shares a book's link: to a WeChat chat, WeChat Moments, QQ or Qzone.
 * {@link #show(String, String, String, String)} takes the link, cover, blurb and title.
 */
public class ShareDialog extends Dialog implements OnShareListener {
    /**
     * Created once per dialog, with the dialog as listener.
     */
    private final WXShare mWXShare;
    private final QQShare mQQShare;
    /**
     * Set by show(url, ...) and read when a row is clicked; still null if only the plain show()
     * was called.
     */
    private String mUrl;
    private String mImageUrl;
    private String mContent;
    private String mTitle;

    public ShareDialog(Activity activity) {
        super(activity);
        mWXShare = new WXShare(activity, this);
        mQQShare = new QQShare(activity, this);
        LinearLayout sheet = new LinearLayout(activity);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        sheet.addView(option(activity, "分享到", null));
        // The lambdas read the fields at click time, not when the dialog is built.
        sheet.addView(option(activity, "微信好友", v -> mWXShare.shareToWXFriend(mUrl, mImageUrl, mContent, mTitle)));
        sheet.addView(option(activity, "朋友圈", v -> mWXShare.shareToWX(mUrl, mImageUrl, mContent, mTitle)));
        sheet.addView(option(activity, "QQ", v -> mQQShare.shareToQQ(mUrl, mImageUrl, mContent, mTitle)));
        sheet.addView(option(activity, "QQ空间", v -> mQQShare.shareToQZONE(mUrl, mImageUrl, mContent, mTitle)));
        sheet.addView(option(activity, "取消", v -> dismiss()));
        // Has to come before setContentView, because Android refuses window features once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(sheet);
        Window window = getWindow();
        if (window != null) {
            // The transparent window background leaves only the white sheet showing; bottom
            // gravity and full width make it a bottom sheet.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView option(Activity activity, String text, View.OnClickListener listener) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(15);
        // A row without a listener is the header: grey and not clickable.
        view.setTextColor(listener == null ? Color.GRAY : Color.DKGRAY);
        // 14 dp is converted to px for the padding above and below.
        view.setPadding(0, DensityUtil.dip2px(14), 0, DensityUtil.dip2px(14));
        if (listener != null) {
            view.setOnClickListener(listener);
        }
        return view;
    }

    public void show(String url, String imageUrl, String content, String title) {
        mUrl = url;
        mImageUrl = imageUrl;
        mContent = content;
        mTitle = title;
        show();
    }

    /** QQ's answer to a share, handed on by the activity that shows the dialog. */
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        mQQShare.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onShareSuccess() {
        ToastUtils.popUpToast("分享成功");
        // Only success closes the sheet.
        dismiss();
    }

    @Override
    public void onShareFail() {
        ToastUtils.popUpToast("分享失败");
    }

    @Override
    public void onShareCancel() {
        ToastUtils.popUpToast("取消分享");
    }
}
