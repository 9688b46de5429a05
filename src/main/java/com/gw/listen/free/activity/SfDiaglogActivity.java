/*
 * Shows a recharge prompt for a book chapter: a non-cancelable Dialog stays over an activity whose
 * own layout holds the title texts, a horizontal list of price options, a back button and a submit
 * button. start stores the mode, book id and chapter name in static fields, which onInitView reads
 * to pick the titles and to build the AppUtils.AddSpot argument. getCZTypeSuc fills the option
 * list and presets the amount, and each tap on an option updates the amount and fee type. Submit
 * opens MemberPaymentDialogActivity with two callbacks that call the presenter's getData or
 * getCode with those values. The presenter's replies drive AliPay or WeiXinPay and then
 * PaySucActivity or PayErrActivity, where a retry reopens the payment choice.
 */
package com.gw.listen.free.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.gw.listen.free.R;
import com.gw.listen.free.adapter.RechargeOptionsAdapter;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.basic.BaseApplication;
import com.gw.listen.free.bean.CZBean;
import com.gw.listen.free.bean.IsVipBean;
import com.gw.listen.free.presenter.pay.MemberPayConstact;
import com.gw.listen.free.presenter.pay.MemberPayPresenter;
import com.gw.listen.free.utils.AppUtils;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;
import com.gw.listen.free.utils.pay.AliPay;
import com.gw.listen.free.utils.pay.OnPayListener;
import com.gw.listen.free.utils.pay.WeiXinPay;
import com.gw.listen.free.view.HorizontalItemDecoration;

import java.util.List;

public class SfDiaglogActivity extends BaseActivity<MemberPayPresenter> implements MemberPayConstact.View, View.OnClickListener {

