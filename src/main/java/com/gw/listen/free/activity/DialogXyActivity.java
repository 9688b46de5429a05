/*
 * Shows a consent dialog that cannot be cancelled, whose body text turns the user-agreement and
 * privacy-policy titles into links to ServiceAgreementActivity, then passes the user's choice back
 * to click listeners from the caller. Callers go through start, which stores both listeners in
 * static fields before launching the activity. onInitView then builds the spanned text, wires the
 * two buttons and shows the dialog. Either button runs its listener if one is set, dismisses the
 * dialog and finishes the activity, and onDestroy dismisses the dialog once more.
 */
package com.gw.listen.free.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DialogXyActivity extends BaseActivity {
    /**
     * Created in onInitView and dismissed by both button handlers and by onDestroy, so onDestroy
     * relies on onInitView having already run.
     */
    private Dialog dialog1;
    /**
     * Static so that start can hand the listeners over without Intent extras. Each call to start
     * replaces both, so if start runs twice before a click, the first caller's listeners never
     * run. Either may be null, and the click handlers check for that.
     */
    private static View.OnClickListener confirmListener;
    private static View.OnClickListener cancelListener;


    public static void start(Context context, View.OnClickListener listener, View.OnClickListener listener1) {
        confirmListener = listener;
        cancelListener = listener1;
        Intent intent = new Intent(context, DialogXyActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets start be called with a Context that is not an activity, such
        // as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public int setLayoutResource() {
        return R.layout.old_fwxy_dialog;
    }

    @Override
    protected void onInitView() {
        // A fixed portrait orientation is requested only below API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        RelativeLayout dialogtv = (RelativeLayout) bindView(R.id.dialog);
        TextView pupopTitleText = (TextView) bindView(R.id.pupop_title_text);
        // A transparent highlight hides the coloured background that LinkMovementMethod draws
        // behind a link while it is pressed.
        pupopTitleText.setHighlightColor(getResources().getColor(android.R.color.transparent));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        // Opens ServiceAgreementActivity with type "1" for the user-agreement title.
        ClickableSpan clickableSpan11 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DialogXyActivity.this, ServiceAgreementActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        };

        // A span object can sit at only one range of a Spannable, and setting it again moves it
        // there. So the two privacy-title links need separate objects, even though both open type
        // "6".
        ClickableSpan clickableSpan22 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DialogXyActivity.this, ServiceAgreementActivity.class);
                intent.putExtra("type", "6");
                startActivity(intent);
            }
        };
        ClickableSpan clickableSpan33 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DialogXyActivity.this, ServiceAgreementActivity.class);
                intent.putExtra("type", "6");
                startActivity(intent);
            }
        };

        spannableStringBuilder.append("尊敬的用户我们将通过《用户协议》和《隐私政策》帮助您了解我们收集、使用、存储个人信息的情况。特别是我们和三方SDK所收集的个人信息类型、用途、以及对信息的保护措施在《隐私政策》中有详细说明。\n1.在使用本软件时我们可能会申请以下权限：\n（1）获取设备信息（如 OAID、AndroidID、Deviceid、IMEI、IP 地址、设备品牌、型号、操作系统等），用于确保账号生成、系统稳定并关联用户行为。\n（2）访问本地存储和媒体文件，用于读取、保存视频和缓存内容。 \n（3）获取位置权限，用户不同地区精细化运营\n2.关于我们和三方SDK所收集的个人信息类型、用途，以及对信息的保护措施的详细内容，您也可以在APP中“我的-关于我们”中查看《用户协议》和《隐私政策》\n所有权限在未征得您的同意前不会默认启用，已授权过的权限您也可随时拒绝或撤销授权。");
        String agreementTitle = "《用户协议》";
        Pattern pattern1 = Pattern.compile(agreementTitle, Pattern.CASE_INSENSITIVE);
        // The matcher scans its own copy of the text, so its offsets only fit
        // spannableStringBuilder while this literal stays identical to the appended one. Editing
        // one copy but not the other places the links on the wrong characters.
        Matcher matcher1 = pattern1.matcher("尊敬的用户我们将通过《用户协议》和《隐私政策》帮助您了解我们收集、使用、存储个人信息的情况。特别是我们和三方SDK所收集的个人信息类型、用途、以及对信息的保护措施在《隐私政策》中有详细说明。\n1.在使用本软件时我们可能会申请以下权限：\n（1）获取设备信息（如 OAID、AndroidID、Deviceid、IMEI、IP 地址、设备品牌、型号、操作系统等），用于确保账号生成、系统稳定并关联用户行为。\n（2）访问本地存储和媒体文件，用于读取、保存视频和缓存内容。 \n（3）获取位置权限，用户不同地区精细化运营\n2.关于我们和三方SDK所收集的个人信息类型、用途，以及对信息的保护措施的详细内容，您也可以在APP中“我的-关于我们”中查看《用户协议》和《隐私政策》\n所有权限在未征得您的同意前不会默认启用，已授权过的权限您也可随时拒绝或撤销授权。");

        // The agreement title appears twice in the text, and only the first occurrence gets a
        // link. If the title is missing, no span is set and the text shows unlinked.
        if (matcher1.find()) {
            int startIndex = matcher1.start();
            int endIndex = matcher1.end();
            spannableStringBuilder.setSpan(clickableSpan11, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF663C")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        String privacyTitle = "《隐私政策》";
        Pattern pattern2 = Pattern.compile(privacyTitle, Pattern.CASE_INSENSITIVE);
        // The privacy title appears three times in the text.
        Matcher matcher2 = pattern2.matcher("尊敬的用户我们将通过《用户协议》和《隐私政策》帮助您了解我们收集、使用、存储个人信息的情况。特别是我们和三方SDK所收集的个人信息类型、用途、以及对信息的保护措施在《隐私政策》中有详细说明。\n1.在使用本软件时我们可能会申请以下权限：\n（1）获取设备信息（如 OAID、AndroidID、Deviceid、IMEI、IP 地址、设备品牌、型号、操作系统等），用于确保账号生成、系统稳定并关联用户行为。\n（2）访问本地存储和媒体文件，用于读取、保存视频和缓存内容。 \n（3）获取位置权限，用户不同地区精细化运营\n2.关于我们和三方SDK所收集的个人信息类型、用途，以及对信息的保护措施的详细内容，您也可以在APP中“我的-关于我们”中查看《用户协议》和《隐私政策》\n所有权限在未征得您的同意前不会默认启用，已授权过的权限您也可随时拒绝或撤销授权。");
        // Only the first two occurrences of the privacy policy title get a link
        int k = 0;
        while (matcher2.find()) {
            // k counts the links placed so far. The first match gets clickableSpan22 and k becomes
            // 1. The second gets clickableSpan33 and the loop breaks, so the third occurrence
            // stays plain text.
            if (k == 0) {
                int startIndex = matcher2.start();
                int endIndex = matcher2.end();
                spannableStringBuilder.setSpan(clickableSpan22, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF663C")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                k++;
            } else if (k == 1) {
                int startIndex = matcher2.start();
                int endIndex = matcher2.end();
                spannableStringBuilder.setSpan(clickableSpan33, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF663C")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            }
        }
        pupopTitleText.setText(spannableStringBuilder);
        // Without LinkMovementMethod, taps on the TextView never reach ClickableSpan.onClick.
        pupopTitleText.setMovementMethod(LinkMovementMethod.getInstance());
        dialog1 = new Dialog(this, R.style.AnimShareDialog2);
        // The listener runs before dismiss and finish, so it executes while this activity is still
        // alive.
        bindView(R.id.deletefriend_canle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                dialog1.dismiss();
                finish();
            }
        });
        bindView(R.id.deletefriend_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
                dialog1.dismiss();
                finish();
            }
        });
        dialog1.show();
        // With both of these disabled, the back key and outside taps cannot close the dialog, so
        // only the two buttons end it.
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setCancelable(false);
        Window dialogWindow = dialog1.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // The width comes from the x300 dimension resource, and the height wraps the content.
        dialogWindow.setLayout((int) getResources().getDimension(R.dimen.x300), ViewGroup.LayoutParams.WRAP_CONTENT);
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog's window pass through to windows
        // behind it instead of being consumed.
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        dialogWindow.setWindowAnimations(R.style.AnimShareDialog2);//添加动画
    }


    @Override
    protected void onLoadData2Remote() {

    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity's window. After a button
        // press the dialog is already dismissed, and a second dismiss does nothing.
        dialog1.dismiss();
    }
}
