/*
 * Shows a non-cancellable rating prompt as a Dialog hosted by its own activity, so it can be
 * raised from any Context. The static start method stores two click callbacks before launching the
 * activity. The cancel button runs the first callback and the go button runs the second; either
 * one then dismisses the dialog and finishes. onDestroy clears the static callbacks once the
 * activity is finishing.
 */
package com.gw.listen.free.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;

/**
 * 应用评分
 */
public class PraiseDialogActivity extends BaseActivity {

    /**
     * Static because the callbacks cannot travel in the Intent; start must set them before the
     * activity is created, and they stay referenced until a finishing instance is destroyed.
     */
    private static View.OnClickListener mCl;
    private static View.OnClickListener mC2;
    private Dialog dialog1;

    public static void start(Context context, View.OnClickListener cl, View.OnClickListener c2) {
        mCl = cl;
        mC2 = c2;
        Intent starter = new Intent(context, PraiseDialogActivity.class);
        // NEW_TASK lets start be called with a Context that is not an activity.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_tongzhi_dialog;
    }

    @Override
    protected void onInitView() {
        // Portrait is locked only below Android 8.0 (API 26).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        RelativeLayout layout= (RelativeLayout) bindView(R.id.dialog);
        dialog1 = new Dialog(this, R.style.AnimShareDialog2);//创建Dialog并设置样式主题

        layout.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mCl) {
                    mCl.onClick(v);
                }
                dialog1.dismiss();

                finish();
            }
        });
        layout.findViewById(R.id.go_hp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mC2) {
                    mC2.onClick(v);
                }
                dialog1.dismiss();
                finish();
            }
        });
        dialog1.show();

        // Outside touches and the back key cannot cancel the dialog, so only the two buttons close
        // it.
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setCancelable(false);
        Window window = dialog1.getWindow();
       window.setGravity(Gravity.CENTER);
        window.setLayout((int) getResources().getDimension(R.dimen.x300), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.AnimShareDialog2);

        // FLAG_NOT_TOUCH_MODAL passes touches outside the dialog window on to the windows behind
        // it.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    @Override
    protected void onLoadData2Remote() {


    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog window from outliving the activity when the activity is
        // destroyed without a button press.
        dialog1.dismiss();
        if (isFinishing()) {
            mCl = null;
            mC2 = null;
        }
    }

}
