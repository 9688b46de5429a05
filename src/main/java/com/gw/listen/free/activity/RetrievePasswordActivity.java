/*
 * Runs the password-reset screen: the user types a phone number, requests a verification code,
 * enters that code and a new 6–16 character password, then submits. The three text watchers only
 * restyle the buttons and hide the error label, while onClick does the real checks and calls the
 * presenter. The presenter answers through getYzmSuccess, getYzmErr, yzmNoNet and goSetSuc. A
 * successful code request stores the code in mCode and starts a 60-step countdown on
 * mCountDownHandler. The code button's label doubles as state: while it reads "发送中..." or contains
 * "s", the phone watcher leaves its colours alone.
 */
package com.gw.listen.free.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.presenter.login.RetrievePasswrodConstact;
import com.gw.listen.free.presenter.login.RetrievePasswrodPresenter;
import com.gw.listen.free.utils.AppUtils;
import com.gw.listen.free.utils.UserUtils;
import com.gw.listen.free.utils.toast.ToastUtils;

import java.util.Locale;

/**
 * 找回密码界面
 */
public class RetrievePasswordActivity extends BaseActivity<RetrievePasswrodPresenter> implements View.OnClickListener, RetrievePasswrodConstact.View {

    private AutoCompleteTextView login_phone, login_password, login_yzm;

    private ImageView img_see;

    private TextView tv_hqyzm, tv_xscw, tv_srue;
    /**
     * True while the password is masked, which is the starting state set in onInitView; img_see
     * flips it.
     */
    private boolean isSee = true;
    private boolean isbianse;

