/*
 * Runs the launch splash-ad setup, but only when the boolean "name_xy" in the "Sp_name_xy"
 * preferences is true. In that case it initialises the ad manager, creates the ad loader, arms a
 * 3000 ms MSG_GO_MAIN timeout on a WeakHandler and builds the request slot from the stored
 * "KaiPingId". Separately, onLoadData2Remote gives a visitor who is neither logged in nor holding
 * a temporary id an 11-character random id. onStop sets mForceGoMain, so coming back to the screen
 * cancels every pending handler message.
 */
package com.gw.listen.free.activity;

import android.content.SharedPreferences;
import android.os.Message;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.bean.GuangGaoId;
import com.gw.listen.free.bean.HomeBean;
import com.gw.listen.free.bean.HomeBtnBean;
import com.gw.listen.free.bean.KpBean;
import com.gw.listen.free.config.TTAdManagerHolder;
import com.gw.listen.free.presenter.home.HomeFragmentConstact;
import com.gw.listen.free.presenter.home.HomeFragmentPresenter;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.RandomUntil;
import com.gw.listen.free.utils.WeakHandler;

public class AdvertisementActivity extends BaseActivity<HomeFragmentPresenter> implements HomeFragmentConstact.View, WeakHandler.IHandler {

    private static final String TAG = "SplashActivity";
    /**
     * The handler is given this activity as its callback target, so queued messages are delivered
     * to handleMsg.
     */
    private final WeakHandler mHandler = new WeakHandler(this);
    private TTAdNative mTTAdNative;
    private FrameLayout mSplashContainer;
    //是否强制跳转到主页面
    private boolean mForceGoMain;
    //开屏广告加载超时时间
    private static final int AD_TIME_OUT = 3000;
    /**
     * The what-value of the timeout message queued in onInitView.
     */
    private static final int MSG_GO_MAIN = 1;

    @Override
    public int setLayoutResource() {
        return R.layout.activity_advertisement;
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    @Override
    protected HomeFragmentPresenter onInitLogicImpl() {
        return new HomeFragmentPresenter();
    }


    @Override
    protected void onInitView() {
        final SharedPreferences preferences1 = getSharedPreferences("Sp_name_xy", MODE_PRIVATE);
        final boolean isXy = preferences1.getBoolean("name_xy", false);
        // The flag defaults to false when it was never stored, so then no ad manager, loader or
        // timeout is set up.
        if (isXy) {
            TTAdManagerHolder.init(this);
            mSplashContainer = (FrameLayout) findViewById(R.id.splash_container);
            LinearLayout lin = bindView(R.id.lin);
            //step2:创建TTAdNative对象,用于调用广告请求接口
            mTTAdNative = TTAdManagerHolder.get().createAdNative(this);

            //在开屏代码之前,初始化广告计时器,保证广告超时
            mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);
            loadSplashAd();
        }
    }

    @Override
    protected void onLoadData2Remote() {
        if (!PrefUtilsData.getIsLogin() && TextUtils.isEmpty(PrefUtilsData.getLsUserId())) {
            // An id is generated only when none is stored, so an existing temporary id is kept
            // across launches.
            String id = RandomUntil.getRandom(11);
            PrefUtilsData.setLsUserId(id);
        }
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        SharedPreferences guanggao = getSharedPreferences("GUANGGAO", MODE_PRIVATE);
        // Falls back to an empty code id when no value has been saved under "KaiPingId".
        String kaiPingId = guanggao.getString("KaiPingId", "");
        //step4:创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(kaiPingId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
    }

    private void goToMainActivity() {
    }

    private void showToast(String msg) {
    }

    @Override
    public void handleMsg(Message msg) {
    }

    @Override
    protected void onResume() {
        if (mForceGoMain) {
            // Passing null removes every pending callback and message, including a queued
            // MSG_GO_MAIN timeout.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Set after the screen leaves the foreground so the next onResume clears pending messages.
        mForceGoMain = true;
    }

    @Override
    public void noNet() {
    }

    @Override
    public void getDataSuc3(GuangGaoId guangGaoId) {
    }

    @Override
    public void getErrNet() {
    }

    @Override
    public void getDataErr() {
    }

    @Override
    public void Tpsuc(KpBean kpBean) {

    }

    @Override
    public void getDataGxSuc(String popUpImg, String popUpUrl) {

    }

    @Override
    public void getbtnSuc(HomeBtnBean homeBtnBean) {

    }

    @Override
    public void getDataSuc(HomeBean homeBean) {

    }
}
