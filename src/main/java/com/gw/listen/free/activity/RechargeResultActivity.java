/*
 * Shows the outcome of a payment: either a success view, or a failure view that asks whether to
 * give up and offers a retry action. Callers go through start(), which stores the result type and
 * retry callback in static fields that onInitView and onClick read later, so the last start() call
 * wins. onInitView also opens a dialog that cannot be cancelled; each button dismisses it and
 * finishes, and the retry button first runs the stored callback.
 */
package com.gw.listen.free.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;

/**
 * 名    称：充值结果
 * ***********************************
 */
public class RechargeResultActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These are static so the values survive from start() to the new instance, and all instances
     * share them.
     */
    private static String mType;
    private static View.OnClickListener mC1;

    /**
     * @param type     支付结果  0：成功   其他：失败
     * @param clickCz  点击 data_zf 时的回调
     */
    public static void start(Context context, String type, View.OnClickListener clickCz) {

        mType = type;
        mC1 = clickCz;

        Intent intent = new Intent(context, RechargeResultActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets the screen be launched from a context that is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private TextView tv_shi;
    private Dialog dialog1;

    @Override
    protected void onInitView() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 强制竖屏
        }

        ImageView data_img = (ImageView) bindView(R.id.data_img);
        TextView data_text = (TextView) bindView(R.id.data_text);
        TextView tv_zt = (TextView) bindView(R.id.tv_zt);
        TextView data_fq = (TextView) bindView(R.id.data_fq);
        TextView data_zf = (TextView) bindView(R.id.data_zf);
        TextView tv_ts = (TextView) bindView(R.id.tv_ts);

        // mType must be set by start() first, or this throws NullPointerException; "0" gives the
        // success view and any other value the failure view.
        if (mType.equals("0")) {
            data_img.setBackground(getResources().getDrawable(R.mipmap.img_czcg));
            tv_zt.setText("支付成功");
            data_text.setVisibility(View.VISIBLE);
            data_fq.setVisibility(View.GONE);
            data_zf.setVisibility(View.GONE);
            tv_ts.setText("账户余额 " + "4678" + " 听币");
        } else {
            data_text.setVisibility(View.GONE);
            data_fq.setVisibility(View.VISIBLE);
            data_zf.setVisibility(View.VISIBLE);
            data_img.setBackground(getResources().getDrawable(R.mipmap.img_czsb));
            tv_zt.setText("支付失败");
            tv_ts.setText("真的要放弃购买吗？");
        }

        bindView(R.id.data_text).setOnClickListener(this);
        bindView(R.id.data_fq).setOnClickListener(this);
        bindView(R.id.data_zf).setOnClickListener(this);

        // The dialog opens at once, and outside touches and Back cannot close it, so only the
        // buttons dismiss it.
        dialog1 = new Dialog(this, R.style.AnimShareDialog2);
        dialog1.show();
        dialog1.setCanceledOnTouchOutside(false);//设置点击外部不关闭dialog
        dialog1.setCancelable(false);
        Window window = dialog1.getWindow();
        window.setGravity(Gravity.CENTER);
        int width = (int) getResources().getDimension(R.dimen.x300);
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.AnimShareDialog2);
        // FLAG_NOT_TOUCH_MODAL passes touches outside the dialog's window to the activity behind
        // it, where the three buttons are.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }

    @Override
    protected void onLoadData2Remote() {
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_recharge_result;
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The callback is cleared only when the activity is really finishing, so an instance
        // recreated on a configuration change still has it; mType is never cleared.
        if (isFinishing()) {
            mC1 = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.data_fq:
            case R.id.data_text:
                dialog1.dismiss();
                finish();
                break;
            // The stored callback runs first with the tapped view, and then the dialog is
            // dismissed before the activity finishes.
            case R.id.data_zf:
                if (mC1 != null) {
                    mC1.onClick(v);
                }
                dialog1.dismiss();
                finish();
                break;
        }
    }
}
