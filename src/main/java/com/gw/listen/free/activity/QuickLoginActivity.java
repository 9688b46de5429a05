/*
 * Runs the phone-number login screen: it formats and checks the typed number, requires the
 * agreement checkbox before a code request or WX/QQ sign-in, and hands the actual requests to
 * QuickLoginPresenter. Every click goes through one onClick switch that first strips spaces from
 * the number, and most buttons are debounced by a single shared timestamp. The presenter answers
 * through the View callbacks, which reset the code button, open InputCodeActivity, or end the
 * screen or route to SettingPasswordActivity after login. EventBus registration in
 * onLoadData2Remote is paired with unregister in onDestroy, and a posted "logsuc" string closes
 * this screen.
 */
package com.gw.listen.free.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.bean.TokenBean;
import com.gw.listen.free.presenter.login.QuickLoginConstact;
import com.gw.listen.free.presenter.login.QuickLoginPresenter;
import com.gw.listen.free.utils.AppUtils;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.UserUtils;
import com.gw.listen.free.utils.login.LoginBean;
import com.gw.listen.free.utils.login.OnLoginListener;
import com.gw.listen.free.utils.login.QQLogin;
import com.gw.listen.free.utils.login.WXLogin;
import com.gw.listen.free.utils.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 名    称：用户账号登录/注册主页源（账号登录/上一次登录的手机号）
 * ***********************************
 */
public class QuickLoginActivity extends BaseActivity<QuickLoginPresenter> implements View.OnClickListener, QuickLoginConstact.View {

    /**
     * Its text can hold spaces inserted while typing, so every reader strips spaces before
     * validating the number.
     */
    private AutoCompleteTextView login_phone;
    private EditText edtTxt_login_password;
    /**
     * tv_errtishi is the one inline error label that all validation messages share; tv_hqyzm is
     * the request-code button, whose label and clickability follow the state of the request.
     */
    private TextView tv_hqyzm, tv_kjdl, tv_errtishi, totalCheck_yhxy, totalCheck_yszc;
    private RelativeLayout tv_zh;

    private CheckBox totalCheck;

    /**
     * Set from the numeric code that getYzmSuccess receives.
     */
    private int mCode;

