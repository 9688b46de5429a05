/*
 * Shows the member centre: the user's avatar and name, the membership state, and a horizontal list
 * of recharge options, and starts payment for the option chosen. onLoadData2Remote asks the
 * presenter for the options, answered by getCZTypeSuc; onResume asks for the membership state each
 * time, answered by isVipSuc. Tapping an option stores its fee type and price in type and money.
 * Submit hands MemberPaymentDialogActivity two callbacks that pass those values to getData or
 * getCode. The presenter answers with the getZFB and getDataWx callbacks, which start AliPay or
 * WeiXinPay or open PayErrActivity, whose retry reopens the same dialog.
 */
package com.gw.listen.free.activity;

import com.gw.listen.free.basic.DefaultView;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.gw.listen.free.R;
import com.gw.listen.free.adapter.RechargeOptionsAdapter;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.bean.CZBean;
import com.gw.listen.free.bean.IsVipBean;
import com.gw.listen.free.presenter.pay.MemberPayConstact;
import com.gw.listen.free.presenter.pay.MemberPayPresenter;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;
import com.gw.listen.free.utils.date.AllDateUtil;
import com.gw.listen.free.utils.pay.AliPay;
import com.gw.listen.free.utils.pay.OnPayListener;
import com.gw.listen.free.utils.pay.WeiXinPay;
import com.gw.listen.free.view.HorizontalItemDecoration;
import com.gw.listen.free.view.RoundImageView;

import java.util.List;

public class MemberCenterActivity extends BaseActivity<MemberPayPresenter> implements MemberPayConstact.View, View.OnClickListener {
    private RecyclerView recyclerView;
    private RechargeOptionsAdapter rechargeOptionsAdapter;
    /**
     * Options from the last getCZTypeSuc; item clicks index into it, so it has to match the list
     * given to the adapter.
     */
    private List<CZBean.DataBean.PricearrBean> mType;
    /**
     * Fee type sent with every payment request; it starts as "1", and only an option tap changes
     * it.
     */
    private String type = "1";
    /**
     * Price text of the chosen option; it is null until the options load, and submit does nothing
     * while it is empty.
     */
    private String money;
    private TextView submitBtn;

    @Override
    public int setLayoutResource() {
        return R.layout.activity_member_center2;
    }


