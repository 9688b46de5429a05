/*
 * Teen-mode settings screen. It reads an int flag qsn from the Sp_name_qsn preferences, where 0
 * means off and any other value means on, and shows the matching status text, button text and
 * agreement row. While the mode is off, the main button needs the agreement checkbox ticked and
 * then opens the password setup screen; while it is on, the button opens the closing screen. The
 * activity registers on the EventBus in onInitView and unregisters in onDestroy. The string events
 * mimachenggong and mimaguganbi write the flag and refresh the views, which is how results from
 * the password screens reach this screen.
 */
package com.gw.listen.free.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.utils.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QsnActivity extends BaseActivity<BasePresenter> implements View.OnClickListener {

    private CheckBox totalCheck;
    /**
     * Agreement state kept apart from the CheckBox; each click toggles it and then forces the box
     * to match.
     */
    private boolean mFlag = false;
    private TextView totalCheck_yhxy;
    /**
     * Minimum gap in milliseconds between opens of the agreement page.
     */
    private final static int FAST_CLICK_DELAY_TIME = 1500;
    private long lastClickTime = 0;
    private TextView go_hp, text_ds;
    private LinearLayout lin_xieyi;
    private int isqsn;

    @Override
    public int setLayoutResource() {
        return R.layout.activity_qsn;
    }

    @Override
    protected void onInitView() {
        setDefaultTitle("青少年模式");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        text_ds = bindView(R.id.text_ds);
        totalCheck = bindView(R.id.totalCheck);
        totalCheck_yhxy = bindView(R.id.totalCheck_yhxy);
        go_hp = bindView(R.id.go_hp);
        lin_xieyi = bindView(R.id.lin_xieyi);

        totalCheck.setOnClickListener(this);
        totalCheck_yhxy.setOnClickListener(this);
        go_hp.setOnClickListener(this);

    }

    @Override
    protected void onLoadData2Remote() {

        // A missing key reads as 0, so a fresh install shows the mode as off.
        SharedPreferences sharedPreferences = getSharedPreferences("Sp_name_qsn", Context.MODE_PRIVATE);
        isqsn = sharedPreferences.getInt("qsn", 0);
        if (0 == isqsn) {
            text_ds.setText("青少年模式未开启");
            go_hp.setText("开启青少年模式");
            lin_xieyi.setVisibility(View.VISIBLE);
        } else {
            text_ds.setText("青少年模式已开启");
            go_hp.setText("关闭青少年模式");
            lin_xieyi.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.totalCheck:

                if (mFlag) {
                    mFlag = false;
                } else {
                    mFlag = true;
                }
                totalCheck.setChecked(mFlag);
                break;
            case R.id.totalCheck_yhxy:
                // A second tap within 1500 ms of the last accepted one is ignored; for example, a
                // tap 800 ms later does nothing and does not reset the timer.
                if ((System.currentTimeMillis() - lastClickTime) < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                Intent intent = new Intent(QsnActivity.this, ServiceAgreementActivity.class);
                intent.putExtra("type", "8");
                startActivity(intent);
                break;
            case R.id.go_hp:
                // The flag is read again at click time rather than taken from the field, because
                // the event handler may have changed it in the meantime.
                SharedPreferences sharedPreferences = getSharedPreferences("Sp_name_qsn", Context.MODE_PRIVATE);
                isqsn = sharedPreferences.getInt("qsn", 0);
                if (0 == isqsn) {
                    if (!mFlag) {
                        ToastUtils.popUpToast("请同意勾选");
                        return;
                    }
                    // Opens the first of two password screens; the second one posts the event that
                    // turns the mode on.
                    startActivity(new Intent(QsnActivity.this, QsnLockActivity.class));
                } else {
                    startActivity(new Intent(QsnActivity.this, CloseQsnActivity.class));
                }
                break;
        }
    }

    /**
     * Any string event other than the two known names leaves the flag and views untouched.
     */
    @Subscribe
    public void onEventMainThread(String msg) {
        try {
            if ("mimachenggong".equals(msg)) {
                SharedPreferences sharedPreferences = getSharedPreferences("Sp_name_qsn", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putInt("qsn", 1);
                edit.apply();
                text_ds.setText("青少年模式已开启");
                go_hp.setText("关闭青少年模式");
                lin_xieyi.setVisibility(View.GONE);
                ToastUtils.popUpToast("青少年模式已开启");
            } else if ("mimaguganbi".equals(msg)) {
                SharedPreferences sharedPreferences = getSharedPreferences("Sp_name_qsn", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putInt("qsn", 0);
                edit.apply();
                text_ds.setText("青少年模式未开启");
                go_hp.setText("开启青少年模式");
                lin_xieyi.setVisibility(View.VISIBLE);
                ToastUtils.popUpToast("青少年模式已关闭");
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onInitView so the bus no longer delivers events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
