/*
 * Second step of a phone login: it checks a four-digit code typed into a PhoneCode view against a
 * number received in the starting intent or from a resend, and logs in through QuickLoginPresenter
 * on a match. A Handler drives a 60-second resend countdown by reposting a message that carries
 * the seconds left. The resend button requests a new code, and getYzmSuccess stores it and
 * restarts the countdown. goLoginSuccess then either closes the screen or forwards to
 * SettingPasswordActivity. A shared click timestamp throttles the resend and QQ buttons.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.bean.TokenBean;
import com.gw.listen.free.presenter.login.QuickLoginConstact;
import com.gw.listen.free.presenter.login.QuickLoginPresenter;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.login.LoginBean;
import com.gw.listen.free.utils.login.OnLoginListener;
import com.gw.listen.free.utils.login.QQLogin;
import com.gw.listen.free.utils.toast.ToastUtils;
import com.gw.listen.free.view.PhoneCode;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

/**
 * 登录
 */
public class InputCodeActivity extends BaseActivity<QuickLoginPresenter> implements QuickLoginConstact.View, View.OnClickListener {

    private PhoneCode pc_1;
    private TextView tv_yzmdl;
    private TextView tv_hqyzm;
    private TextView tv_yzmerr;
    private TextView tv_yfsz;
    private RelativeLayout re_view;
    private String login_phone;
    /**
     * Expected code held as an integer; it is zero-padded to four digits before comparison, so
     * leading zeros are not lost.
     */
    private int mCode;
    /**
     * 第三方登录
     */
    private QQLogin mQQLogin;
    /**
     * Each message's arg1 holds the seconds left. Handling a message decrements it and, while the
     * value is above zero, shows it and posts a new message one second later, since the handled
     * one is recycled by the looper. Starting from 60, the first pass shows 59s and the sixtieth
     * reaches 0, restoring the resend text and making the button clickable.
     */
    private Handler mCountDownHandler = new Handler() {
        public void handleMessage(Message msg) {
            msg.arg1 = msg.arg1 - 1;

            if (msg.arg1 <= 0) {
                tv_hqyzm.setText("重新发送");
                tv_hqyzm.setBackground(getResources().getDrawable(R.drawable.orange2_90));
                tv_hqyzm.setClickable(true);
            } else {
                tv_hqyzm.setBackground(getResources().getDrawable(R.drawable.orange_90));
                tv_hqyzm.setText("重新发送(" + msg.arg1 + "s)");
                Message message = mCountDownHandler.obtainMessage();
                message.arg1 = msg.arg1;
                mCountDownHandler.sendMessageDelayed(message, 1000);
            }
        }
    };
    private boolean mFlag = false;

