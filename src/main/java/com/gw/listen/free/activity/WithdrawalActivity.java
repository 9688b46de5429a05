/*
 * Withdrawal screen that binds the amount and balance views and offers a link to the records
 * screen from the title bar. Click handling for the bind row, the "all" text, the submit button
 * and the inflated bind layout's button all goes through this activity's onClick. Only the bind
 * row has a branch in onClick: it shows bd_layout as a bottom dialog through DialogUtils and keeps
 * the returned dialog for the next click.
 */
package com.gw.listen.free.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.presenter.live.WithdrawalConstact;
import com.gw.listen.free.presenter.live.WithdrawalPresenter;
import com.gw.listen.free.utils.DialogUtils;

/**
 * The presenter type is WithdrawalPresenter; getDataSuc is the view callback from
 * WithdrawalConstact.View.
 */
public class WithdrawalActivity extends BaseActivity<WithdrawalPresenter> implements WithdrawalConstact.View, View.OnClickListener {


    private LinearLayout lin_bdwx;
    private EditText et_txje;
    private TextView tv_qbtx;
    private TextView tv_jtye;
    private TextView submitBtn;

    private RelativeLayout bottomView_bd;
    /**
     * Starts null; it is handed to DialogUtils.showSDialog on each bind click and replaced with
     * the dialog that call returns.
     */
    private Dialog bottomDialog_bd;

    @Override
    public int setLayoutResource() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void onInitView() {

        // The right-hand title text opens RechargeRecordActivity as the record list.
        setDefaultTitle("提现").addRightTextButton("提现记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WithdrawalActivity.this,RechargeRecordActivity.class));


            }
        });
        lin_bdwx=bindView(R.id.lin_bdwx);
        et_txje=bindView(R.id.et_txje);
        tv_qbtx=bindView(R.id.tv_qbtx);
        tv_jtye=bindView(R.id.tv_jtye);
        submitBtn=bindView(R.id.submitBtn);

        lin_bdwx.setOnClickListener(this);
        tv_qbtx.setOnClickListener(this);
        submitBtn.setOnClickListener(this);

        // Inflated once with no parent, so the same view can be given to the dialog on every bind
        // click.
        bottomView_bd = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.bd_layout, null);
        View cancel = bottomView_bd.findViewById(R.id.submit_bd);
        // The bind layout's submit_bd button shares this onClick, which has no branch for its id.
        cancel.setOnClickListener(this);

    }

    @Override
    protected void onLoadData2Remote() {

    }

    @Override
    public void getDataSuc() {

    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.lin_bdwx){


            // The previous dialog is passed in and the result stored, so repeated clicks go
            // through the same field.
            bottomDialog_bd = DialogUtils.showSDialog(this,bottomDialog_bd,bottomView_bd);

        }
    }
}
