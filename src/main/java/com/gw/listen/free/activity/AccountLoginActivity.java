/*
 * Implements a phone-and-password login screen with third-party sign-in buttons and links to the
 * agreement, password-recovery and quick-login screens. onInitView binds the views and wires the
 * listeners. Text watchers clear the error label and restyle the confirm button. The confirm
 * button and the Enter key check the phone, password and consent flag before handing the
 * credentials to AccountLoginPresenter, which answers through loginSuccess, loginErr or
 * goLoginSuccess. Success posts "logsuc" on EventBus and closes the screen, and several buttons
 * share one 1.5-second debounce timestamp.
 */
package com.gw.listen.free.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.bean.TokenBean;
import com.gw.listen.free.presenter.login.AccountLoginConstact;
import com.gw.listen.free.presenter.login.AccountLoginPresenter;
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
 * @Description 帐号登录
 */


public class AccountLoginActivity extends BaseActivity<AccountLoginPresenter>
        implements AccountLoginConstact.View, View.OnClickListener {
    /**
     * Eye icon beside the password field; isSee is true while the password is masked, so the next
     * tap reveals it.
     */
    private ImageView img_see;
    private boolean isSee = true;

    /**
     * Consent checkbox; its checked state is forced to mirror mFlag on every tap.
     */
    private CheckBox totalCheck;
    private AutoCompleteTextView username;
    private AutoCompleteTextView password;
    /**
     * Shared error label: every validation message and loginErr write here, and any edit to either
     * field hides it again.
     */
    private TextView tv_xscw;
    private TextView tv_srue;

    /**
     * Minimum gap in milliseconds between accepted taps on debounced buttons. With lastClickTime
     * 10000, a tap at 11000 is dropped (1000 < 1500) and a tap at 11600 is accepted.
     */
    private static final int FAST_CLICK_DELAY_TIME = 1500;
    /**
     * One timestamp for all debounced buttons, so a tap on the WX icon also blocks the confirm,
     * agreement and forgot buttons for 1.5 seconds.
     */
    private long lastClickTime = 0;
    /**
     * Both third-party helpers are created lazily on first use and reused afterwards.
     */
    private WXLogin mWxLogin;
    private QQLogin mQQLogin;
    /**
     * Consent to the privacy policy and user agreement; every login path refuses to proceed while
     * it is false.
     */
    private boolean mFlag = false;


    /**
     * Started for a result with request code 1; onActivityResult below does not filter on that
     * code.
     */
    public static void jump(Activity mContext) {
        Intent intent = new Intent(mContext, AccountLoginActivity.class);
        mContext.startActivityForResult(intent, 1);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_pass_login;
    }

    @Override
    public void loginNoNet() {

    }

    @Override
    protected void onInitView() {
        // Portrait is forced here only on devices below API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        username = bindView(R.id.edtTxt_login_username);
        // The hint is wrapped in a 16dp AbsoluteSizeSpan (the true argument means dip units), so
        // its size is independent of the field's text size.
        SpannableString s = new SpannableString("请输入手机号");
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);
        s.setSpan(ass, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        username.setHint(s);
        password = bindView(R.id.edtTxt_login_password);
        SpannableString s1 = new SpannableString("请输入密码");
        AbsoluteSizeSpan ass1 = new AbsoluteSizeSpan(16, true);
        s1.setSpan(ass1, 0, s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        password.setHint(s1);
        totalCheck = bindView(R.id.totalCheck);
        tv_xscw = bindView(R.id.tv_xscw);
        img_see = bindView(R.id.img_see);
        totalCheck.setOnClickListener(this);
        bindView(R.id.totalCheck_yhxy).setOnClickListener(this);
        bindView(R.id.totalCheck_yszc).setOnClickListener(this);
        img_see.setOnClickListener(this);
        // Setting a password input type also switches a TextView to a monospace typeface, so the
        // next line restores the default font.
        password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        password.setTypeface(Typeface.DEFAULT);
        bindView(R.id.img_wx_login).setOnClickListener(this);
        bindView(R.id.img_qq_login).setOnClickListener(this);
        // Username watcher: reformats the phone text, hides the error and switches tv_srue between
        // orange2_90 (both fields filled) and orange_90. Only the background changes; tv_srue
        // stays clickable either way.
        username.addTextChangedListener(new TextWatcher() {
            // Set to true when the delete key is pressed and never reset in this class; it travels
            // to formatPhoneNumber along with the watcher passed as the last argument.
            private boolean isDelete;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // A new key listener is installed on every text change; it returns false, so the
                // key still reaches the field.
                AccountLoginActivity.this.username.setOnKeyListener(new View.OnKeyListener(){
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            isDelete=true;
                        }
                        return false;
                    }
                });
                UserUtils.formatPhoneNumber(s,start,before,count,AccountLoginActivity.this.username,this);
                tv_xscw.setVisibility(View.GONE);
                // Emptiness is tested on the raw text here, so a field holding only formatting
                // spaces still counts as filled.
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(password.getText().toString())) {
                    tv_srue.setBackground(getResources().getDrawable(R.drawable.orange2_90));
                } else {
                    tv_srue.setBackground(getResources().getDrawable(R.drawable.orange_90));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Mirrors the username watcher with the roles of the two fields swapped.
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_xscw.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(username.getText().toString())) {
                    tv_srue.setBackground(getResources().getDrawable(R.drawable.orange2_90));
                } else {
                    tv_srue.setBackground(getResources().getDrawable(R.drawable.orange_90));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        bindView(R.id.tv_forget).setOnClickListener(this);
        tv_srue = bindView(R.id.tv_srue);
        tv_srue.setOnClickListener(this);
        bindView(R.id.lin_xieyi).setOnClickListener(this);
        bindView(R.id.tv_kjdl).setOnClickListener(this);
        bindView(R.id.iv_left_back).setOnClickListener(this);
        // Enter on the password field submits on key-up, running the same checks as the confirm
        // button. Returning true consumes the key only when login is sent.
        password.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Spaces are stripped before the checks, so formatting spaces added to the
                    // phone field do not affect validation.
                    if (TextUtils.isEmpty(username.getText().toString().replaceAll(" ", ""))) {
                        tv_xscw.setText("请输入手机号");
                        tv_xscw.setVisibility(View.VISIBLE);
                    } else if (!AppUtils.checkMobile(username.getText().toString().replaceAll(" ", ""))) {
                        tv_xscw.setText("请输入正确手机号");
                        tv_xscw.setVisibility(View.VISIBLE);
                    } else if (!TextUtils.isEmpty(password.getText().toString()) && !mFlag) {
                        tv_xscw.setText("请同意勾选隐私政策与用户协议");
                        tv_xscw.setVisibility(View.VISIBLE);
                    } else if (!TextUtils.isEmpty(password.getText().toString())) {

                        // The presenter receives the field text unchanged, spaces included. Unlike
                        // the confirm button, this path does not hide the soft keyboard.
                        mPresenter.login(username.getText().toString(), password.getText().toString());
                        return true;
                    } else {
                        tv_xscw.setText("请输入密码");
                        tv_xscw.setVisibility(View.VISIBLE);
                    }

                }
                return false;
            }
        });
    }


    @Override
    protected void onLoadData2Remote() {
        // EventBus registration here is paired with unregister in onDestroy.
        initInAnim();
        EventBus.getDefault().register(this);
    }

    @Override
    protected AccountLoginPresenter onInitLogicImpl() {
        return new AccountLoginPresenter();
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.img_wx_login:
                // Debounce check; the timestamp is updated before the network and consent checks,
                // so a rejected attempt still blocks taps for 1.5 seconds.
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                SharedPreferences user = getSharedPreferences("Sp_Net", Context.MODE_PRIVATE);
                // A missing "havenet" key counts as online; when it is false the tap does nothing
                // and shows no message.
                boolean havenet = user.getBoolean("havenet", true);
                if (havenet) {
                    if (!mFlag) {
                        tv_xscw.setText("请同意勾选隐私政策与用户协议");
                        tv_xscw.setVisibility(View.VISIBLE);
                    } else {
                        // The third-party type is saved before the helper runs so later code can
                        // tell which provider was used.
                        PrefUtilsData.setThirdType("wx");
                        if (mWxLogin == null) {
                            mWxLogin = new WXLogin(getContext(), new OnLoginListener() {
                                @Override
                                public void onLoginSuccess(LoginBean loginBean) {
                                    // Only the WX identity fields (openId, access token, unionid,
                                    // channel) go to the presenter; success feedback comes later
                                    // through goLoginSuccess or loginSuccess.
                                    mPresenter.loginForWxThird(loginBean.getOpenId(), loginBean.getAccessToken(), loginBean.getUnionid(), loginBean.getChannel());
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
                        mWxLogin.login();

                    }
                }


                break;
            case R.id.img_qq_login:
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                SharedPreferences user1 = getSharedPreferences("Sp_Net", Context.MODE_PRIVATE);
                boolean havenet1 = user1.getBoolean("havenet", true);
                if (havenet1) {

                    if (!mFlag) {
                        tv_xscw.setText("请同意勾选隐私政策与用户协议");
                        tv_xscw.setVisibility(View.VISIBLE);

                    } else {
                        // Same flow as the WX branch, but this one toasts on helper success and
                        // also sends name, sex and avatar URL to the presenter.
                        PrefUtilsData.setThirdType("qq");
                        if (mQQLogin == null) {
                            mQQLogin = new QQLogin(getContext(), new OnLoginListener() {
                                @Override
                                public void onLoginSuccess(LoginBean loginBean) {
                                    ToastUtils.popUpToast("登录成功");
                                    mPresenter.loginForQQxThird(loginBean.getOpenId(), loginBean.getAccessToken(),
                                            loginBean.getUnionid(), loginBean.getChannel(), loginBean.getName(),
                                            loginBean.getSex(), loginBean.getFigureurl_qq_2());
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
                        // The QQ helper also needs activity results, which onActivityResult
                        // forwards to it.
                        mQQLogin.login();

                    }
                }

                break;

            case R.id.img_see:
                if (isSee) {
                    img_see.setBackground(getResources().getDrawable(R.mipmap.img_pass_see));
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // 显示密码
                    isSee = false;
                } else {
                    img_see.setBackground(getResources().getDrawable(R.mipmap.img_pass_nosee));
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // 隐藏密码
                    isSee = true;
                }
                // Changing the transformation method can move the cursor, so the selection is
                // reset to after the last character.
                Editable etext = password.getText();
                // 光标移动到末尾
                Selection.setSelection(etext, etext.length());
                break;
            case R.id.totalCheck_yhxy:
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                Intent intent = new Intent(AccountLoginActivity.this, ServiceAgreementActivity.class);
                // Both agreement links open ServiceAgreementActivity and differ only in the "type"
                // extra ("1" here, "6" below).
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.totalCheck_yszc:
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                Intent intent1 = new Intent(AccountLoginActivity.this, ServiceAgreementActivity.class);
                intent1.putExtra("type", "6");
                startActivity(intent1);
                break;
            case R.id.totalCheck:
                // The CheckBox has already toggled itself on click; setChecked then keeps it in
                // step with mFlag, which is the value the login paths read.
                if (mFlag) {
                    mFlag = false;
                } else {
                    mFlag = true;
                }
                totalCheck.setChecked(mFlag);
                tv_xscw.setVisibility(View.GONE);
                break;
            case R.id.tv_kjdl:
                Intent intent2 = new Intent(AccountLoginActivity.this, QuickLoginActivity.class);
                // The phone text is passed as typed, including any formatting spaces.
                intent2.putExtra("phone", username.getText().toString());
                startActivity(intent2);
                break;
            case R.id.iv_left_back:
                finish();
                break;
            case R.id.tv_forget:
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                Intent intent3 = new Intent(AccountLoginActivity.this, RetrievePasswordActivity.class);
                startActivity(intent3);

                break;
            case R.id.tv_srue:
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // Validation order for the button: empty phone, invalid phone, empty password,
                // then consent. The first failing check sets the label and stops.
                if (TextUtils.isEmpty(username.getText().toString().replaceAll(" ", ""))) {
                    tv_xscw.setText("请输入手机号");
                    tv_xscw.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(username.getText().toString().replaceAll(" ", "")) && !AppUtils.checkMobile(username.getText().toString().replaceAll(" ", ""))) {
                    tv_xscw.setText("请输入正确手机号");
                    tv_xscw.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(password.getText().toString())) {
                    tv_xscw.setText("请输入密码");
                    tv_xscw.setVisibility(View.VISIBLE);
                } else if (!mFlag) {
                    tv_xscw.setText("请同意勾选隐私政策与用户协议");
                    tv_xscw.setVisibility(View.VISIBLE);
                } else {
                    mPresenter.login(username.getText().toString(), password.getText().toString());
                    InputMethodManager inputMethodManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard only after a login request has been sent.
                    inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loginSuccess(String s) {
        // Because this activity is itself subscribed, the post also reaches onEventMainThread;
        // other subscribers can use it to close their screens.
        EventBus.getDefault().post("logsuc");
        finish();
        // s must be non-null. Only the exact string "false" opens the interest-selection dialog
        // after the screen closes.
        if (s.equals("false")) {
            PersonalCollectionDialogActivity.start(this);
        }
    }

    @Override
    public void loginErr() {
        tv_xscw.setText("手机号或密码错误");
        tv_xscw.setVisibility(View.VISIBLE);
    }

    @Override
    public void goLoginSuccess(TokenBean tokenBean) {
        EventBus.getDefault().post("logsuc");
        finish();
        if (tokenBean.getIsaddinterest().equals("false")) {
            PersonalCollectionDialogActivity.start(this);
        }
    }

    @Override
    public void finish() {
        // Every close path (back button, login success, "logsuc" event) goes through here and
        // plays the exit animation.
        super.finish();
        initOutAnim();
    }

    @Subscribe
    public void onEventMainThread(String s) {
        if (s.equals("logsuc")) {
            finish();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps EventBus from holding a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only once the QQ helper exists, that is after a QQ login has been
        // attempted.
        if (mQQLogin != null) {
            mQQLogin.onActivityResult(requestCode, resultCode, data);
        }
    }
}