    @Override
    protected void onInitView() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setDefaultTitle("").showOrHideBottomLine(false);
        img_see = bindView(R.id.img_see);
        login_phone = bindView(R.id.edtTxt_login_username);
        SpannableString spannableString = new SpannableString("请输入手机号");
        // The second argument makes the size 16dp instead of raw pixels, so the hint size is fixed
        // whatever text size the field has.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);
        spannableString.setSpan(ass, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        login_phone.setHint(spannableString);
        login_yzm = bindView(R.id.edtTxt_login_yzm);
        SpannableString spannableString2 = new SpannableString("请输入验证码");
        AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(16, true);
        spannableString2.setSpan(ass2, 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        login_yzm.setHint(spannableString2);
        tv_xscw = bindView(R.id.tv_xscw);
        login_password = bindView(R.id.edtTxt_login_password);
        SpannableString spannableString3 = new SpannableString("请输入6-16位密码");
        AbsoluteSizeSpan ass3 = new AbsoluteSizeSpan(16, true);
        spannableString3.setSpan(ass3, 0, spannableString3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        login_password.setHint(spannableString3);
        //设置文本为隐藏
        login_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Password input types can switch the field to a monospace font, so the default typeface
        // is set again after the input type.
        login_password.setTypeface(Typeface.DEFAULT);
        tv_hqyzm = bindView(R.id.tv_hqyzm);
        tv_hqyzm.setOnClickListener(this);
        img_see.setOnClickListener(this);
        tv_srue = bindView(R.id.tv_srue);
        tv_srue.setOnClickListener(this);
        login_phone.addTextChangedListener(new TextWatcher() {
            private boolean isDelete;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                login_phone.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            isDelete = true;
                        }
                        return false;
                    }
                });
                // The helper receives the watcher itself along with the edit range, so it can
                // rewrite the phone text while this listener is attached.
                UserUtils.formatPhoneNumber(s, start, before, count, login_phone, this);
                if (!TextUtils.isEmpty(login_phone.getText().toString()) && !TextUtils.isEmpty(s.toString())) {
                    tv_xscw.setVisibility(View.INVISIBLE);
                    // Skips restyling while a send is pending or the countdown label such as
                    // "重新发送(42s)" is shown, so typing cannot make the button look active during
                    // that time.
                    if (!tv_hqyzm.getText().toString().contains("s") && !tv_hqyzm.getText().toString().equals("发送中...")) {
                        // Checks the formatted text, spaces included, for 13 characters. The
                        // spaces are removed only for the mobile-number check, so a shorter entry
                        // just greys the button.
                        if (s.toString().length() == 13) {
                            if (AppUtils.checkMobile(s.toString().replaceAll(" ", ""))) {
                                tv_hqyzm.setTextColor(getResources().getColor(R.color.color_FFFF5C1F));
                                tv_hqyzm.setBackground(getResources().getDrawable(R.drawable.orange_white_90));
                            } else {
                                tv_xscw.setVisibility(View.VISIBLE);
                                tv_xscw.setText("请输入正确手机号");
                                tv_hqyzm.setTextColor(getResources().getColor(R.color.color_ccc));
                                tv_hqyzm.setBackground(getResources().getDrawable(R.drawable.gray_white_90));
                            }
                        } else {
                            tv_hqyzm.setTextColor(getResources().getColor(R.color.color_ccc));
                            tv_hqyzm.setBackground(getResources().getDrawable(R.drawable.gray_white_90));
                        }


                    }


                }

                // The submit button's background only signals whether all three fields are filled.
                // onClick still checks every field on submit.
                if (!TextUtils.isEmpty(login_yzm.getText().toString()) && !TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(login_password.getText().toString())) {
                    tv_srue.setBackground(getResources().getDrawable(R.drawable.orange2_90));
                } else {
                    tv_srue.setBackground(getResources().getDrawable(R.drawable.orange_90));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        login_yzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_xscw.setVisibility(View.INVISIBLE);
                if (!TextUtils.isEmpty(login_phone.getText().toString()) && !TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(login_password.getText().toString())) {
                    tv_srue.setBackground(getResources().getDrawable(R.drawable.orange2_90));
                } else {
                    tv_srue.setBackground(getResources().getDrawable(R.drawable.orange_90));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        login_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_xscw.setVisibility(View.INVISIBLE);
                if (!TextUtils.isEmpty(login_phone.getText().toString()) && !TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(login_yzm.getText().toString())) {
                    tv_srue.setBackground(getResources().getDrawable(R.drawable.orange2_90));
                } else {
                    tv_srue.setBackground(getResources().getDrawable(R.drawable.orange_90));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
    }

    @Override
    protected void onLoadData2Remote() {
        initInAnim2();
    }

    /**
     * Holds the code the presenter delivered, and stays 0 until the first getYzmSuccess. Submit
     * compares the typed code against it.
     */
    private int mCode;

    @Override
    public void onClick(View v) {
        // Spaces added by the phone formatter are removed before any check or presenter call.
        String phone = login_phone.getText().toString().replaceAll(" ", "");

        String yzm = login_yzm.getText().toString();
        String pass = login_password.getText().toString();
        switch (v.getId()) {
            case R.id.tv_hqyzm:
                // Clicks are disabled at once to block double sends. Each failed check below turns
                // them back on, and after a send only getYzmErr, yzmNoNet or the end of the
                // countdown re-enable the button.
                tv_hqyzm.setClickable(false);
                if (TextUtils.isEmpty(phone)) {
                    tv_xscw.setVisibility(View.VISIBLE);
                    tv_xscw.setText("请输入手机号");
                    tv_hqyzm.setClickable(true);
                    return;
                }
                if (!AppUtils.checkMobile(phone)) {
                    tv_xscw.setVisibility(View.VISIBLE);
                    tv_xscw.setText("请输入正确手机号");
                    tv_hqyzm.setClickable(true);
                    return;
                }

                tv_hqyzm.setTextColor(getResources().getColor(R.color.color_ccc));
                tv_hqyzm.setBackground(getResources().getDrawable(R.drawable.gray_white_90));
                tv_hqyzm.setText("发送中...");
                tv_hqyzm.setClickable(false); // 不可点击
                mPresenter.VerificationCode(phone);

                break;
            case R.id.img_see:
                // isSee true means the text is currently masked, so this branch reveals it.
                if (isSee == true) {
                    img_see.setBackground(getResources().getDrawable(R.mipmap.img_pass_see));
                    //显示
                    login_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isSee = false;
                } else {
                    img_see.setBackground(getResources().getDrawable(R.mipmap.img_pass_nosee));
                    //隐藏
                    login_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isSee = true;
                }
                // Puts the cursor back at the end of the text after the display mode changes.
                login_password.setSelection(login_password.getText().length());

                break;


            case R.id.tv_srue:
                if (TextUtils.isEmpty(phone)) {
                    tv_xscw.setVisibility(View.VISIBLE);
                    tv_xscw.setText("请输入手机号");
                    return;
                }
                // When the number is invalid, the code button is made clickable again, but only if
                // no send or countdown is in progress, matching the phone watcher's label test.
                if (!TextUtils.isEmpty(phone) && !AppUtils.checkMobile(phone)) {
                    tv_xscw.setVisibility(View.VISIBLE);
                    tv_xscw.setText("请输入正确手机号");
                    if (!tv_hqyzm.getText().toString().contains("s") && !tv_hqyzm.getText().toString().equals("发送中...")) {
                        tv_hqyzm.setClickable(true);
                    }
                    return;
                }
                if (TextUtils.isEmpty(yzm)) {
                    tv_xscw.setVisibility(View.VISIBLE);
                    tv_xscw.setText("请输入验证码");
                    return;
                }
                // The stored code is zero-padded to four ASCII digits before comparing. For
                // example, mCode 123 gives "0123", and if no code has arrived, mCode 0 gives
                // "0000".
                if (!yzm.equals(String.format(Locale.US, "%04d", mCode))) {
                    tv_xscw.setVisibility(View.VISIBLE);
                    tv_xscw.setText("验证码有误请重新输入");
                    return;
                }

                if (TextUtils.isEmpty(pass)) {
                    tv_xscw.setVisibility(View.VISIBLE);
                    tv_xscw.setText("请设置密码");
                    return;
                }
                // The bounds are inclusive: lengths 6 through 16 pass, so 5 or 17 characters are
                // rejected.
                if (pass.length() < 6 || pass.length() > 16) {
                    tv_xscw.setVisibility(View.VISIBLE);
                    tv_xscw.setText("请设置6-16位密码");
                    return;
                }

                mPresenter.goSetPas(phone, yzm, pass);
                break;
        }
    }

    @Override
    public void setNoNet() {
    }

    @Override
    protected RetrievePasswrodPresenter onInitLogicImpl() {
        return new RetrievePasswrodPresenter();
    }

    /**
     * The countdown keeps no field of its own. Each message carries the remaining seconds in arg1,
     * and handling one queues the next a second later.
     */
    private Handler mCountDownHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Decrements before displaying, so a starting value of 60 first shows "重新发送(59s)". The
            // label reaches "重新发送" and becomes clickable when arg1 hits 0, about 59 seconds later.
            --msg.arg1;
            if (msg.arg1 <= 0) {
                tv_hqyzm.setText("重新发送");
                tv_hqyzm.setClickable(true); // 可点击

                tv_hqyzm.setTextColor(getResources().getColor(R.color.color_FFFF5C1F));
                tv_hqyzm.setBackground(getResources().getDrawable(R.drawable.orange_white_90));

            } else {
                // This label contains "s", which is what the phone watcher and the submit branch
                // test to tell that a countdown is running.
                tv_hqyzm.setText("重新发送(" + msg.arg1 + "s)");
                Message message = mCountDownHandler.obtainMessage();
                message.arg1 = msg.arg1;// 剩余秒数
                mCountDownHandler.sendMessageDelayed(message, 1000); // 发送延迟信息

                tv_hqyzm.setTextColor(getResources().getColor(R.color.color_ccc));
                tv_hqyzm.setBackground(getResources().getDrawable(R.drawable.gray_white_90));
            }
        }
    };


    @Override
    public void getYzmSuccess(String code) {
        // The code must be a decimal integer string, or Integer.valueOf throws. Leading zeros are
        // lost here and restored by the "%04d" format on submit.
        mCode = Integer.valueOf(code);
        Message message = mCountDownHandler.obtainMessage();
        message.arg1 = 60;// 倒计时秒数
        // Sent without delay, so the first tick and the grey styling happen immediately. The code
        // button stays non-clickable from onClick until the countdown finishes.
        mCountDownHandler.sendMessage(message);
    }

    @Override
    public void getYzmErr(String code) {
        tv_xscw.setVisibility(View.VISIBLE);
        tv_xscw.setText(code);
        // Resets the label so it no longer reads "发送中...", which lets the phone watcher restyle
        // the button again.
        tv_hqyzm.setText("获取验证码");
        tv_hqyzm.setClickable(true);
    }

    @Override
    public void goSetSuc() {
        ToastUtils.popUpToast("修改成功");
        startActivity(new Intent(this, AccountLoginActivity.class));
        finish();
    }

    @Override
    public void yzmNoNet() {
        tv_hqyzm.setText("获取验证码");
        tv_hqyzm.setClickable(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownHandler != null) {
            // Drops any queued countdown tick so the handler doesn't update views after the
            // activity is destroyed.
            mCountDownHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is applied on every finish, including the one after a successful
        // reset.
        initOutAnim2();
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_retrieve_password;
    }


}
