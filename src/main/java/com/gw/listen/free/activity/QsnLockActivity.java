/*
 * Handles the first step of setting the teen-mode password: the user enters a four-digit code in a
 * PhoneCode view, and only a complete code enables the submit button. Submitting passes the code
 * to the confirmation screen in the qsnCode extra and finishes this screen, so backing out of the
 * confirmation does not return here.
 */
package com.gw.listen.free.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.view.PhoneCode;

public class QsnLockActivity extends BaseActivity<BasePresenter> implements View.OnClickListener {

    /**
     * Holds the last four-character code reported by the input view; it stays empty until one
     * arrives.
     */
    private String mCode = "";

    @Override
    public int setLayoutResource() {
        return R.layout.activity_qsn_lock;
    }

    @Override
    protected void onInitView() {
        setDefaultTitle("设置密码");
        TextView submitBtnqsn = bindView(R.id.submitBtnqsn);
        PhoneCode pc_qr = bindView(R.id.pc_1);
        pc_qr.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onSucess(String code) {
                // Exactly four characters store the code and attach the click listener; any other
                // length detaches it and shows the inactive background.
                if (code.length() > 0 && code.length() == 4) {
                    mCode = code;
                    submitBtnqsn.setBackground(getResources().getDrawable(R.drawable.orange2_90));
                    submitBtnqsn.setOnClickListener(QsnLockActivity.this);
                } else {
                    submitBtnqsn.setOnClickListener(null);
                    submitBtnqsn.setBackground(getResources().getDrawable(R.drawable.orange_90));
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
            case R.id.submitBtnqsn:
                Intent intent = new Intent(this, QrQsnLockActivity.class);
                intent.putExtra("qsnCode", mCode);
                startActivity(intent);
                finish();
                break;
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
