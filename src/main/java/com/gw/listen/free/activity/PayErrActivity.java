/*
 * Failed-payment prompt. start() saves a retry listener in a static field and launches this
 * activity, whose onInitView shows a centered, non-cancelable dialog with a cancel button (go_qx)
 * and a retry button (go_hp). Retry runs the saved listener, if there is one, and both buttons
 * then dismiss the dialog and finish the activity. The static listener is cleared in onDestroy
 * only when the activity is really finishing, so an instance recreated after a configuration
 * change still finds it.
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

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;

public class PayErrActivity extends BaseActivity {

    private Dialog dialog1;

    /**
     * Shared across instances. Only the listener from the latest start() call is kept.
     */
    private static View.OnClickListener retryListener;
    public static void start(Context context, View.OnClickListener listener) {
        retryListener = listener;

        Intent intent = new Intent(context, PayErrActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets start() be called with a Context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    @Override
    public int setLayoutResource() {
        return R.layout.activity_pay_err;
    }

    @Override
    protected void onInitView() {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            //仅在8.0以下设置竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        dialog1 = new Dialog(this, R.style.AnimShareDialog2);
        bindView(R.id.go_qx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
                finish();
            }
        });

        bindView(R.id.go_hp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (retryListener != null) retryListener.onClick(view);

                dialog1.dismiss();
                finish();
            }
        });

        dialog1.show();
        // With both flags false, neither outside taps nor the back key close the dialog; only the
        // two buttons do.
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setCancelable(false);
        Window window = dialog1.getWindow();
        window.setGravity(Gravity.CENTER);
        // The width comes from the x300 dimension and the height wraps the content.
        window.setLayout(((int) getResources().getDimension(R.dimen.x300)),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.AnimShareDialog2);
        // FLAG_NOT_TOUCH_MODAL passes touches outside the dialog window to the window behind it
        // instead of consuming them.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);


    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog window from outliving the activity.
        dialog1.dismiss();
        if (isFinishing()) {
            retryListener = null;
        }
    }

    @Override
    protected void onLoadData2Remote() {

    }
}
