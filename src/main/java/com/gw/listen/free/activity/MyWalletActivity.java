/*
 * Shows recharge options in a three-column grid, remembers the chosen one in infoBean, and, once
 * the agreement box is ticked, opens WalletDialogActivity, whose two buttons send that option's
 * price and type to the presenter through getData or getCode. Results come back through the
 * PayConstact.View callbacks. getYeSuc fills the option list, while getZFBDataSuc and getDataWxSuc
 * hand the returned order to AliPay or WeiXinPay and then open RechargeResultActivity with "0" for
 * success or "1" for failure. Every retry path reopens the same dialog, and its listeners read
 * infoBean only when tapped, so they act on the latest selection.
 */
package com.gw.listen.free.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.gw.listen.free.utils.DialogUtils;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;
import com.gw.listen.free.utils.clicklistener.StringClickListener;
import com.gw.listen.free.utils.pay.AliPay;
import com.gw.listen.free.utils.pay.OnPayListener;
import com.gw.listen.free.utils.pay.WeiXinPay;
import com.gw.listen.free.utils.toast.ToastUtils;

import java.util.List;

public class MyWalletActivity extends BaseActivity<PayPresenter> implements PayConstact.View, View.OnClickListener {

    private TextView submitBtn, tv_tingdou;
    private RechargeAdapter rechargeAdapter;

    private CheckBox checkbox_xy;

    /**
     * Currently chosen option. It stays null until the user taps an item, and the submit button
     * checks for that before opening the payment dialog.
     */
    private PayActivityBean.DataBean.InfoBean infoBean;
    /**
     * Option list from the last getYeSuc, indexed the same way as the adapter's items, so a grid
     * position picks its entry directly.
     */
    private List<PayActivityBean.DataBean.InfoBean> info;

