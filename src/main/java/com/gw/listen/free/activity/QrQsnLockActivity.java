/*
 * Handles the second step of setting the teen-mode password: the user re-enters a four-digit code,
 * which is compared with the code the previous screen passed in the qsnCode extra. The submit
 * button gets its click listener and active background only when the code view reports exactly
 * four characters. On a match, the code is stored in private preferences, the screen closes, and
 * the string event mimachenggong is posted on the EventBus. QsnActivity listens for that event to
 * switch the mode on.
 */
package com.gw.listen.free.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.utils.toast.ToastUtils;
import com.gw.listen.free.view.PhoneCode;

import org.greenrobot.eventbus.EventBus;

/**
 * 青少年模式确认密码
 */
public class QrQsnLockActivity extends BaseActivity<BasePresenter> implements View.OnClickListener{

    private TextView submitBtnqqr;
    private PhoneCode pc_qr;
    /**
     * Holds the last complete code from the input view; it stays empty until four characters
     * arrive.
     */
    private String mCode = "";
    /**
     * Holds the code from the first entry. If the extra is absent this is null, and equals then
     * returns false for every entry.
     */
    private String qCode = "";

    @Override
    public int setLayoutResource() {
        return R.layout.activity_qrqsn_lock;
    }

    @Override
    protected void onInitView() {
        setDefaultTitle("确认密码");
        submitBtnqqr = bindView(R.id.submitBtnqqr);
        pc_qr = bindView(R.id.pc_qr);
        bindView(R.id.iv_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        qCode = getIntent().getStringExtra("qsnCode");
        pc_qr.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onSucess(String code) {
                // Any length other than four detaches the listener and restores the inactive
                // background, so a partial code cannot be submitted.
                if (code.length() > 0 && code.length() == 4) {
                    mCode = code;
                    submitBtnqqr.setBackground(getResources().getDrawable(R.drawable.orange2_90));
                    submitBtnqqr.setOnClickListener(QrQsnLockActivity.this);
                } else {
                    submitBtnqqr.setOnClickListener(null);
                    submitBtnqqr.setBackground(getResources().getDrawable(R.drawable.orange_90));
                }

            }

            @Override
            public void onInput() {
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onLoadData2Remote() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitBtnqqr:
                if (mCode.equals(qCode)){
                    SharedPreferences sharedPreferences = getSharedPreferences("Sp_name_qsnmCode", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("qsnmCode", mCode);
                    edit.apply();
                    finish();
                    // The event is posted after finish() is called. finish only schedules the
                    // close, so the post still runs.
                    EventBus.getDefault().post("mimachenggong");
                }else {
                    ToastUtils.popUpToast("密码错误，请重新输入");
                }

                break;
        }

    }
}