    private Dialog dialog1;
    private RechargeOptionsAdapter rechargeOptionsAdapter;
    /**
     * Amount sent to the presenter, taken from an option's getTitle2. It is preset from the first
     * option in getCZTypeSuc and is null before that, which makes submit do nothing.
     */
    private String money;
    /**
     * Fee type sent with the amount. It stays '1' until an option is tapped, even though money is
     * already preset from option 0.
     */
    private String type ="1";
    /**
     * start writes these static fields and onInitView reads them. Being static, they are shared by
     * every instance, so the values from the latest start call win.
     */
    private static String mTypen ="";
    private List<CZBean.DataBean.PricearrBean> mType;
    private static String mBookId;
    private static String mCharpname;
    private static Context mContext;
    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    public static void start(Context content, String type,String bookId,String charpName) {
        mContext = content;
        mBookId = bookId;

        mCharpname = charpName;
        mTypen = type;
        Intent starter = new Intent(content, SfDiaglogActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        content.startActivity(starter);
    }
    @Override
    protected void onInitView() {
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.O){
            // Before Android O (API 26) the screen is locked to portrait; later versions skip the
            // call.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Reuses the dialog if this instance has already made one.
        if (dialog1 == null) {
            dialog1 = new Dialog(this, R.style.AnimShareDialog2);
        }
        dialog1.show();
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setCancelable(false);
        Window window = dialog1.getWindow();
        window.setGravity(Gravity.CENTER);
        //设置dialog的高度为自适应
        window.setLayout((int) getResources().getDimension(R.dimen.x300), WindowManager.LayoutParams.WRAP_CONTENT);
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog window reach the activity window
        // beneath, where the bound views and their click handlers sit.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        );
        TextView tv_title = bindView(R.id.tv_title);
        TextView tv_title2 = bindView(R.id.tv_title2);
        TextView tv_title3 = bindView(R.id.tv_title3);
        // Mode '2' shows the second pair of titles; any other mode, including the empty default,
        // shows the single title. The AddSpot argument joins mode, book id and chapter name with
        // slashes: mode '2', book '42' and chapter 'c1' give '2/42/c1'.
        if( mTypen.equals("2")){
            tv_title2.setVisibility(View.VISIBLE);
            tv_title3.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
            AppUtils.AddSpot("8","2/" + mBookId +"/" + mCharpname);
        }else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title2.setVisibility(View.GONE);
            tv_title3.setVisibility(View.GONE);
            AppUtils.AddSpot("8","1/" + mBookId +"/" + mCharpname);
        }

        RecyclerView recyclerView = bindView(R.id.recyclerView);
        // The layout manager, item decoration and adapter get the application context rather than
        // this activity. The value 13 is the spacing passed to HorizontalItemDecoration.
        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseApplication.getApp());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new HorizontalItemDecoration(13, BaseApplication.getApp()));
        rechargeOptionsAdapter = new RechargeOptionsAdapter(BaseApplication.getApp());
        recyclerView.setAdapter(rechargeOptionsAdapter);
        rechargeOptionsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Marks the tapped option in the adapter and copies its fee type and amount. mType
                // must already be set by getCZTypeSuc, which is also what gives the adapter items
                // to tap.
                rechargeOptionsAdapter.changeState(pos);
                type = mType.get(pos).getFeetype();
                money = mType.get(pos).getTitle2();

            }
        });

        bindView(R.id.img_vipback).setOnClickListener(this);
        bindView(R.id.submitBtn).setOnClickListener(this);

    }


    @Override
    protected void onLoadData2Remote() {
        // Only the presenter request starts here. The list stays empty and submit does nothing
        // until getCZTypeSuc supplies options.
        mPresenter.getyeData();
    }

    @Override
    public void isVipSuc(IsVipBean.DataBean data) {
    }

    @Override
    public void getZFBDataSuc(JsonObject jsonObject) {
        // The order JSON from the presenter is handed to AliPay as a string. The listener then
        // sends success to PaySucActivity and failure to PayErrActivity.
        AliPay aliPay = AliPay.getInstance();
        aliPay.sendAliPay(this, jsonObject.toString());
        aliPay.setOnPayListener(new OnPayListener() {
            @Override
            public void onPaySuccess() {
                PaySucActivity.start(SfDiaglogActivity.this,"");
            }

            @Override
            public void onPayFail() {
                // Retry reopens MemberPaymentDialogActivity with the same two callbacks. They read
                // money and type at click time, so they reuse the current selection.
                PayErrActivity.start(SfDiaglogActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MemberPaymentDialogActivity.start(SfDiaglogActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPresenter.getData(money,type);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPresenter.getCode(money,type);
                            }
                        }, money);
                    }
                });

            }
        });

    }

    @Override
    public void getDataWxSuc(String data) {

        // Follows the same flow as the Alipay path, except the presenter's reply is already a
        // string and goes to WeiXinPay.
        WeiXinPay instance = WeiXinPay.getInstance(this);
        instance.sendWeiXinPay(data);
        instance.setOnPayListener(new OnPayListener() {
            @Override
            public void onPaySuccess() {
                PaySucActivity.start(SfDiaglogActivity.this,"");
            }

            @Override
            public void onPayFail() {
                PayErrActivity.start(SfDiaglogActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MemberPaymentDialogActivity.start(SfDiaglogActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPresenter.getData(money,type);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPresenter.getCode(money,type);
                            }
                        }, money);
                    }
                });

            }
        });

    }


    @Override
    public void getZFBDataErr() {
        // When the order cannot be created, nothing is sent to a payment SDK; the error screen
        // opens directly with the same retry chain.
        PayErrActivity.start(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MemberPaymentDialogActivity.start(SfDiaglogActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.getData(money,type);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.getCode(money,type);
                    }
                }, money);
            }
        });
    }

    @Override
    public void getDataWxErr() {
        // WeChat counterpart of getZFBDataErr, with the same retry chain.
        PayErrActivity.start(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MemberPaymentDialogActivity.start(SfDiaglogActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.getData(money,type);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.getCode(money,type);
                    }
                }, money);
            }
        });
    }
    @Override
    public void getCZTypeSuc(CZBean.DataBean data) {
        // Expects at least one option. The first option's getTitle2 becomes the default amount, so
        // submit works without a tap.
        mType = data.getPricearr();
        money = data.getPricearr().get(0).getTitle2();
        rechargeOptionsAdapter.setData(data.getPricearr());
    }


    @Override

    public int setLayoutResource() {
        return R.layout.activity_sf_diaglog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_vipback:
                // The dialog is dismissed before finishing so its window does not outlive the
                // activity.
                dialog1.dismiss();
                finish();
                break;
            case R.id.submitBtn:
                // Blocks submit while money is null or empty, which is the case before options
                // have loaded.
                if(TextUtils.isEmpty(money))return;
                // The first callback calls getData and the second calls getCode, both with the
                // values current at the time of the tap.
                MemberPaymentDialogActivity.start(this,new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.getData(money,type);
                    }
                },new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        mPresenter.getCode(money,type);
                    }
                },money);
                break;
        }
    }

}
