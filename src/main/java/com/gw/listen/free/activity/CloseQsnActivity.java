/*
 * Turns youth mode off once the user enters the 4-character code stored under "qsnmCode" in the
 * "Sp_name_qsnmCode" preferences. The PhoneCode input reports each entry through onSucess, which
 * keeps a complete code and enables the confirm button. On a match the stored code is blanked, the
 * screen finishes and the string event "mimaguganbi" is posted on the default EventBus; a mismatch
 * shows a toast. The appeal link opens QsnYjActivity.
 */
package com.gw.listen.free.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.utils.toast.ToastUtils;
import com.gw.listen.free.view.PhoneCode;

import org.greenrobot.eventbus.EventBus;

/**
 * 关闭青少年模式
 */
public class CloseQsnActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the last complete code from the input and starts empty; a shorter entry later does not
     * clear it.
     */
    private String mCode = "";

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitBtnqsncl: //确定
                // The stored code is read at click time, so it reflects any change made since the
                // screen opened.
                String qsnm_code = getSharedPreferences("Sp_name_qsnmCode", Context.MODE_PRIVATE).getString("qsnmCode", "");
                if (mCode.equals(qsnm_code)) {
                    SharedPreferences.Editor editor = getSharedPreferences("Sp_name_qsnmCode", Context.MODE_PRIVATE).edit();
                    // Blanking the stored code before the event is posted means any receiver that
                    // reads the preference already sees the cleared value.
                    editor.putString("qsnmCode","");
                    editor.apply();
                    finish();
                    EventBus.getDefault().post("mimaguganbi");
                } else {
                    ToastUtils.popUpToast("密码错误，请重新输入");
                }
                break;
            case R.id.tv_shensu: //青少年模式申诉
                startActivity(new Intent(this, QsnYjActivity.class));
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    protected void onInitView() {
        setDefaultTitle("确认密码");
        // The listener set here is replaced or removed by onSucess as the user types.
        bindView(R.id.submitBtnqsncl).setOnClickListener(this);
        bindView(R.id.tv_shensu).setOnClickListener(this);
        final TextView submitBtnqsncl=  (TextView) bindView(R.id.submitBtnqsncl);
        PhoneCode phoneCode= (PhoneCode)bindView(R.id.pc_close);
        phoneCode.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onSucess(String code) {
                // Only an entry of exactly 4 characters is accepted. Any other length removes the
                // click listener and restores the dimmed background, so confirm does nothing until
                // the entry is complete.
                if (code.length() > 0 && code.length()==4) {
                    mCode=code;
                    submitBtnqsncl.setBackground(getResources().getDrawable(R.drawable.orange2_90));
                    submitBtnqsncl.setOnClickListener(CloseQsnActivity.this);
                } else {
                    submitBtnqsncl.setOnClickListener(null);
                    submitBtnqsncl.setBackground(getResources().getDrawable(R.drawable.orange_90));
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
    public int setLayoutResource() {
        return R.layout.activity_qsn_colse;
    }
}
