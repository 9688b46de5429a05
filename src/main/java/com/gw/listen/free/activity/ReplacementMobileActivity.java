/*
 * The user proves they hold the bound number in three steps: they read a picture code fetched from
 * the presenter, type it to have an SMS code sent to that number, then type the SMS code to have
 * it checked. The presenter answers through the View callbacks below. A sent code starts a
 * 60-second countdown on a main-thread handler, and that countdown keeps the send button locked. A
 * failed send or a lost connection unlocks the button at once. onDestroy removes any pending tick.
 */
package com.gw.listen.free.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.bean.ImageYzBean;
import com.gw.listen.free.presenter.mine.ReplacementMoblileConstact;
import com.gw.listen.free.presenter.mine.ReplacementMoblilePresenter;
import com.gw.listen.free.utils.toast.ToastUtils;

/**
 * Changing the bound phone number, first step: the user proves they hold the bound number (the
 * "iphone_num" extra) with the picture code and then the SMS code sent to it; once the code checks
 * out, BindingMobileActivity binds the new number.
 */
public class ReplacementMobileActivity extends BaseActivity<ReplacementMoblilePresenter> implements ReplacementMoblileConstact.View, View.OnClickListener {
    /**
     * How long the send button stays locked after an SMS code goes out.
     */
    private static final int RESEND_SECONDS = 60;

    /**
     * The bound number with spaces removed, or empty when the extra is missing; the SMS code
     * request is made for it.
     */
    private String phone;
    private TextView tv_img_code;
    private EditText et_img_code;
    private EditText et_code;
    private TextView tv_hqyzm;
    private TextView tv_errtishi;
    /**
     * Bound to the main looper, so countDown can touch the views on each tick.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Seconds until the code may be sent again: getYzmDataSuc sets it and countDown lowers it.
     */
    private int secondsLeft;

    /**
     * Each tick lowers secondsLeft by one and posts itself again a second later until it reaches
     * zero. Then it restores the label and makes the button clickable. Starting from 60, the first
     * tick at 1 s shows "59s重新发送" and the sixtieth at 60 s unlocks the button.
     */
    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft <= 0) {
                tv_hqyzm.setText("获取验证码");
                tv_hqyzm.setClickable(true);
            } else {
                tv_hqyzm.setText(secondsLeft + "s重新发送");
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public int setLayoutResource() {
        return R.layout.activity_replacement_mobile;
    }

    @Override
    protected ReplacementMoblilePresenter onInitLogicImpl() {
        return new ReplacementMoblilePresenter();
    }

    @Override
    protected void onInitView() {
        setDefaultTitle("更换手机号");
        tv_img_code = bindView(R.id.tv_img_code);
        et_img_code = bindView(R.id.et_img_code);
        et_code = bindView(R.id.et_code);
        tv_hqyzm = bindView(R.id.tv_hqyzm);
        tv_errtishi = bindView(R.id.tv_errtishi);
        tv_img_code.setOnClickListener(this);
        tv_hqyzm.setOnClickListener(this);
        bindView(R.id.tv_next).setOnClickListener(this);
    }

    @Override
    protected void onLoadData2Remote() {
        String extra = getIntent().getStringExtra("iphone_num");
        // For example, "138 0000 0000" becomes "13800000000".
        phone = extra == null ? "" : extra.replaceAll(" ", "");
        TextView bd_phone = bindView(R.id.bd_phone);
        bd_phone.setText("当前绑定手机号：" + phone);
        // The first picture code is fetched only after phone is set.
        mPresenter.getImageData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_img_code) {
            mPresenter.getImageData();
        } else if (id == R.id.tv_hqyzm) {
            String imageCode = et_img_code.getText().toString().trim();
            if (TextUtils.isEmpty(imageCode)) {
                showError("请输入图形验证码");
                return;
            }
            // The button is locked before the request, so a second tap cannot send twice while it
            // runs; every presenter answer below either starts the countdown or unlocks it.
            tv_errtishi.setVisibility(View.GONE);
            tv_hqyzm.setClickable(false);
            tv_hqyzm.setText("发送中...");
            mPresenter.getYzmData(phone, imageCode);
        } else if (id == R.id.tv_next) {
            String code = et_code.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                showError("请输入验证码");
                return;
            }
            tv_errtishi.setVisibility(View.GONE);
            // Only getProofreadSuc moves on; otherwise the user stays here.
            mPresenter.getProofread(code);
        }
    }

    private void showError(String text) {
        tv_errtishi.setText(text);
        tv_errtishi.setVisibility(View.VISIBLE);
    }

    @Override
    public void getImgDataSuc(ImageYzBean bean) {
        tv_img_code.setText(bean.getCode());
    }

    @Override
    public void getImageNoNet() {
        ToastUtils.popUpToast(R.string.app_connection_failed);
    }

    @Override
    public void getYzmDataSuc(String code) {
        secondsLeft = RESEND_SECONDS;
        // The button stays unclickable from the tap until countDown reaches zero.
        tv_hqyzm.setText(secondsLeft + "s重新发送");
        handler.postDelayed(countDown, 1000);
    }

    /** The picture code is used up or wrong: a new one is fetched for the next try. */
    @Override
    public void getYzmErr() {
        // The button is unlocked as well, so the new picture code can be used at once.
        tv_hqyzm.setText("获取验证码");
        tv_hqyzm.setClickable(true);
        mPresenter.getImageData();
    }

    @Override
    public void yzmNoNet() {
        // The picture code is kept, since the send may not have reached the server.
        tv_hqyzm.setText("获取验证码");
        tv_hqyzm.setClickable(true);
        ToastUtils.popUpToast(R.string.app_connection_failed);
    }

    @Override
    public void getProofreadSuc() {
        startActivity(new Intent(this, BindingMobileActivity.class));
        // Finishing means back from the binding screen does not return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // A tick already posted would otherwise run after the views are gone.
        handler.removeCallbacks(countDown);
        super.onDestroy();
    }
}