    @Override
    protected void onInitView() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//锁定竖屏
        }
        setDefaultTitle("").showOrHideBottomLine(false);
        pc_1 = (PhoneCode) bindView(R.id.pc_1);
        SpannableString ss = new SpannableString("请输入手机号");
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);//设置字体大小 true表示单位是sp
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_yzmdl = (TextView) bindView(R.id.tv_yzmdl);
        tv_yzmerr = (TextView) bindView(R.id.tv_yzmerr);
        re_view = (RelativeLayout) bindView(R.id.re_view);
        tv_hqyzm = (TextView) bindView(R.id.tv_hqyzm);
        tv_yfsz = (TextView) bindView(R.id.tv_yfsz);
        tv_hqyzm.setOnClickListener(this);
        pc_1.show();
        pc_1.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onSucess(String code) {
                tv_yzmerr.setVisibility(View.GONE);
                // Only a full four-character entry is checked; shorter input just keeps the error
                // hidden.
                if (code.length() > 0 && code.length() == 4) {
                    // Example: an expected code of 0123 is held as 123, and %04d turns it back
                    // into 0123 for the comparison.
                    if (!code.equals(String.format(Locale.ROOT, "%04d", mCode))) {
                        tv_yzmerr.setVisibility(View.VISIBLE);
                    } else {
                        mPresenter.goLogin(login_phone, code);
                        // The keyboard is hidden only after a matching code has been sent for
                        // login.
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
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
        // The code extra must be a decimal number string, otherwise Integer.valueOf throws.
        mCode = Integer.valueOf(getIntent().getStringExtra("code"));
        Message message = mCountDownHandler.obtainMessage();
        // Starts the countdown at 60 seconds; this first message is handled without delay.
        message.arg1 = 60;
        mCountDownHandler.sendMessage(message);
    }

    @Override
    protected QuickLoginPresenter onInitLogicImpl() {
        return new QuickLoginPresenter();
    }

    @Override
    public void loginNoNet() {
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_input_code;
    }

    private static final int FAST_CLICK_DELAY_TIME = 1500;  // 快速点击的时间间隔
    private long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        // Spaces are stripped from the phone number before any branch runs, so login_phone must
        // already be set by onLoadData2Remote.
        String num = login_phone.replaceAll(" ", "");
        switch (view.getId()) {
            case R.id.tv_hqyzm:
                // Both branches share lastClickTime: after a click accepted at 10000 ms, a click
                // at 11000 ms on either button is ignored, while one at 11600 ms goes through.
                if ((System.currentTimeMillis() - lastClickTime) < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                tv_hqyzm.setText("发送中...");
                // The button stays unclickable until the countdown ends or the presenter reports a
                // failure through yzmNoNet or getYzmErr.
                tv_hqyzm.setClickable(false);
                mPresenter.VerificationCode(num);
                break;
            case R.id.img_qq_login:
                // 快速点击拦截, 防止点击事件连续执行.
                if ((System.currentTimeMillis() - lastClickTime) < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                SharedPreferences sp = getSharedPreferences("Sp_Net", Context.MODE_PRIVATE);
                // When the stored flag is false nothing happens; the default of true lets the
                // login run if the flag was never written.
                boolean boo = sp.getBoolean("havenet", true);
                if (boo) {
                    PrefUtilsData.setThirdType("qq");
                    // The QQLogin instance and its listener are created once and reused on later
                    // clicks.
                    if (mQQLogin == null) {
                        mQQLogin = new QQLogin(getContext(), new OnLoginListener() {
                            @Override
                            public void onLoginSuccess(LoginBean bean) {
                                mPresenter.loginForQQxThird(bean.getOpenId(), bean.getAccessToken(), bean.getUnionid(),
                                        bean.getChannel(), bean.getName(), bean.getSex(), bean.getFigureurl_qq_2());
                            }

                            @Override
                            public void onLoginFail() {
                                ToastUtils.popUpToast("登录失败");
                            }

                            @Override
                            public void onLoginCancel() {
                                ToastUtils.popUpToast("取消登录");
                            }
                        });
                    }
                    mQQLogin.login();
                }
                break;
        }
    }

    @Override
    public void getYzmSuccess(String code) {
        mCode = Integer.valueOf(code);
        pc_1.setVisibility(View.VISIBLE);
        tv_yfsz.setVisibility(View.VISIBLE);
        tv_yfsz.setText("已发送至 " + login_phone);
        tv_yzmdl.setText("输入验证码");
        // Drops any pending countdown message first; without this, the old and new chains would
        // both decrement and overwrite the label.
        mCountDownHandler.removeCallbacksAndMessages(null);
        Message message = mCountDownHandler.obtainMessage();
        message.arg1 = 60;
        mCountDownHandler.sendMessage(message);
    }

    @Override
    public void goLoginSuccess(TokenBean data) {
        // getIsaddinterest and getJump_setpassword are compared with equals, so they must be
        // non-null. Third-party logins, and accounts whose jump_setpassword is "0", post "logsuc"
        // and close, opening PersonalCollectionDialogActivity when isaddinterest is "false"; all
        // other accounts go on to set a password.
        if (PrefUtilsData.getIsThirdLogin()) {
            EventBus.getDefault().post("logsuc");
            finish();
            if (data.getIsaddinterest().equals("false")) {
                PersonalCollectionDialogActivity.start(this);
            }
        } else {
            if (data.getJump_setpassword().equals("0")) {
                EventBus.getDefault().post("logsuc");
                finish();
                if (data.getIsaddinterest().equals("false")) {
                    PersonalCollectionDialogActivity.start(this);
                }
            } else {
                Intent intent = new Intent(InputCodeActivity.this, SettingPasswordActivity.class);
                intent.putExtra("name", data.getUsername());
                intent.putExtra("type", "1");
                intent.putExtra("is", data.getIsaddinterest());
                intent.putExtra("token", data.getUser_editpassword_token());
                startActivity(intent);
                finish();
            }
        }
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
        // Runs after super.finish and pairs with initInAnim2, which is called when the screen
        // loads.
        initOutAnim2();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the countdown chain so no queued message updates views after the activity is
        // destroyed.
        mCountDownHandler.removeCallbacksAndMessages(null);
    }
}