    @Override
    protected void onInitView() {
        setDefaultTitle("钱包").addRightTextButton("交易记录", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyWalletActivity.this, LiveRecordActivity.class));
            }
        });
        submitBtn = (TextView) bindView(R.id.submitBtn);
        submitBtn.setOnClickListener(this);

        tv_tingdou = (TextView) bindView(R.id.tv_tingdou);

        checkbox_xy = (CheckBox) bindView(R.id.checkbox_xy);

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
                //第6项为自定义金额，弹框输入
                if (position == 5) {
                    DialogUtils.showqtczDialog(MyWalletActivity.this, "", new StringClickListener() {
                        @Override
                        public void onItemClick(View view, int position, String price) {
                            // Builds a fresh option instead of taking one from the list: type is
                            // set to 106 and coin is ten times the price, so an input of 30 gives
                            // price 30 and coin 300. Integer.valueOf throws NumberFormatException
                            // on text that is not a decimal integer.
                            infoBean = new PayActivityBean.DataBean.InfoBean();
                            infoBean.setType(106);
                            infoBean.setPrice(Integer.valueOf(price));
                            infoBean.setCoin(Integer.valueOf(price) * 10);

                            // The custom option is stored before this check, so even when the
                            // agreement box is unticked it becomes the selection that the submit
                            // button later uses.
                            if (!checkbox_xy.isChecked()) {
                                ToastUtils.popUpToast("请同意用户协议");
                                return;
                            }
                            // Opens the payment-choice dialog, with the price shown there as the
                            // last argument. Each button listener reads the infoBean field at tap
                            // time, not when it is created.
                            WalletDialogActivity.start(MyWalletActivity.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mPresenter.getData(String.valueOf(infoBean.getPrice()),
                                            String.valueOf(infoBean.getType()));
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mPresenter.getCode(String.valueOf(infoBean.getPrice()),
                                            String.valueOf(infoBean.getType()));
                                }
                            }, String.valueOf(infoBean.getPrice()));
                        }
                    }, false);

                } else {
                    // Relies on the list stored by getYeSuc. If an item is tapped before that
                    // callback has run, info is still null and this call throws a
                    // NullPointerException.
                    infoBean = info.get(position);
                }

            }
        });
        //选中事件
        checkbox_xy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkbox_xy.setChecked(isChecked);
                // The submit button switches between two drawables to mirror the agreement box.
                // Submit can still be tapped while the box is unticked, and onClick then shows the
                // agreement toast.
                if (checkbox_xy.isChecked()) {
                    submitBtn.setBackground(getResources().getDrawable(R.drawable.orange2_90));
                } else {
                    submitBtn.setBackground(getResources().getDrawable(R.drawable.orange_90));
                }
            }
        });

        bindView(R.id.tv_xy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyWalletActivity.this, ServiceAgreementActivity.class);
                // The agreement link opens ServiceAgreementActivity with the extra type set to
                // "3".
                intent.putExtra("type", "3");
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onLoadData2Remote() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for the option data on every resume, including returns from the payment and result
        // screens. getYeSuc is the callback that replaces info and the adapter data.
        mPresenter.getyeData(PrefUtilsData.getUser());
    }

    @Override
    public void getCZTypeSuc(CZBean.DataBean bean) {

    }

    @Override
    public void getZFBDataSuc(JsonObject json) {
        // Passes the order JSON as a string to the shared AliPay instance, then registers the
        // listener that routes the outcome to RechargeResultActivity.
        AliPay aliPay = AliPay.getInstance();
        aliPay.sendAliPay(this, json.toString());
        aliPay.setOnPayListener(new OnPayListener() {
            @Override
            public void onPaySuccess() {
                // On success the result screen gets "0" and a listener that does nothing.
                RechargeResultActivity.start(MyWalletActivity.this, "0", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }

            @Override
            public void onPayFail() {
                // On failure the result screen gets "1" and a listener that reopens the payment
                // dialog with the current infoBean, giving the user a retry.
                RechargeResultActivity.start(MyWalletActivity.this, "1", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WalletDialogActivity.start(MyWalletActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPresenter.getData(String.valueOf(infoBean.getPrice()),
                                        String.valueOf(infoBean.getType()));
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPresenter.getCode(String.valueOf(infoBean.getPrice()),
                                        String.valueOf(infoBean.getType()));
                            }
                        }, String.valueOf(infoBean.getPrice()));
                    }
                });
            }
        });
    }

    @Override
    public void getDataWxSuc(String json) {
        // Same flow as getZFBDataSuc, but through the WeiXinPay instance, with the order passed as
        // the raw string.
        WeiXinPay weiXinPay = WeiXinPay.getInstance(this);
        weiXinPay.sendWeiXinPay(json);
        weiXinPay.setOnPayListener(new OnPayListener() {
            @Override
            public void onPaySuccess() {
                RechargeResultActivity.start(MyWalletActivity.this, "0", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }

            @Override
            public void onPayFail() {
                RechargeResultActivity.start(MyWalletActivity.this, "1", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WalletDialogActivity.start(MyWalletActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPresenter.getData(String.valueOf(infoBean.getPrice()),
                                        String.valueOf(infoBean.getType()));
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPresenter.getCode(String.valueOf(infoBean.getPrice()),
                                        String.valueOf(infoBean.getType()));
                            }
                        }, String.valueOf(infoBean.getPrice()));
                    }
                });
            }
        });
    }

    @Override
    public void getZFBDataErr() {
        // An error while requesting the order is shown as a failed recharge ("1"), with the same
        // retry dialog as a payment failure.
        RechargeResultActivity.start(MyWalletActivity.this, "1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WalletDialogActivity.start(MyWalletActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.getData(String.valueOf(infoBean.getPrice()),
                                String.valueOf(infoBean.getType()));
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.getCode(String.valueOf(infoBean.getPrice()),
                                String.valueOf(infoBean.getType()));
                    }
                }, String.valueOf(infoBean.getPrice()));
            }
        });
    }

    @Override
    public void getDataWxErr() {
        // Mirrors getZFBDataErr for the other payment request, with the same "1" result screen and
        // retry dialog.
        RechargeResultActivity.start(MyWalletActivity.this, "1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WalletDialogActivity.start(MyWalletActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.getData(String.valueOf(infoBean.getPrice()),
                                String.valueOf(infoBean.getType()));
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.getCode(String.valueOf(infoBean.getPrice()),
                                String.valueOf(infoBean.getType()));
                    }
                }, String.valueOf(infoBean.getPrice()));
            }
        });

    }

    @Override
    public void getYeSuc(PayActivityBean bean) {
        // Keeps the list for position lookups and gives the same list to the adapter, so indexes
        // on both sides match.
        info = bean.getData().getInfo();
        rechargeAdapter.setData(bean.getData().getInfo());
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_wallet;
    }

    @Override
    protected PayPresenter onInitLogicImpl() {
        return new PayPresenter();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.submitBtn) {

            // The agreement is checked before the selection, so with neither done the user sees
            // only the agreement toast.
            if (!checkbox_xy.isChecked()) {
                ToastUtils.popUpToast("请同意用户协议");
                return;
            }

            if (infoBean == null) {
                ToastUtils.popUpToast("请选择充值金额");
                return;
            }

            // Both buttons send price and type as strings. For example, a custom amount of 30
            // sends "30" and "106".
            WalletDialogActivity.start(MyWalletActivity.this, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.getData(String.valueOf(infoBean.getPrice()),
                            String.valueOf(infoBean.getType()));
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.getCode(String.valueOf(infoBean.getPrice()),
                            String.valueOf(infoBean.getType()));
                }
            }, String.valueOf(infoBean.getPrice()));

        }

    }
}
