/*
 * Shows a payment-success screen with a centred dialog and fills its text view with the user's VIP
 * expiry time fetched from the server. onInitView binds tv_shi, creates and shows a non-cancelable
 * dialog, and wires go_hp to dismiss it and finish. onLoadData2Remote posts the stored user id to
 * the VIP-state endpoint, parses the reply into IsVipBean, saves the VIP flag to preferences and
 * writes the formatted expiry into tv_shi. The dialog field is created in onInitView and is read
 * by the button handler and by onDestroy.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.bean.IsVipBean;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.date.AllDateUtil;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

public class PaySucActivity extends BaseActivity {

    private Dialog dialog1;
    private TextView tv_shi;
    private static String mTime;


    public static void start(Context context,String time) {
        // Kept in a static field, not in the Intent, so one value is shared by every instance and
        // stays until the next start call.
        mTime=time;
        Intent mainActivityIntent = new Intent(context, PaySucActivity.class);
        // NEW_TASK lets this be started from a non-Activity context such as an application
        // context.
        mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mainActivityIntent);
    }

    @Override
    protected void onInitView() {
        // Portrait is locked only on devices below Android O (API 26).
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        tv_shi= (TextView) bindView(R.id.tv_shi);
        //弹窗
        dialog1 = new Dialog(this, R.style.AnimShareDialog2);

        bindView(R.id.go_hp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before finish keeps the dialog window from outliving its activity.
                dialog1.dismiss();
                finish();
            }
        });
        dialog1.show();
        // Back presses and outside taps don't close the dialog, so it closes through go_hp or
        // onDestroy.
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setCancelable(false);
        Window dialogWindow1 = dialog1.getWindow();
        dialogWindow1.setGravity(Gravity.CENTER);
        // Width comes from the x300 dimension resource and height wraps the content.
        dialogWindow1.setLayout((int) getResources().getDimension(R.dimen.x300), LinearLayout.LayoutParams.WRAP_CONTENT);
        dialogWindow1.setWindowAnimations(R.style.AnimShareDialog2);
        // NOT_TOUCH_MODAL passes touches outside the dialog's bounds to the window behind it
        // instead of the dialog taking them.
        dialogWindow1.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_pay_suc;
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    @Override
    protected void onLoadData2Remote() {
        JsonObject jsonObject = new JsonObject();
        // Request body is a JSON object whose only property is userid, read from preferences.
        jsonObject.addProperty("userid", PrefUtilsData.getUser());
        RestApi.getInstance().post("/getUserVipState.php",jsonObject.toString() ,new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String respone) {
                super.onSuccess(respone);
                Gson gson = new Gson();
                IsVipBean data = gson.fromJson(respone, IsVipBean.class);
                // The raw expire_time is first passed through trimT, then reformatted by
                // AllDateUtil using the two named pattern constants.
                String time = AllDateUtil.format(AllDateUtil.Constant.yyyy_MM_dd3, AllDateUtil.trimT(data.getData().getExpire_time()), AllDateUtil.Constant.yyyy_MM_dd_HH_mm_ss);

                // Persisting isvip here updates the VIP state the rest of the app reads from
                // preferences.
                PrefUtilsData.setIsVip(data.getData().getIsvip());
                tv_shi.setText("VIP会员："+time);
            }

            @Override
            public void onFail() {
                super.onFail();
            }

            @Override
            public void netUnlink() {
                super.netUnlink();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also dismissed here so exits other than the go_hp button don't leave the dialog showing.
        dialog1.dismiss();
    }
}