    @Override
    protected void onInitView() {
        setDefaultTitle("会员中心");
        submitBtn = bindView(R.id.submitBtn);
        submitBtn.setOnClickListener(this);
        bindView(R.id.tv_xy).setOnClickListener(this);
        recyclerView = bindView(R.id.recyclerView);
        // tv_Qian, img_viplog and mine_icon_bj2 are declared further down and bound here, so
        // isVipSuc can update them later.
        tv_Qian = bindView(R.id.tv_Qian);
        img_viplog = bindView(R.id.img_viplog);
        mine_icon_bj2 = bindView(R.id.mine_icon_bj2);
        RoundImageView mine_icon_img = bindView(R.id.mine_icon_img);
        TextView tv_nick = bindView(R.id.tv_nick);
        Glide.with(this).load(PrefUtilsData.getPhotoMiddle()).into(mine_icon_img);
        // Falls back to the user id when no nickname is stored.
        if (!TextUtils.isEmpty(PrefUtilsData.getNickName())) {
            tv_nick.setText(PrefUtilsData.getNickName());
        } else {
            tv_nick.setText("用户ID:" + PrefUtilsData.getUser());
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // 设置recycleview相关属性
        recyclerView.setLayoutManager(linearLayoutManager);
        // 设置 item 的边距
        recyclerView.addItemDecoration(new HorizontalItemDecoration(13, this));
        // 创建 adapter
        rechargeOptionsAdapter = new RechargeOptionsAdapter(this);
        recyclerView.setAdapter(rechargeOptionsAdapter);
        rechargeOptionsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Moves the adapter's highlight and stores the tapped option's values, which every
                // later payment request and retry reads.
                rechargeOptionsAdapter.changeState(position);
                type = mType.get(position).getFeetype();
                money = mType.get(position).getTitle2();
            }
        });
    }

    @Override
    protected void onLoadData2Remote() {
        setThreeDefaultView();
        selectView(DefaultView.LOADING);
        // The loading view stays until getCZTypeSuc switches to content.
        mPresenter.getyeData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from payment screens, so the status shown
        // reflects a new purchase.
        mPresenter.isVip();
    }

    @Override
    protected MemberPayPresenter onInitLogicImpl() {
        return new MemberPayPresenter();
    }

    private TextView tv_Qian;
    private ImageView img_viplog;
    private ImageView mine_icon_bj2;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitBtn:
                // There is nothing to pay until an option price is known.
                if (TextUtils.isEmpty(money)) {
                    return;
                }
                // The dialog runs the first listener from its re_wx view and the second from
                // re_zfb; both read money and type when clicked, not when created here.
                MemberPaymentDialogActivity.start(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.getData(money, type);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.getCode(money, type);
                    }
                }, money);


                break;
            case R.id.tv_xy:

                Intent intent = new Intent(this, ServiceAgreementActivity.class);
                intent.putExtra("type", "7");
                startActivity(intent);
                break;
        }
    }


    @Override
    public void getZFBDataSuc(JsonObject jsonObject) {
        // Sends the order JSON as a string, then registers the result listener on the instance
        // returned by getInstance.
        AliPay aliPay = AliPay.getInstance();
        aliPay.sendAliPay(this, jsonObject.toString());
        aliPay.setOnPayListener(new OnPayListener() {
            @Override
            public void onPaySuccess() {
                PaySucActivity.start(MemberCenterActivity.this, "");
            }

            @Override
            public void onPayFail() {
                // A failed payment opens the error screen; its click reopens the payment dialog
                // with the current money and type, so the user can retry or switch method.
                PayErrActivity.start(MemberCenterActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MemberPaymentDialogActivity.start(MemberCenterActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPresenter.getData(money, type);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPresenter.getCode(money, type);
                            }
                        }, money);

                    }
                });
            }
        });

    }

    @Override
    public void getZFBDataErr() {
        // The order request itself failed; it takes the same error screen and retry path as a
        // failed payment.
        PayErrActivity.start(MemberCenterActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MemberPaymentDialogActivity.start(MemberCenterActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.getData(money, type);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.getCode(money, type);
                    }
                }, money);
            }
        });
    }

    @Override
    public void getDataWxSuc(String data) {
        // The same flow as the AliPay branch, with the order passed as the string the presenter
        // returned.
        WeiXinPay weiXinPay = WeiXinPay.getInstance(this);
        weiXinPay.sendWeiXinPay(data);
        weiXinPay.setOnPayListener(new OnPayListener() {
            @Override
            public void onPaySuccess() {
                PaySucActivity.start(MemberCenterActivity.this, "");
            }

            @Override
            public void onPayFail() {
                PayErrActivity.start(MemberCenterActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MemberPaymentDialogActivity.start(MemberCenterActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPresenter.getData(money, type);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPresenter.getCode(money, type);
                            }
                        }, money);
                    }
                });
            }
        });

    }

    @Override
    public void getDataWxErr() {
        PayErrActivity.start(MemberCenterActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MemberPaymentDialogActivity.start(MemberCenterActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.getData(money, type);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.getCode(money, type);
                    }
                }, money);
            }
        });
    }

    @Override
    public void isVipSuc(IsVipBean.DataBean dataBean) {
        // Only the exact string "true" counts as a member, and getIsvip must not be null. The
        // expiry has its T removed, is parsed with the date-time pattern and is shown in the
        // yyyy_MM_dd3 form.
        if (dataBean.getIsvip().equals("true")) {
            String time = AllDateUtil.format(AllDateUtil.Constant.yyyy_MM_dd3, AllDateUtil.trimT(dataBean.getExpire_time()), AllDateUtil.Constant.yyyy_MM_dd_HH_mm_ss);
            tv_Qian.setText("已开通会员， " + time + " VIP到期");
            submitBtn.setText("立即续费");
            mine_icon_bj2.setBackground(getResources().getDrawable(R.mipmap.ic_my_headvip));
            img_viplog.setVisibility(View.VISIBLE);
        } else {
            tv_Qian.setText("未开通会员");
            submitBtn.setText("立即开通");
            mine_icon_bj2.setBackground(getResources().getDrawable(R.drawable.white_90));
            img_viplog.setVisibility(View.GONE);
        }
    }


    @Override
    public void getCZTypeSuc(CZBean.DataBean data) {
        mType = data.getPricearr();
        // Picks the first option's price so submit works without a tap, and an empty list throws
        // here. type is not taken from that option; it keeps its current value.
        money = data.getPricearr().get(0).getTitle2();
        rechargeOptionsAdapter.setData(data.getPricearr());

        selectView(DefaultView.CONTENT);

    }
}
