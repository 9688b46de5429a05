/*
 * A second wallet screen built on the same presenter and recharge grid, where a tap on a grid item
 * only updates the adapter's highlighted entry. Two checkboxes, for WeChat and Alipay, act like
 * radio buttons through the click handler, and the submit button only checks that one of them is
 * chosen. When the presenter returns a WeChat order through getDataWxSuc, the order goes to
 * WeiXinPay and the outcome opens RechargeResultActivity with the type extra set to "0" or "1".
 */
package com.gw.listen.free.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.gw.listen.free.R;
import com.gw.listen.free.adapter.RechargeAdapter;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.bean.CZBean;
import com.gw.listen.free.bean.PayActivityBean;
import com.gw.listen.free.presenter.pay.PayConstact;
import com.gw.listen.free.presenter.pay.PayPresenter;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;
import com.gw.listen.free.utils.pay.OnPayListener;
import com.gw.listen.free.utils.pay.WeiXinPay;
import com.gw.listen.free.utils.toast.ToastUtils;

public class PayActivity extends BaseActivity<PayPresenter> implements PayConstact.View, View.OnClickListener {

    private TextView tv_tingdou;
    private RechargeAdapter rechargeAdapter;

    /**
     * Payment-method choice. After a tap on either box, exactly one of the two is checked.
     */
    private CheckBox checkbox_wx, checkbox_zfb;


    @Override
    public int setLayoutResource() {
        return R.layout.activity_pay;
    }



    @Override
    protected void onInitView() {
        setDefaultTitle("钱包").addRightTextButton("交易记录", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PayActivity.this,TransactionRecordActivity.class));
            }
        });
        bindView(R.id.submitBtn).setOnClickListener(this);

        tv_tingdou = (TextView) bindView(R.id.tv_tingdou);

        checkbox_wx = (CheckBox) bindView(R.id.checkbox_Wx);
        checkbox_zfb = (CheckBox) bindView(R.id.checkbox_zfb);


        RecyclerView recyclerView = (RecyclerView) bindView(R.id.recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        rechargeAdapter = new RechargeAdapter(this);
        recyclerView.setAdapter(rechargeAdapter);
        //recyclerView本身不获取焦点
        recyclerView.setFocusable(false);


        rechargeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                //普通UI状态
                rechargeAdapter.changeState(position);
            }
        });

        checkbox_wx.setOnClickListener(this);
        checkbox_zfb.setOnClickListener(this);

    }

    @Override
    protected void onLoadData2Remote() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests option data through the shared presenter each time the screen resumes.
        mPresenter.getyeData(PrefUtilsData.getUser());
    }

    @Override
    public void getCZTypeSuc(CZBean.DataBean bean) {

    }

    @Override
    public void getZFBDataSuc(JsonObject json) {

    }

    @Override
    public void getDataWxSuc(String json) {
        WeiXinPay weiXinPay = WeiXinPay.getInstance(this);
        // json is already a String, so toString returns it unchanged. The outcome listener is set
        // on the shared WeiXinPay instance after the request is sent.
        weiXinPay.sendWeiXinPay(json.toString());
        weiXinPay.setOnPayListener(new OnPayListener() {
            @Override
            public void onPaySuccess() {
                // The result screen is opened with a plain Intent carrying "type" = "0", with no
                // retry listener attached.
                Intent intent = new Intent(PayActivity.this, RechargeResultActivity.class);
                intent.putExtra("type", "0");
                startActivity(intent);
            }

            @Override
            public void onPayFail() {
                Intent intent = new Intent(PayActivity.this, RechargeResultActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
    }

    @Override
    public void getDataWxErr() {

    }

    @Override
    public void getYeSuc(PayActivityBean bean) {

    }

    @Override
    public void getZFBDataErr() {

    }

    @Override
    protected PayPresenter onInitLogicImpl() {
        return new PayPresenter();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.submitBtn) {
            // A toast is shown only when neither box is ticked.
            if (checkbox_wx.isChecked() || checkbox_zfb.isChecked()) {
                if (checkbox_wx.isChecked()) {

                } else  {

                }
            } else {
                ToastUtils.popUpToast("请选择充值方式");
            }


        } else if (i == R.id.checkbox_Wx) {
            // A CheckBox toggles itself before this listener runs, so a tap on an already ticked
            // box would untick it. Forcing true here keeps one method selected; for example,
            // tapping WeChat twice leaves WeChat ticked and Alipay unticked.
            checkbox_wx.setChecked(true);
            checkbox_zfb.setChecked(false);

        } else if (i == R.id.checkbox_zfb) {
            checkbox_wx.setChecked(false);
            checkbox_zfb.setChecked(true);
        }


    }
}
