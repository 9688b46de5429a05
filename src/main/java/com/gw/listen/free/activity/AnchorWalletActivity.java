/*
 * Wallet screen whose only behaviour is navigation: recharge opens MyWalletActivity, withdraw
 * opens WithdrawalActivity, and either usage-notes view opens ServiceAgreementActivity with the
 * "type" extra set to "2".
 */
package com.gw.listen.free.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.basic.BasePresenter;

public class AnchorWalletActivity extends BaseActivity<BasePresenter> implements View.OnClickListener {

    private TextView tv_zsye;
    private TextView tv_tbyr;
    @Override
    public int setLayoutResource() {
        return R.layout.activity_anchor_wallet;
    }

    @Override
    protected void onInitView() {
        setDefaultTitle("我的钱包");
        tv_tbyr = bindView(R.id.tv_tbyr);
        tv_zsye = bindView(R.id.tv_zsye);
        bindView(R.id.tv_cz).setOnClickListener(this);
        bindView(R.id.tv_tx).setOnClickListener(this);
        bindView(R.id.tv_sysm).setOnClickListener(this);
        bindView(R.id.img_sysm).setOnClickListener(this);
    }

    @Override
    protected void onLoadData2Remote() {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //充值入口
            case R.id.tv_cz:
                startActivity(new Intent(this, MyWalletActivity.class));
                break;
            //提现入口
            case R.id.tv_tx:
                startActivity(new Intent(this, WithdrawalActivity.class));
                break;
            // Text and icon fall through to one case so both open the same agreement page.
            case R.id.tv_sysm:
            case R.id.img_sysm:
                Intent intent = new Intent(this, ServiceAgreementActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
        }
    }
}
