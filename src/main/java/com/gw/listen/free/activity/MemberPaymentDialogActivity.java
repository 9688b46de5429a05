/*
 * Shows a centred dialog that cannot be cancelled. It shows the amount and offers cancel plus two
 * payment views that run the callbacks given to start. A listener cannot be put into an Intent, so
 * start stores the callbacks and the amount in static fields before launching, and onInitView
 * reads them. Each view dismisses the dialog and finishes the activity.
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
import android.widget.TextView;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.basic.BasePresenter;

public class MemberPaymentDialogActivity extends BaseActivity<BasePresenter> {
    private Dialog dialog1;
    /**
     * Static, so every instance shares one set, and each start call replaces the values from the
     * previous one.
     */
    private static View.OnClickListener mC1;
    private static View.OnClickListener mC2;
    private static Activity mContext;
    private static String mMoney;


    public static void start(Activity context, View.OnClickListener c1, View.OnClickListener c2, String money) {
        mC1 = c1;
        mC2 = c2;
        mContext = context;
        mMoney = money;
        Intent intent = new Intent(context, MemberPaymentDialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_member_payment_dialog;
    }


    @Override
    protected void onInitView() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        TextView tv_qian = bindView(R.id.tv_qian);
        tv_qian.setText(mMoney);

        dialog1 = new Dialog(this, R.style.AnimShareDialog2);
        bindView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
                finish();
            }
        });
        bindView(R.id.re_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null once a finishing instance has been destroyed, so the click then only closes
                // the screen.
                if (mC1 != null) {
                    mC1.onClick(view);
                }
                dialog1.dismiss();
                finish();
            }
        });
        bindView(R.id.re_zfb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mC2 != null) {
                    mC2.onClick(view);
                }
                dialog1.dismiss();
                finish();
            }
        });
        // Back presses and outside taps cannot close it, so only the three views end the screen.
        dialog1.show();
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setCancelable(false);
        Window window = dialog1.getWindow();
        window.setGravity(Gravity.CENTER);
        int dimension = (int) getResources().getDimension(R.dimen.x300);
        window.setLayout(dimension, ViewGroup.LayoutParams.WRAP_CONTENT);
        // FLAG_NOT_TOUCH_MODAL sends touches outside the dialog's window to the window behind it.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

    }

    @Override
    protected void onLoadData2Remote() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on onInitView having created the dialog.
        dialog1.dismiss();
        // A destroy that is not a finish keeps the callbacks for the recreated instance; mMoney is
        // never cleared.
        if (isFinishing()) {
            mC1 = null;
            mC2 = null;
            mContext = null;
        }
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }
}
