/*
 * Builds and shows the app's dialogs. There are three families: bottom sheets around a
 * caller-supplied view, which can reuse a Dialog passed back in; two-button confirmations on
 * downloaded_dialog, which the later wrappers produce by passing labels and listeners into the
 * general showDownloadedDialog; and centred or top notices on the activity_qsn_dialog layouts, one
 * of them filled by createVipDetailLayout. Most builders set the content view, stretch the window
 * with getDialogLocation, wire each button to dismiss, then show and adjust the window after
 * showing. Every builder returns the shown Dialog so the caller can dismiss it or keep it.
 */
package com.gw.listen.free.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gw.listen.free.R;
import com.gw.listen.free.beans.ViPTipsBean;
import com.gw.listen.free.utils.clicklistener.StringClickListener;

import java.util.List;

public class DialogUtils extends BaseDialogUtils{

    /**
     * Copies the current window attributes and then overrides position, size and gravity; a width
     * and height of -1 equal MATCH_PARENT, so the dialog window covers the screen.
     */
    public static void getDialogLocation(Dialog dialog) {
        //设置dialog弹出的位置
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialogWindow.getAttributes());
        params.x = 0;//设置横坐标
        params.y = 0;//设置纵坐标
        params.width = -1;//设置宽度

        params.height = -1;//设置高度

