/*
 * Shows a centred payment-choice dialog that hands the choice back to the caller through two click
 * listeners. start stores the listeners, the calling activity and the amount in static fields,
 * then launches this activity, and onInitView reads those statics. So start must run before the
 * activity is created, and the amount string must parse as a double. Each of the three buttons
 * dismisses the dialog and finishes the activity; the two payment rows first call their listener
 * if it is set. onDestroy clears the static listener and activity references once the activity is
 * really finishing.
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
import com.gw.listen.free.utils.StringUtils;

public class WalletDialogActivity extends BaseActivity {


    /**
     * Created in onInitView and dismissed in every button handler and again in onDestroy.
     */
    private Dialog dialog1;
    /**
     * Static so that start can hand the callbacks to the instance that the system creates later.
     */
    private static View.OnClickListener mC1;
    private static View.OnClickListener mC2;
    private static Activity mContext;
    private static String mMoney;

    /**
     * Overwrites any earlier caller's callbacks and amount; money must be numeric text, because
     * onInitView passes it to Double.valueOf.
     */
    public static void start(Activity ct, View.OnClickListener c1,View.OnClickListener c2,String money){
        mC1=c1;
        mC2=c2;
        mContext=ct;
        mMoney=money;
        Intent intent = new Intent(ct, WalletDialogActivity.class);
        // NEW_TASK lets the launch work even when the caller's task context is not the usual one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ct.startActivity(intent);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_member_payment_dialog;
    }

    @Override
    protected void onInitView() {

        // Below API 26 the screen is locked to portrait.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.O) {//当前版本8.0以下
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        ((TextView)bindView(R.id.tv_qian)).setText(StringUtils.formatNumber(Double.valueOf(mMoney)));

        // The AnimShareDialog2 style supplies the dialog's appearance.
        dialog1 = new Dialog(this, R.style.AnimShareDialog2);

        bindView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
                finish();
            }
        });
        bindView(R.id.re_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null listener is skipped, but the dialog still closes and the activity still
                // finishes.
                if(mC1!=null) mC1.onClick(v);

                dialog1.dismiss();
                finish();
            }
        });
        bindView(R.id.re_zfb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(mC2!=null) mC2.onClick(v);

                dialog1.dismiss();
                finish();
            }
        });

        // The window is sized and flagged after show(), once the dialog has a window to change.
        dialog1.show();
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setCancelable(false);
        Window window = dialog1.getWindow();
        window.setGravity(Gravity.CENTER);
        // 设置显示大小
        window.setLayout((int) getResources().getDimension(R.dimen.x300), ViewGroup.LayoutParams.WRAP_CONTENT);
        // NOT_TOUCH_MODAL lets touches outside the dialog reach the windows behind it.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }



    @Override
    protected void onLoadData2Remote() {


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dialog1.dismiss();
        // The statics are kept across a configuration-change recreation and cleared only on a real
        // finish, so the caller is not held after that.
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