    /**
     * Each helper is created on the first click of its button and then reused; only mQQLogin also
     * receives onActivityResult.
     */
    private QQLogin mQQLogin;
    private WXLogin mWxLogin;
    /*验证码倒计时*/
    private Handler mCountDownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each message carries the seconds left in arg1, which is decremented first; the
            // result either ends the countdown or re-posts a fresh message one second later.
            // Example: arg1 = 2 becomes 1, shows "(1s)" and re-posts 1; that message becomes 0,
            // restores "重新发送" and makes the button clickable again.
            if (--msg.arg1 <= 0) {
                tv_hqyzm.setText("重新发送");
                tv_hqyzm.setBackground(getResources().getDrawable(R.drawable.orange2_90));
                tv_hqyzm.setClickable(true);
            } else {
                tv_hqyzm.setBackground(getResources().getDrawable(R.drawable.orange_90));
                tv_hqyzm.setText("重新发送" + "(" + msg.arg1 + "s)");
                // A new Message is taken because the one being handled is recycled by the Looper
                // after handleMessage returns.
                Message message = mCountDownHandler.obtainMessage();
                message.arg1 = msg.arg1;
                mCountDownHandler.sendMessageDelayed(message, 1000);
            }
        }
    };

    /**
     * Mirrors totalCheck; the WX, QQ, code-request and tv_srue paths all stop while it is false.
     */
    private boolean mFlag = false;//是否勾选用户协议

    /**
     * lastClickTime is shared by every debounced button, so a tap on one is dropped within 1500 ms
     * of an accepted tap on another; e.g. QQ at t=0 and the privacy link at t=1000 ms: 1000 <
     * 1500, so the link tap is ignored.
     */
    private static final int FAST_CLICK_DELAY_TIME = 1500;
    private long lastClickTime = 0;

    @Override
    protected void onInitView() {
        // The portrait lock is applied only below API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 强制竖屏
        }

        setDefaultTitle("").showOrHideBottomLine(false);

        login_phone = (AutoCompleteTextView) bindView(R.id.edtTxt_login_phone);

        SpannableString ss = new SpannableString("请输入手机号");//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);//设置字体大小 true表示单位是sp
        // The span covers the whole hint, so only the hint gets size 16; the text the user types
        // keeps the field's own size.
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        login_phone.setHint(ss);

        tv_errtishi = (TextView) bindView(R.id.tv_errtishi);

        totalCheck_yhxy = (TextView) bindView(R.id.totalCheck_yhxy);
        totalCheck_yszc = (TextView) bindView(R.id.totalCheck_yszc);
        totalCheck = (CheckBox) bindView(R.id.totalCheck);
        totalCheck_yhxy.setOnClickListener(this);
        totalCheck.setOnClickListener(this);
        totalCheck_yszc.setOnClickListener(this);

        tv_kjdl = (TextView) bindView(R.id.tv_kjdl);
        tv_kjdl.setOnClickListener(this);
        // The preset number is set before the watcher is attached, so it is not formatted or
        // validated here; onLoadData2Remote gives the code button its ready look instead. A
        // missing extra gives null, which leaves the field empty.
        String phone = getIntent().getStringExtra("phone");
        login_phone.setText(phone);
        login_phone.addTextChangedListener(new TextWatcher() {
            // Set to true by the key listener when DEL is pressed; the watcher itself is handed to
            // formatPhoneNumber below.
            private boolean isDelete;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A new key listener is installed on every text change and replaces the previous
                // one.
                login_phone.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            isDelete = true;
                        }
                        return false;
                    }
                });

                UserUtils.formatPhoneNumber(s, start, before, count, login_phone, this);

                // Non-empty text hides the error and gives the code button orange2_90; empty text
                // switches it back to orange_90, the same pair of drawables the countdown uses.
                if (!TextUtils.isEmpty(s.toString())) {
                    tv_errtishi.setVisibility(View.GONE);
                    tv_hqyzm.setBackground(getResources().getDrawable(R.drawable.orange2_90));
                    // The format check runs only at exactly 13 characters, with spaces removed
                    // first; at any other non-empty length the error stays hidden by the line
                    // above.
                    if (s.toString().length() == 13) {
                        if (AppUtils.checkMobile(s.toString().replaceAll(" ", ""))) {
                            tv_errtishi.setVisibility(View.GONE);
                        } else {
                            tv_errtishi.setText("请输入正确手机号");
                            tv_errtishi.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    tv_hqyzm.setBackground(getResources().getDrawable(R.drawable.orange_90));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtTxt_login_password = (EditText) bindView(R.id.edtTxt_login_password);

        // Bound after the watcher is attached; the watcher uses it only on later edits, which come
        // after this method returns.
        tv_hqyzm = (TextView) bindView(R.id.tv_hqyzm);

        tv_zh = (RelativeLayout) bindView(R.id.tv_zh);

        // The third-party buttons are bound directly, without fields, because only their clicks
        // are needed.
        bindView(R.id.img_qq_login).setOnClickListener(this);
        bindView(R.id.img_wx_login).setOnClickListener(this);

        tv_hqyzm.setOnClickListener(this);
    }

    @Override
    protected void onLoadData2Remote() {
        // Plays the entry animation, then registers for the "logsuc" event that onEventMainThread
        // handles.
        initInAnim2();

        EventBus.getDefault().register(this);
        //判断手机号不为空
        if (!TextUtils.isEmpty(login_phone.getText().toString())) {
            // A preset number gets the same ready drawable the watcher would have set.
            tv_hqyzm.setBackground(getResources().getDrawable(R.drawable.orange2_90));
        }
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_quick_login;
    }

    @Override
    public void onClick(View v) {
        // Computed for every click, but only the code-request and tv_srue branches read it.
        String name = login_phone.getText().toString().replaceAll(" ", "");
        switch (v.getId()) {
            case R.id.img_wx_login://微信登录
                // The tap is dropped if it comes within FAST_CLICK_DELAY_TIME of the last accepted
                // debounced tap; otherwise it becomes the new reference time.
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = currentTime;
                // "havenet" defaults to true when never written; when it is false the click does
                // nothing and shows no message, but it still resets the debounce time.
                SharedPreferences sp = getSharedPreferences("Sp_Net", Context.MODE_PRIVATE);
                boolean havenet = sp.getBoolean("havenet", true);
                if (havenet) {
                    if (!mFlag) {
                        tv_errtishi.setText("请同意勾选隐私政策与用户协议");
                        tv_errtishi.setVisibility(View.VISIBLE);
                        return;
                    }
                    // The third-party type is stored before login starts.
                    PrefUtilsData.setThirdType("wx");
                    if (mWxLogin == null) {
                        // On success the WX result fields go to loginForWxThird, and the outcome
                        // comes back through goLoginSuccess; failure or cancel only shows a toast.
                        mWxLogin = new WXLogin(getContext(), new OnLoginListener() {
                            @Override
                            public void onLoginSuccess(LoginBean loginBean) {
                                //登录成功
                                mPresenter.loginForWxThird(loginBean.getOpenId(), loginBean.getAccessToken(), loginBean.getUnionid(), loginBean.getChannel());
                            }

                            @Override
                            public void onLoginFail() {
                                //登录失败
                                ToastUtils.popUpToast("登录失败");
                            }

                            @Override
                            public void onLoginCancel() {
                                //取消登录
                                ToastUtils.popUpToast("取消登录");
                            }
                        });
                    }
                    mWxLogin.login();
                }
                break;
            case R.id.img_qq_login://QQ登录
                currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = currentTime;
                sp = getSharedPreferences("Sp_Net", Context.MODE_PRIVATE);
                havenet = sp.getBoolean("havenet", true);
                if (havenet) {
                    if (!mFlag) {
                        tv_errtishi.setText("请同意勾选隐私政策与用户协议");
                        tv_errtishi.setVisibility(View.VISIBLE);
                        return;
                    }
                    PrefUtilsData.setThirdType("qq");
                    if (mQQLogin == null) {
                        // The QQ path also passes the name, sex and figureurl_qq_2 fields to
                        // loginForQQxThird.
                        mQQLogin = new QQLogin(getContext(), new OnLoginListener() {
                            @Override
                            public void onLoginSuccess(LoginBean loginBean) {
                                //登录成功
                                mPresenter.loginForQQxThird(loginBean.getOpenId(), loginBean.getAccessToken(), loginBean.getUnionid(), loginBean.getChannel(), loginBean.getName(), loginBean.getSex(), loginBean.getFigureurl_qq_2());
                            }

                            @Override
                            public void onLoginFail() {
                                //登录失败
                                ToastUtils.popUpToast("登录失败");
                            }

                            @Override
                            public void onLoginCancel() {
                                //取消登录
                                ToastUtils.popUpToast("取消登录");
                            }
                        });
                    }
                    mQQLogin.login();
                }
                break;
            // Flips mFlag and forces the checkbox to match, so the box always equals mFlag after a
            // click; it also hides any shown error, such as the one asking for agreement.
            case R.id.totalCheck:
                if (mFlag) {
                    mFlag = false;
                } else {
                    mFlag = true;
                }
                totalCheck.setChecked(mFlag);
                tv_errtishi.setVisibility(View.GONE);
                break;
            // Opens ServiceAgreementActivity with type "1"; the privacy branch below does the same
            // with type "6", and both are debounced.
            case R.id.totalCheck_yhxy:
                currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = currentTime;
                //用户协议
                Intent intent = new Intent(QuickLoginActivity.this, ServiceAgreementActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.totalCheck_yszc:
                currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = currentTime;
                //隐私协议
                intent = new Intent(QuickLoginActivity.this, ServiceAgreementActivity.class);
                intent.putExtra("type", "6");
                startActivity(intent);
                break;
            case R.id.tv_hqyzm://获取验证码
                currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = currentTime;
                // The button is disabled before validation so repeat taps cannot send a second
                // request; each failing check re-enables it before returning, in the order empty,
                // format, agreement.
                tv_hqyzm.setClickable(false);
                if (TextUtils.isEmpty(name)) {
                    tv_errtishi.setText("请输入手机号");
                    tv_errtishi.setVisibility(View.VISIBLE);
                    tv_hqyzm.setClickable(true);
                    return;
                }
                if (!AppUtils.checkMobile(name)) {
                    tv_hqyzm.setClickable(true);
                    tv_errtishi.setText("请输入正确手机号");
                    tv_errtishi.setVisibility(View.VISIBLE);
                    return;
                }
                if (!mFlag) {
                    tv_hqyzm.setClickable(true);
                    tv_errtishi.setText("请同意勾选隐私政策与用户协议");
                    tv_errtishi.setVisibility(View.VISIBLE);
                    return;
                }
                // It stays disabled until getYzmSuccess, yzmNoNet or getYzmErr restores it;
                // loginNoNet does not.
                tv_hqyzm.setText("发送中...");
                tv_hqyzm.setClickable(false);
                mPresenter.VerificationCode(name);
                break;
            // No debounce or agreement check; it replaces this screen with AccountLoginActivity.
            case R.id.tv_kjdl:
                Intent kjdl = new Intent(QuickLoginActivity.this, AccountLoginActivity.class);
                startActivity(kjdl);
                finish();
                break;
            // Here agreement is checked before the number and reported by a toast rather than the
            // error label; passing every check reaches the break with no further action.
            case R.id.tv_srue:
                currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = currentTime;
                if (!mFlag) {
                    ToastUtils.popUpToast("请先同意用户服务协议及隐私政策");
                    return;
                }

                if (TextUtils.isEmpty(name)) {
                    tv_errtishi.setText("请输入手机号");
                    tv_errtishi.setVisibility(View.VISIBLE);
                    return;
                }
                if (!TextUtils.isEmpty(name)) {
                    if (!AppUtils.checkMobile(name)) {
                        tv_errtishi.setText("请输入正确手机号");
                        tv_errtishi.setVisibility(View.VISIBLE);
                        // The code button is re-enabled only if its label has no "s" and is not
                        // "发送中...", so a countdown label such as "重新发送(30s)" keeps it disabled.
                        if (!tv_hqyzm.getText().toString().contains("s") && !tv_hqyzm.getText().toString().equals("发送中...")) {
                            tv_hqyzm.setClickable(true);
                        }
                        return;
                    }
                }
                break;
        }
    }

    @Override
    protected QuickLoginPresenter onInitLogicImpl() {
        return new QuickLoginPresenter();
    }

    @Override
    public void getYzmSuccess(String code) {
        // The code must be decimal integer text, because Integer.valueOf throws
        // NumberFormatException otherwise, before the next screen opens; the original string is
        // what gets passed on.
        mCode = Integer.valueOf(code);
        tv_hqyzm.setText("发送验证码");
        tv_hqyzm.setClickable(true);
        Intent intent = new Intent(QuickLoginActivity.this, InputCodeActivity.class);
        // Passes the field text with its spaces, unlike the stripped name used in onClick.
        intent.putExtra("name", login_phone.getText().toString());
        intent.putExtra("code", code);
        startActivity(intent);
    }

    @Override
    public void goLoginSuccess(TokenBean bean) {
        // Third-party logins skip the password step entirely.
        if (PrefUtilsData.getIsThirdLogin()) {
            EventBus.getDefault().post("logsuc");
            finish();
        } else {
            // Only the exact string "0" finishes directly; any other value opens
            // SettingPasswordActivity, and a null value throws NullPointerException.
            if (bean.getJump_setpassword().equals("0")) {
                EventBus.getDefault().post("logsuc");
                finish();
            } else {
                Intent intent = new Intent(QuickLoginActivity.this, SettingPasswordActivity.class);
                intent.putExtra("name", bean.getUsername());
                intent.putExtra("type", "1");
                intent.putExtra("is", bean.getIsaddinterest());
                intent.putExtra("token", bean.getUser_editpassword_token());
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void loginNoNet() {
    }

    @Override
    public void yzmNoNet() {
        // Restores the label and clickability that the code request took away; getYzmErr below
        // does the same.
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
        // The exit animation runs after super.finish, so every path that finishes, including
        // tv_kjdl and the EventBus handler, applies it.
        super.finish();
        initOutAnim2();
    }

    /**
     * With the default thread mode, EventBus calls this on the posting thread for every String
     * event; any string other than "logsuc" is ignored, and goLoginSuccess's own post reaches here
     * too while registered.
     */
    @Subscribe
    public void onEventMainThread(String msg) {
        if (msg.equals("logsuc")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onLoadData2Remote.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only to the QQ helper, and only after a QQ click has created it.
        if (mQQLogin != null) {
            mQQLogin.onActivityResult(requestCode, resultCode, data);
        }
    }
}