        params.gravity = Gravity.CENTER;//设置对齐方式
        dialogWindow.setAttributes(params);
    }


    /**
     * A new Dialog is built only when myDialog is null, so a reused dialog keeps its first content
     * view and view is then ignored; callers keep the returned instance and pass it back. The
     * attributes are set after show on every call, giving a full-width sheet at the bottom, sized
     * to its content.
     */
    public static Dialog showSDialog(Context mContext,Dialog myDialog, View view) {
        if (myDialog == null) {
            myDialog = new Dialog(mContext, R.style.dialog_anim);
            myDialog.setContentView(view);
        }
        myDialog.show();
        //去除白色背景
        Window window = myDialog.getWindow();
        // Zeroing the decor view's padding lets the content reach the screen edges instead of
        // being inset by the theme's window background.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        return myDialog;
    }

    /**
     * Same reuse and bottom placement as showSDialog, but with a fixed height: h of 0 picks
     * dimension x800, any other value x1000.
     */
    public static Dialog showExpertInterrogationDialog(Context mContext,int h,Dialog myDialog, View view) {
        if (myDialog == null) {
            myDialog = new Dialog(mContext, R.style.dialog_anim);
            myDialog.setContentView(view);
        }
        myDialog.show();
        //去除白色背景
        Window window = myDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        if (h == 0) {
            lp.height=(int) mContext.getResources().getDimension(R.dimen.x800);
        }else {
            lp.height=(int) mContext.getResources().getDimension(R.dimen.x1000);
        }
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        return myDialog;
    }
    /**
     * Lays out exactly as showSDialog does, with the height wrapping the content.
     */
    public static Dialog showExpertInterrogationDialog1(Context mContext,int h,Dialog myDialog, View view) {
            if (myDialog == null) {
            myDialog = new Dialog(mContext, R.style.dialog_anim);
            myDialog.setContentView(view);
        }
        myDialog.show();
        //去除白色背景
        Window window = myDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        return myDialog;
    }

    /**
     * General two-button dialog: deletefriend_btn shows sure and runs cl, deletefriend_canle shows
     * cancle and runs cl2. Each button runs its listener before dismissing, so the listener still
     * sees the dialog showing; both listeners must be non-null.
     */
    public static Dialog showDownloadedDialog(Context mContext, String title, String neirong, String sure, String cancle, final View.OnClickListener cl, final View.OnClickListener cl2, boolean flag) {
        final Dialog dialog = new Dialog(mContext, R.style.dialog_anim2);
        View view = LayoutInflater.from(mContext).inflate(R.layout.downloaded_dialog, null);
        TextView tv_title = view.findViewById(R.id.pupop_title_text);
        TextView tv_neirong = view.findViewById(R.id.tv_neirong);
        TextView tv_sure = view.findViewById(R.id.deletefriend_btn);
        TextView tv_cancle = view.findViewById(R.id.deletefriend_canle);
        // The layout's own title stays when title is empty or the literal string "null"; title
        // itself must be non-null.
        if (!title.isEmpty() && !title.equals("null")) {
            tv_title.setText(title);
        }
        tv_neirong.setText(neirong);
        tv_sure.setText(sure);
        tv_cancle.setText(cancle);

        // An empty or null content line is set GONE, so it takes no space.
        if (TextUtils.isEmpty(neirong)) {
            tv_neirong.setVisibility(View.GONE);
        }

        dialog.setContentView(view);
        DialogUtils.getDialogLocation(dialog);

        //确定
        view.findViewById(R.id.deletefriend_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                cl.onClick(arg0);
                dialog.dismiss();
            }
        });
        //取消
        view.findViewById(R.id.deletefriend_canle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                cl2.onClick(arg0);
                dialog.dismiss();
            }
        });
        //点击外部取消Dialog
        dialog.setCanceledOnTouchOutside(flag);
        dialog.show();
        return dialog;
    }

    /**
     * Keeps the layout's own labels and swaps the wiring relative to the overload above:
     * deletefriend_btn runs cl2 and deletefriend_canle runs cl.
     */
    public static Dialog showDownloadedDialog(Context mContext, final View.OnClickListener cl, final View.OnClickListener cl2, boolean flag) {
        final Dialog dialog = new Dialog(mContext, R.style.dialog_anim2);
        View view = LayoutInflater.from(mContext).inflate(R.layout.downloaded_dialog, null);

        dialog.setContentView(view);
        DialogUtils.getDialogLocation(dialog);

        //确定
        view.findViewById(R.id.deletefriend_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                cl2.onClick(arg0);
                dialog.dismiss();
            }
        });
        //取消
        view.findViewById(R.id.deletefriend_canle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                cl.onClick(arg0);
                dialog.dismiss();
            }
        });
        //点击外部取消Dialog
        dialog.setCanceledOnTouchOutside(flag);
        dialog.show();
        return dialog;
    }

    /**
     * Centred notice: go_hp only dismisses, while tv_cancel runs cl and then dismisses.
     */
    public static Dialog showqsnDialog(Context mContext, final View.OnClickListener cl, boolean flag) {
        final Dialog dialog = new Dialog(mContext, R.style.dialog_anim2);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.activity_qsn_dialog, null);
        dialog.setContentView(v);
        DialogUtils.getDialogLocation(dialog);
        // 前往前排
        v.findViewById(R.id.go_hp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        // 取消
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                cl.onClick(arg0);
                dialog.dismiss();
            }
        });
        //点击外部取消Dialog
        dialog.setCanceledOnTouchOutside(flag);
        // Called after setCanceledOnTouchOutside, this stops the back key from cancelling the
        // dialog whatever flag is.
        dialog.setCancelable(false);
        dialog.show();
        // Gravity, animation and flags are applied to the live window after show;
        // FLAG_NOT_TOUCH_MODAL passes touches outside the dialog's window on to the windows behind
        // it.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.AnimShareDialog2);
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        return dialog;
    }

    /**
     * Same as showqsnDialog on a layout with a tv_shi line set to shi; here flag also decides
     * whether the back key cancels.
     */
    public static Dialog showqsnDialogClose(Context mContext, String shi, final View.OnClickListener cl, boolean flag) {
        final Dialog dialog = new Dialog(mContext, R.style.dialog_anim2);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.activity_qsn_dialog1, null);
        dialog.setContentView(v);
        DialogUtils.getDialogLocation(dialog);
        TextView ts = v.findViewById(R.id.tv_shi);
        ts.setText(shi);
        // 前往前排
        v.findViewById(R.id.go_hp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        // 取消
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                cl.onClick(arg0);
                dialog.dismiss();
            }
        });
        //点击外部取消Dialog
        dialog.setCanceledOnTouchOutside(flag);
        dialog.setCancelable(flag);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.AnimShareDialog2);
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        return dialog;
    }

    /**
     * The body lists the VIP tips: createVipDetailLayout appends two TextViews per entry to the
     * container before the dialog shows, and tv_cancel only dismisses.
     */
    public static Dialog showqsnDialogClose1(Context mContext,String shi, final View.OnClickListener cl, boolean flag, List<ViPTipsBean> list) {
        final Dialog dialog = new Dialog(mContext, R.style.dialog_anim2);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.activity_qsn_dialog2, null);
        // 获取容器布局
        ViewGroup container = v.findViewById(R.id.container);
        dialog.setContentView(v);
        DialogUtils.getDialogLocation(dialog);
        createVipDetailLayout(mContext, container, list);
        // 关闭按钮
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        //点击外部取消Dialog
        dialog.setCanceledOnTouchOutside(flag);
        dialog.setCancelable(flag);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.AnimShareDialog2);
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        return dialog;
    }

    /**
     * @param mContext
     * @param headText 头部文字
     * @param title title
     * @param flag 点击外部
     * @return
     */
    public static Dialog showqsnDialogClose2(Context mContext, String headText, String title, final View.OnClickListener cl, boolean flag) {
        // Centred notice on activity_qsn_dialog3 that shows headText and title; tv_cancel only
        // dismisses.
        final Dialog dialog = new Dialog(mContext, R.style.dialog_anim2);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.activity_qsn_dialog3, null);
        TextView headTextView = v.findViewById(R.id.headtext);
        TextView titleTextView = v.findViewById(R.id.titleTv);
        dialog.setContentView(v);
        DialogUtils.getDialogLocation(dialog);
        headTextView.setText(headText);
        titleTextView.setText(title);
        // 返回键关闭
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener(){
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    dialog.dismiss();
                    return true;
                }
                return false;
            }
        });
        // 取消
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        //点击外部取消Dialog
        dialog.setCanceledOnTouchOutside(flag);
        dialog.setCancelable(flag);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.AnimShareDialog2);
        return dialog;
    }

    /**
     * Top-anchored variant of showqsnDialogClose2 on activity_qsn_dialog4; here the back key also
     * finishes the Activity.
     */
    public static Dialog showqsnDialogClose3(Context mContext, String headText, String title, final View.OnClickListener cl, boolean flag) {
        final Dialog dialog = new Dialog(mContext, R.style.dialog_anim2);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.activity_qsn_dialog4, null);
        TextView headTextView = v.findViewById(R.id.headtext);
        TextView titleTextView = v.findViewById(R.id.titleTv);
        dialog.setContentView(v);
        DialogUtils.getDialogLocation(dialog);
        headTextView.setText(headText);
        titleTextView.setText(title);
        // 取消
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        // 返回键关闭弹框并结束页面
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener(){
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // mContext must be an Activity or the cast throws ClassCastException; finish runs
                // only while the dialog is still showing.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        ((Activity) mContext).finish();
                    }
                    return true;
                }
                return false;
            }
        });
        //点击外部取消Dialog
        dialog.setCanceledOnTouchOutside(flag);
        dialog.setCancelable(flag);
        dialog.show();
        // 顶部dialog
        Window window = dialog.getWindow();
        window.setGravity(Gravity.TOP);
        window.setWindowAnimations(R.style.AnimShareDialog2);
        return dialog;
    }
    /**
     * 动态生成VIP详情布局
     * @param container 容器布局
     * @param contentList 内容列表
     */
    public static void createVipDetailLayout(Context context,ViewGroup container, List<ViPTipsBean> contentList) {
        // 遍历内容列表创建布局
        for (int i = 0; i < contentList.size(); i++) {
            // 添加标题文本
            String contentTitle=contentList.get(i).getTitle();
            // Each entry becomes a bold 18sp black title followed by a #333333 body; an empty list
            // adds nothing, and calling this again on the same container appends a second copy.
            String contentIntro = contentList.get(i).getIntro();;
            TextView titleTextView = new TextView(context);
            titleTextView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            titleTextView.setText(contentTitle);
            titleTextView.setTextColor(Color.parseColor("#000000"));
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            titleTextView.setTypeface(titleTextView.getTypeface(), Typeface.BOLD);
            
            // 添加内容文本
            TextView contentTextView = new TextView(context);
            // These are LinearLayout parameters, so the margins take effect when container is a
            // LinearLayout.
            LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            contentParams.topMargin = dp2px(context, 8); // 与标题的间距
            // Only index 3 gets no bottom gap: in a five-entry list, items 0, 1, 2 and 4 are
            // followed by 20dp, and the fourth body sits directly on the fifth title.
            if (i != 3) { // 第4项之外添加底部间距
                contentParams.bottomMargin = dp2px(context, 20);
            }
            contentTextView.setLayoutParams(contentParams);
            contentTextView.setText(contentIntro);
            contentTextView.setTextColor(Color.parseColor("#333333"));

            // Only the first body gets 4dp of extra line spacing; the multiplier of 1.0 leaves the
            // normal spacing otherwise unchanged.
            if (i == 0) {//行间距
                contentTextView.setLineSpacing(dp2px(context, 4), 1.0f);
            }
            
            // 将子布局添加到容器中
            container.addView(titleTextView);
            container.addView(contentTextView);
        }
    }

    /**
     * dp转px
     */
    private static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 20dp at density 2.625 is 52.5,
        // which gives 53.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    // The old version's confirmations (activity/, fragment/), all on downloaded_dialog: the left
    // button closes, the right one acts.

    private static final View.OnClickListener NOTHING = v -> { };

    /** A question with 取消 and 确定; 确定 runs cl. */
    public static Dialog showDownloadedDialog(Context mContext, String title, View.OnClickListener cl, boolean flag) {
        // deletefriend_btn is labelled 取消 and runs NOTHING, deletefriend_canle is labelled 确定 and
        // runs cl, and both still dismiss; the content is empty, so the text line is hidden.
        return showDownloadedDialog(mContext, title, "", "取消", "确定", NOTHING, cl, flag);
    }

    /** A question whose action button (actionText) runs cl and close button (closeText) runs cl2. */
    public static Dialog showCatalogDialog(Activity activity, String title, String actionText, String closeText,
                                           View.OnClickListener cl, View.OnClickListener cl2, boolean flag) {
        // The roles go into the general overload's opposite slots: closeText and cl2 land on
        // deletefriend_btn, actionText and cl on deletefriend_canle.
        return showDownloadedDialog(activity, title, "", closeText, actionText, cl2, cl, flag);
    }

    /** As showCatalogDialog, with a line of text under the title and the close button named first. */
    public static Dialog showCatalogDialog_play(Activity activity, String title, String content, String closeText,
                                                String actionText, View.OnClickListener cl, View.OnClickListener cl2, boolean flag) {
        // Same mapping as showCatalogDialog; a non-empty content keeps the text line visible.
        return showDownloadedDialog(activity, title, content, closeText, actionText, cl2, cl, flag);
    }

    /** A notice with one button, which runs cl. */
    public static Dialog showVersDialog(Activity activity, String title, String buttonText, View.OnClickListener cl, boolean flag) {
        // The close button gets an empty label and a no-op, then is hidden after show, so only
        // deletefriend_canle with buttonText remains.
        Dialog dialog = showDownloadedDialog(activity, title, "", "", buttonText, NOTHING, cl, flag);
        dialog.findViewById(R.id.deletefriend_btn).setVisibility(View.GONE);
        return dialog;
    }

    /** The share-count notice: one button, which runs cl. */
    public static Dialog showfxcsDialog(Activity activity, String title, String buttonText, View.OnClickListener cl, boolean flag) {
        // Delegates unchanged to showVersDialog.
        return showVersDialog(activity, title, buttonText, cl, flag);
    }

    /**
     * Asks for another amount of money (digits only); 确定 with an amount hands it to the listener
     * (position 0), without one it only closes.
     */
    public static Dialog showqtczDialog(Activity activity, String title, final StringClickListener listener, boolean flag) {
        final android.widget.EditText amount = new android.widget.EditText(activity);
        amount.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        amount.setHint("请输入金额");
        amount.setGravity(Gravity.CENTER);
        // The default title applies when title is null or empty; the action runs on
        // deletefriend_canle, and the general overload dismisses after it in every case, so an
        // empty entry just closes.
        Dialog dialog = showDownloadedDialog(activity, TextUtils.isEmpty(title) ? "其他金额" : title, "", "取消", "确定", NOTHING,
                v -> {
                    // The amount is handed on as trimmed text without parsing, so leading zeros
                    // are kept.
                    String text = amount.getText().toString().trim();
                    if (!text.isEmpty()) {
                        listener.onItemClick(v, 0, text);
                    }
                }, flag);
        // The field takes the place (and id) of the text line, which the buttons are laid out below.
        TextView content = dialog.findViewById(R.id.tv_neirong);
        // tv_neirong is already GONE here because the content was "", so the field, visible by
        // default, takes its slot; the removed line keeps its layout params, and reusing them
        // gives the field the same size and margins.
        ViewGroup parent = (ViewGroup) content.getParent();
        int index = parent.indexOfChild(content);
        parent.removeView(content);
        amount.setId(R.id.tv_neirong);
        parent.addView(amount, index, content.getLayoutParams());
        return dialog;
    }
}
