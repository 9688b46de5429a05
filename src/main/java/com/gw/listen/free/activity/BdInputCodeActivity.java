/*
 * Second step of binding a phone number: checks the 4-digit code the user types against the code
 * it was handed, and binds the number through BindingMoblilePresenter on a match. The phone number
 * and the first code come from the Intent in onLoadData2Remote, which also starts a 60-second
 * resend countdown driven by mCountDownHandler. The resend button asks the presenter for a new
 * code; getYzmDataSuc swaps in the new code and restarts the countdown. On bind success the number
 * is saved to preferences and the personal data screen opens.
 */
package com.gw.listen.free.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.basic.BaseApplication;
import com.gw.listen.free.bean.QuickLoginBean;
import com.gw.listen.free.presenter.mine.BindingMoblileConstact;
import com.gw.listen.free.presenter.mine.BindingMoblilePresenter;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.toast.ToastUtils;
import com.gw.listen.free.view.PhoneCode;

public class BdInputCodeActivity extends BaseActivity<BindingMoblilePresenter> implements BindingMoblileConstact.View, View.OnClickListener {


    private TextView tv_hqyzm;
    private TextView tv_yfsz;
    private TextView tv_yzmdl;
    private EditText edtTxt_login_password;
    private String login_phone;

    private TextView tv_yzmerr;


    private PhoneCode pc_1;
    /**
     * Expected code, compared as a zero-padded 4-digit string; it is replaced whenever a new code
     * arrives.
     */
    private int mCode;


    /**
     * Resend taps closer together than 1500 ms are dropped.
     */
    private static final int FAST_CLICK_DELAY_TIME = 1500;// 快速点击间隔
    private long lastClickTime=0L;//上次点击的时间

    @Override
    public int setLayoutResource() {
        return R.layout.activity_input_code2;
    }

    @Override
    protected void onInitView() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            //低于8.0时锁定竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setDefaultTitle("").showOrHideBottomLine(false);



        pc_1 = (PhoneCode) bindView(R.id.pc_1);

        SpannableString mSpannableString = new SpannableString("请输入手机号");
        AbsoluteSizeSpan mAbsoluteSizeSpan = new AbsoluteSizeSpan(16, true);//true表示单位是sp
        mSpannableString.setSpan(mAbsoluteSizeSpan, 0, mSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);



        tv_yzmdl = (TextView) bindView(R.id.tv_yzmdl);
        tv_yzmerr = (TextView) bindView(R.id.tv_yzmerr);
        edtTxt_login_password = (EditText) bindView(R.id.edtTxt_login_password);
        tv_hqyzm = (TextView) bindView(R.id.tv_hqyzm);
        tv_yfsz = (TextView) bindView(R.id.tv_yfsz);
        tv_hqyzm.setOnClickListener(this);


        pc_1.show();
        pc_1.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onSucess(String str) {
                tv_yzmerr.setVisibility(View.GONE);
                // Only input of exactly four characters is compared; mCode 42 must be typed as
                // "0042" to match.
                if (str.length() > 0 && str.length() == 4) {

                    if (str.equals(String.format(Locale.US, "%04d", mCode))) {
                        // login_phone is passed as received, and it may still contain the spaces
                        // added on the previous screen.
                        mPresenter.getBdData("", login_phone, str);
                        //隐藏软件盘
                        InputMethodManager imm = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getWindow().getDecorView()
                                .getWindowToken(), 0);
                    } else {
                        tv_yzmerr.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv_yzmerr.setVisibility(View.GONE);
                }
            }

            @Override
            public void onInput() {
                tv_yzmerr.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected void onLoadData2Remote() {

        initInAnim2();

        login_phone = getIntent().getStringExtra("name");
        tv_yfsz.setText("已发送至 " + login_phone);
        // The code extra must be numeric text; a missing or non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        mCode = Integer.valueOf(getIntent().getStringExtra("code"));
        Message message = mCountDownHandler.obtainMessage();
        // The resend button stays disabled until the countdown reaches zero.
        tv_hqyzm.setClickable(false);
        message.arg1 = 60;
        mCountDownHandler.sendMessage(message);
    }

    /**
     * arg1 carries the seconds left. It is decremented before display, so the first message, sent
     * at once with 60, shows 59s. Each tick schedules the next one a second later, and at zero the
     * button becomes clickable again.
     */
    private Handler mCountDownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int time = --msg.arg1;
            if (time <= 0) {
                tv_hqyzm.setText("重新发送");
                tv_hqyzm.setBackground(getResources().getDrawable(R.drawable.orange2_90));
                tv_hqyzm.setClickable(true);
            } else {
                tv_hqyzm.setBackground(getResources().getDrawable(R.drawable.orange_90));
                tv_hqyzm.setText("重新发送(" + time + "s)");
                Message message = mCountDownHandler.obtainMessage();
                message.arg1 = time;
                mCountDownHandler.sendMessageDelayed(message, 1000);
            }

        }
    };

    @Override
    public void onClick(View v) {

        // Spaces are removed before the request, e.g. "138 0013 8000" becomes "13800138000".
        String mText_phone = login_phone.replaceAll(" ", "");
        switch (v.getId()) {

            case R.id.tv_hqyzm:

                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();

                // The button stays disabled until the presenter answers: success restarts the
                // countdown and either error callback makes it clickable again.
                tv_hqyzm.setText("发送中...");
                tv_hqyzm.setClickable(false);
                mPresenter.getYzmData(mText_phone);
                break;
        }
    }

    @Override
    protected BindingMoblilePresenter onInitLogicImpl() {
        return new BindingMoblilePresenter();
    }

    @Override
    public void bdNoNet() {

    }

    @Override
    public void sfbdSuc(String isBind) {

    }

    @Override
    public  void getImgDataSuc(final QuickLoginBean basicBeans) {
        // Bind succeeded: the space-free number is stored in PrefUtilsData and under UserName in
        // Sp_UserName, then the personal data screen opens while this one stays on the stack.
        ToastUtils.popUpToast("绑定成功");

        PrefUtilsData.setUser(login_phone.replaceAll(" ", ""));
        PrefUtilsData.setMobile(login_phone.replaceAll(" ", ""));
        SharedPreferences sharedPreferences = BaseApplication.getApp().getSharedPreferences("Sp_UserName", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("UserName", login_phone.replaceAll(" ", ""));
        editor.apply();
        startActivity(new Intent(BdInputCodeActivity.this, PersonalDataActivity.class));
    }

    @Override
    public void getYzmDataSuc(String code) {
        // Only the newest code matches from now on; it must be numeric text or Integer.valueOf
        // throws.
        mCode = Integer.valueOf(code);
        pc_1.setVisibility(View.VISIBLE);
        tv_yfsz.setVisibility(View.VISIBLE);
        tv_yfsz.setText("已发送至 " + login_phone);
        tv_yzmdl.setText("输入验证码");
        Message msg = mCountDownHandler.obtainMessage();
        msg.arg1 = 60;
        mCountDownHandler.sendMessage(msg);
    }

    @Override
    public void yzmNoNet() {
        tv_hqyzm.setText("获取验证码");
        tv_hqyzm.setClickable(true);
    }

    @Override
    public void getYzmErr() {
        tv_hqyzm.setText("获取验证码");
        tv_hqyzm.setClickable(true);
    }


    @Override
    public void finish() {
        super.finish();
        initOutAnim2();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending countdown ticks are dropped so no delayed message touches the views after the
        // activity is destroyed.
        mCountDownHandler.removeCallbacksAndMessages(null);
    }
}
