/*
 * First step of binding a phone number: formats and checks the typed number, asks the server
 * whether it is already bound, and then requests a verification code. A tap on tv_hqyzm is
 * debounced and validated locally, then calls getSfbd. sfbdSuc either reports that the number is
 * bound or calls getYzmData, and getYzmDataSuc opens BdInputCodeActivity with the number and code.
 * The button is disabled while a request is in flight, and every failure path makes it clickable
 * again.
 */
package com.gw.listen.free.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.bean.QuickLoginBean;
import com.gw.listen.free.presenter.mine.BindingMoblileConstact;
import com.gw.listen.free.presenter.mine.BindingMoblilePresenter;
import com.gw.listen.free.utils.AppUtils;
import com.gw.listen.free.utils.UserUtils;

public class BindingMobileActivity extends BaseActivity<BindingMoblilePresenter> implements BindingMoblileConstact.View, View.OnClickListener {


    private TextView tv_hqyzm;
    private AutoCompleteTextView edtTxt_login_username;
    private TextView tv_errtishi;


    /**
     * Keeps the most recent code; the code is also passed on as text to the next screen.
     */
    private int mCode;


    private static final int FAST_CLICK_DELAY_TIME = 1500;// 快速点击间隔
    private long lastClickTime=0L;//上次点击的时间

    @Override
    public int setLayoutResource() {
        return R.layout.activity_binding_mobile;
    }

    @Override
    protected void onInitView() {
        setDefaultTitle("").showOrHideBottomLine(false);

        tv_hqyzm = (TextView) bindView(R.id.tv_hqyzm);
        tv_errtishi = (TextView) bindView(R.id.tv_errtishi);
        edtTxt_login_username = (AutoCompleteTextView) bindView(R.id.edtTxt_login_username);
        tv_hqyzm.setOnClickListener(this);

        // Reformats the number as the user types and updates the hint and button background after
        // each change.
        edtTxt_login_username.addTextChangedListener(new TextWatcher() {
            private boolean isDelete;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                edtTxt_login_username.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            isDelete = true;
                        }
                        return false;
                    }
                });
                // The formatter receives this watcher itself along with the change range.
                UserUtils.formatPhoneNumber(s, start, before, count, edtTxt_login_username, this);
                if (!TextUtils.isEmpty(s.toString())) {
                    tv_errtishi.setVisibility(View.INVISIBLE);
                    tv_hqyzm.setBackground(getResources().getDrawable(R.drawable.orange2_90));
                    // The format check runs only at exactly 13 characters, with spaces stripped
                    // first; shorter or longer text keeps the error hidden.
                    if (s.toString().length() == 13) {
                        if (AppUtils.checkMobile(s.toString().replaceAll(" ", ""))) {
                            tv_errtishi.setVisibility(View.INVISIBLE);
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
    }

    @Override
    protected void onLoadData2Remote() {

    }

    /**
     * Counts down from the message's arg1 once per second, showing the seconds left and
     * re-enabling the button at zero.
     */
    private Handler mCountDownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int time = --msg.arg1;
            if (time <= 0) {
                tv_hqyzm.setText("获取验证码");
                tv_hqyzm.setClickable(true);
            } else {
                tv_hqyzm.setText(time + "s重新发送");
                Message message = mCountDownHandler.obtainMessage();
                message.arg1 = time;
                mCountDownHandler.sendMessageDelayed(message, 1000);
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Spaces from the formatter are stripped so validation and requests see digits only.
        String mText_phone = edtTxt_login_username.getText().toString().replaceAll(" ", "");
        switch (v.getId()) {
            case R.id.tv_hqyzm:

                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();

                // Disabled before validation; each early return below makes the button clickable
                // again.
                tv_hqyzm.setClickable(false);
                if (TextUtils.isEmpty(mText_phone)) {
                    tv_errtishi.setText("请输入手机号");
                    tv_errtishi.setVisibility(View.VISIBLE);
                    tv_hqyzm.setClickable(true);
                    return;
                }
                if (!(AppUtils.checkMobile(mText_phone))) {
                    tv_hqyzm.setClickable(true);
                    tv_errtishi.setText("请输入正确手机号");
                    tv_errtishi.setVisibility(View.VISIBLE);
                    return;
                }
                tv_hqyzm.setText("发送中...");
                // Asks first whether the number is already bound; sfbdSuc decides whether a code
                // is requested.
                mPresenter.getSfbd(mText_phone);
                break;
        }
    }

    @Override
    public  void getImgDataSuc(final QuickLoginBean basicBeans) {

        // Passes the formatted number and type "1" to the success screen, then closes this one.
        Intent intent = new Intent(this, BindingMobileSucActivity.class);
        intent.putExtra("newPhone", edtTxt_login_username.getText().toString());
        intent.putExtra("type", "1");
        startActivity(intent);
        finish();
    }

    @Override
    public void getYzmDataSuc(String code) {
        mCode = Integer.valueOf(code);
        tv_hqyzm.setText("发送验证码");
        tv_hqyzm.setClickable(true);
        Intent intent = new Intent(this, BdInputCodeActivity.class);
        // The number goes on with its spaces; BdInputCodeActivity strips them itself before
        // resending.
        intent.putExtra("name", edtTxt_login_username.getText().toString());
        intent.putExtra("code", code);
        startActivity(intent);
    }

    @Override
    public void getYzmErr() {
        tv_hqyzm.setText("发送验证码");
        tv_hqyzm.setClickable(true);
    }

    @Override
    public void yzmNoNet() {
        tv_hqyzm.setText("发送验证码");
        tv_hqyzm.setClickable(true);
    }

    @Override
    public void sfbdSuc(String isBind) {
        // "0" means the number is already bound, and the error is shown; any other value goes on
        // to request a code.
        if (isBind.equals("0")) {
            tv_hqyzm.setText("发送验证码");
            tv_hqyzm.setClickable(true);
            tv_errtishi.setVisibility(View.VISIBLE);
            tv_errtishi.setText("此手机号已被绑定");
        } else {
            mPresenter.getYzmData(edtTxt_login_username.getText().toString().replaceAll(" ", ""));
        }
    }

    @Override
    public void bdNoNet() {


    }
}
