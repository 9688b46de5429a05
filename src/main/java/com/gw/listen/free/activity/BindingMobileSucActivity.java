/*
 * Shows the phone number passed in the "newPhone" extra as just bound and stores it through
 * PrefUtilsData. It also asks the presenter for a type code for that number. The presenter answers
 * through getDataSuc, which keeps the code and labels the second action as setting or changing a
 * password. The confirm row opens ReplacementMobileActivity and the password row opens
 * SettingPasswordActivity, and both clicks finish this screen.
 */
package com.gw.listen.free.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.presenter.mine.IsBingdingMobileConstact;
import com.gw.listen.free.presenter.mine.IsBingdingMobilePresenter;
import com.gw.listen.free.utils.PrefUtilsData;

public class BindingMobileSucActivity extends BaseActivity<IsBingdingMobilePresenter>implements IsBingdingMobileConstact.View, View.OnClickListener {
    private LinearLayout tv_srue;
    private TextView bd_phone,data_text;
    /**
     * mType stays null until getDataSuc runs, so a password click before the presenter answers
     * forwards a null "mtype".
     */
    private String mType,newPhone,type;

    @Override
    protected void onInitView() {
        setDefaultTitle("手机号");
        tv_srue = (LinearLayout) bindView(R.id.tv_srue);
        tv_srue.setOnClickListener(this);
        bd_phone = (TextView) bindView(R.id.bd_phone);
        data_text = (TextView) bindView(R.id.data_text);
        data_text.setOnClickListener(this);
    }
    @Override
    protected void onLoadData2Remote() {
        newPhone=getIntent().getStringExtra("newPhone");
        type=getIntent().getStringExtra("type");
        // The request goes out before the number is shown; its answer comes back later through
        // getDataSuc.
        mPresenter.getData(newPhone);
        // The number must have at least 7 characters or substring throws; for example
        // "13812345678" is shown as "138 1234 5678".
        bd_phone.setText("您已绑定手机号：" + newPhone.substring(0, 3) + " " +
                newPhone.substring(3, 7) + " " +
                newPhone.substring(7, newPhone.length()));
        PrefUtilsData.setMobile(newPhone);
    }
    @Override
    protected IsBingdingMobilePresenter onInitLogicImpl() {
        return new IsBingdingMobilePresenter();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_srue:  //确认
                Intent intent=new Intent(this, ReplacementMobileActivity.class);
                // The number travels on as "iphone_num", not under the "newPhone" key this screen
                // reads.
                intent.putExtra("iphone_num",newPhone);
                startActivity(intent);
                finish();
                break;
            case R.id.data_text:  //设置密码
                Intent intents = new Intent(this, SettingPasswordActivity.class);   //设置/修改密码
                intents.putExtra("name",newPhone);
                // The type extra is always "0" from here, whatever type this screen received.
                intents.putExtra("type","0");
                intents.putExtra("mtype",mType);
                intents.putExtra("token",PrefUtilsData.getToken());
                startActivity(intents);
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    public void getDataSuc(String mType) {
        this.mType=mType;
        // Only "0" gives the set-password label; any other code gives the change-password label.
        if(mType.equals("0")){
            data_text.setText("设置密码");
        }else{
            data_text.setText("修改密码");
        }
    }
    @Override
    public int setLayoutResource() {
        return R.layout.activity_binding_mobile_suc;
    }
}
