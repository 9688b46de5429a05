/*
 * Runs the "more settings" screen. At start it reads the image-cache size, the version name and
 * two switch states stored in private SharedPreferences, and routes every row's tap to onClick.
 * onClick dispatches on the view id. Most branches share one 1500 ms debounce on lastClickTime,
 * then open a page, clear the cache, flip a stored switch or log out. Account deletion goes
 * through the presenter and comes back via getLoadSuc, which, like logout, runs exitApp and blanks
 * the stored user name. onResume sets the login button's label, and onClick picks login or logout
 * by comparing that label's text.
 */
package com.gw.listen.free.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.basic.BaseApplication;
import com.gw.listen.free.presenter.mine.MoreSeetingConstact;
import com.gw.listen.free.presenter.mine.MoreSeetingPresenter;
import com.gw.listen.free.utils.AppUtils;
import com.gw.listen.free.utils.CheckVersionCmd;
import com.gw.listen.free.utils.DialogUtils;
import com.gw.listen.free.utils.ImageCacheUtil;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MoreSettingsActivity extends BaseActivity<MoreSeetingPresenter> implements MoreSeetingConstact.View, View.OnClickListener {

    /**
     * Set once in onInitView and set again after each cache clear, so it shows the size left after
     * clearing.
     */
    private TextView mTvClearCacheSize;
    private TTAdNative mTTAdNative;
    private ToggleButton toggleButton;
    private ToggleButton toggleButton2;
    /**
     * Mirror of "Net_Use" in "Sp_Net_Use". onClick reads this field, not the toggle's checked
     * state, so it must stay in step with both the stored value and the button.
     */
    private boolean flag;
    /**
     * Same role as flag, for "Net_Use2" in "Sp_Net_Use2" and toggleButton2.
     */
    private boolean flag2;
    /**
     * One timestamp shared by every debounced row, so a tap on one row also blocks a tap on a
     * different row within 1500 ms. Starting at 0 lets the first tap through, because the current
     * epoch millis minus 0 is far above 1500.
     */
    private long lastClickTime = 0;
    private static final int FAST_CLICK_DELAY_TIME = 1500;  // 快速点击间隔
    /**
     * Its text doubles as the login state: onClick compares it with "登录" to pick between opening
     * login and logging out.
     */
    private TextView tv_srue;

    @Override
    public int setLayoutResource() {
        return R.layout.activity_more_settings;
    }

    @Override
    protected void onInitView() {
        setDefaultTitle("更多设置");
        TextView tv_version = bindView(R.id.tv_version);
        mTvClearCacheSize = bindView(R.id.tv_view_clear_cache_size);
        // getCacheSize returns a String (the clear handler compares it with "0M"), so the + ""
        // only keeps the type a string.
        mTvClearCacheSize.setText(ImageCacheUtil.getInstance().getCacheSize(MoreSettingsActivity.this) + "");
        tv_version.setText("V" + AppUtils.getVersionName(this));

        bindView(R.id.rl_ver).setOnClickListener(this);
        tv_srue = bindView(R.id.tv_srue);
        tv_srue.setOnClickListener(this);
        bindView(R.id.rl_clear_cache).setOnClickListener(this);
        bindView(R.id.rl_yhxy).setOnClickListener(this);
        bindView(R.id.rl_yszc).setOnClickListener(this);
        toggleButton = bindView(R.id.toggleButton);
        toggleButton2 =  bindView(R.id.toggleButton2);
        toggleButton.setOnClickListener(this);
        toggleButton2.setOnClickListener(this);
        bindView(R.id.re_hp).setOnClickListener(this);
        bindView(R.id.re_yjfk).setOnClickListener(this);
        bindView(R.id.rl_zxzh).setOnClickListener(this);
        bindView(R.id.rl_zb).setOnClickListener(this);

        // Both switches default to true when their key has never been written, so a first launch
        // shows them on.
        SharedPreferences mSp = getSharedPreferences("Sp_Net_Use", Context.MODE_PRIVATE);
        flag = mSp.getBoolean("Net_Use",true);
        toggleButton.setChecked(flag);

        SharedPreferences mSp2 = getSharedPreferences("Sp_Net_Use2", Context.MODE_PRIVATE);
        flag2 = mSp2.getBoolean("Net_Use2",true);
        toggleButton2.setChecked(flag2);
    }

    @Override
    protected void onLoadData2Remote() {

    }

    @Override
    protected MoreSeetingPresenter onInitLogicImpl() {
        return new MoreSeetingPresenter();
    }

    @Override
    public void onClick(View v) {

        // Debounce example: if the last accepted tap was at 10000 ms and the next comes at 11200,
        // 1200 < 1500 so it returns early and lastClickTime stays 10000. A tap at 11600 then
        // passes (1600 ≥ 1500).
        switch (v.getId()){
            //版本更新
            case R.id.rl_ver:
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();

                CheckVersionCmd.INSTANCE.checkUpdateApp(MoreSettingsActivity.this,"1");
                break;
            //清除缓存
            case R.id.rl_clear_cache:
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // The debounce only limits opening the dialog. Clearing happens in the listener,
                // which runs when the user confirms.
                DialogUtils.showDownloadedDialog(MoreSettingsActivity.this, "确认清除缓存？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // When the size reads exactly "0M", nothing is cleared and the label is
                        // left as it is.
                        if (ImageCacheUtil.getInstance().getCacheSize(MoreSettingsActivity.this).equals("0M")) return;;
                        ImageCacheUtil.getInstance().clearImageCache(MoreSettingsActivity.this);
                        mTvClearCacheSize.setText(ImageCacheUtil.getInstance().getCacheSize(MoreSettingsActivity.this) + "");
                    }
                },true);
                break;
            //用户协议
            case R.id.rl_yhxy:
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();

                Intent intent=new Intent(this,ServiceAgreementActivity.class);
                // Both agreement rows open ServiceAgreementActivity and differ only in this "type"
                // value: "1" here, "6" for the privacy row.
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            //隐私政策
            case R.id.rl_yszc:
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();

                Intent intent1=new Intent(this,ServiceAgreementActivity.class);
                intent1.putExtra("type","6");
                startActivity(intent1);
                break;
            //登录/退出登录
            case R.id.tv_srue:
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // The choice depends on the label text set in onResume and getLoadSuc, so changing
                // those strings means changing this comparison too.
                if (tv_srue.getText().toString().equals("登录")){
                    startActivity(new Intent(this, AccountLoginActivity.class));
                }else{
                    // exitApp calls finish(), but the user-name reset below still runs, because
                    // finish() only schedules the close and returns.
                    exitApp();
                    //退出登录同时清空用户名
                    SharedPreferences mSp = BaseApplication.getApp().getSharedPreferences("Sp_UserName", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor=mSp.edit();
                    editor.putString("UserName","");
                    editor.apply();
                }
                break;
                //控制数据用量
            case R.id.toggleButton:
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    // A ToggleButton flips its own checked state before the click listener runs,
                    // so a debounced tap has to restore it from flag. Otherwise the button would
                    // show a state that was never saved.
                    toggleButton.setChecked(flag);
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // Decides from the stored mirror, not the button. For example, with flag true, the
                // new state false is written to the field, the button and "Net_Use" together.
                if (flag){
                    flag = false;
                    toggleButton.setChecked(false);
                    SharedPreferences mSp = getSharedPreferences("Sp_Net_Use", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor=mSp.edit();
                    editor.putBoolean("Net_Use",false);
                    editor.apply();
                }else {
                    flag = true;
                    toggleButton.setChecked(true);
                    SharedPreferences mSp = getSharedPreferences("Sp_Net_Use", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor=mSp.edit();
                    editor.putBoolean("Net_Use",true);
                    editor.apply();
                }
                break;
            //第二个开关，状态保存在 Sp_Net_Use2
            case R.id.toggleButton2:
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    // Same restore-on-debounce step as the first switch, using flag2.
                    toggleButton2.setChecked(flag2);
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                if (flag2){
                    flag2 = false;
                    toggleButton2.setChecked(false);
                    SharedPreferences mSp2 = getSharedPreferences("Sp_Net_Use2", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor2=mSp2.edit();
                    editor2.putBoolean("Net_Use2",false);
                    editor2.apply();
                }else {
                    flag2 = true;
                    toggleButton2.setChecked(true);
                    SharedPreferences mSp2 = getSharedPreferences("Sp_Net_Use2", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor2=mSp2.edit();
                    editor2.putBoolean("Net_Use2",true);
                    editor2.apply();
                }
                break;
                //去应用市场好评
            case R.id.re_hp:
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                goRate();
                break;
                //意见反馈
            case R.id.re_yjfk:
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();

                 startActivity(new Intent(this, FeedbackActivity.class));
                break;
                //直播回放
            case R.id.rl_zb:
                // This branch has no debounce check, so it neither reads nor updates
                // lastClickTime.
                startActivity(new Intent(this, LiveRecordActivity.class));
                break;
                //注销账号
            case R.id.rl_zxzh:
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // On confirm, the current user from PrefUtilsData goes to the presenter. The
                // result returns through getLoadSuc.
                DialogUtils.showDownloadedDialog(this, "确认注销账户？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.getListData(PrefUtilsData.getUser());
                    }
                },true);
                break;
        }
    }
    void goRate() {
        String str = "market://details?id=rx.android";

        Uri uri = Uri.parse(str);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        //通过不同渠道跳转到对应的应用市场
        String channelCode =AppUtils.getChannelCode(this);
        if(null!=channelCode){
            if (channelCode.equals("yingyongbao")) {
                if (!isAvilible(this,"com.tencent.android.qqdownloader")){
                    ToastUtils.popUpToast("找不到应用宝请下载后重试");
                    return;
                }
                intent.setPackage("com.tencent.android.qqdownloader");
            } else if (channelCode.equals("wandoujia")) {
                if (!isAvilible(this,"com.wandoujia.phoenix2")){
                    ToastUtils.popUpToast("找不到豌豆荚请下载后重试");
                    return;
                }
                intent.setPackage("com.wandoujia.phoenix2");
            } else if (channelCode.equals("xiaomi")) {
                if (!isAvilible(this,"com.xiaomi.market")){
                    ToastUtils.popUpToast("找不到小米商店请下载后重试");
                    return;
                }
                intent.setPackage("com.xiaomi.market");
            } else if (channelCode.equals("oppo")) {
                if (!isAvilible(this,"com.oppo.market")){
                    ToastUtils.popUpToast("找不到oppo商店请下载后重试");
                    return;
                }
                intent.setPackage("com.oppo.market");
            } else if (channelCode.equals("vivo")) {
                if (!isAvilible(this,"com.bbk.appstore")){
                    ToastUtils.popUpToast("找不到vivo商店请下载后重试");
                    return;
                }
                intent.setPackage("com.bbk.appstore");
            } else if (channelCode.equals("baidu")) {
                if (!isAvilible(this,"com.baidu.appsearch")){
                    ToastUtils.popUpToast("找不到百度助手请下载后重试");
                    return;
                }
                intent.setPackage("com.baidu.appsearch");
            } else if (channelCode.equals("huawei")) {
                if (!isAvilible(this,"com.huawei.appmarket")){
                    ToastUtils.popUpToast("找不到华为商店请下载后重试");
                    return;
                }
                intent.setPackage("com.huawei.appmarket");
            } else if (channelCode.equals("sanliuling")) {
                if (!isAvilible(this,"com.qihoo.appstore")){
                    ToastUtils.popUpToast("找不到360助手请下载后重试");
                    return;
                }
                intent.setPackage("com.qihoo.appstore");
            }
        }
        // NEW_TASK lets the store open in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {//防止没有安装应用市场时崩溃。跳转浏览器
             intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=rx.android"));
            startActivity(intent);
        }
    }
    /**
     * 判断手机中是否存在相应包名的应用市场
     *
     * @param context        上下文对象
     * @param packageName    应用市场包名
     * @return true存在    false不存在
     */
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);//判断pName中是否有包名
    }



    /**
     * Shared tail of logout and account deletion: it calls AppUtils.exitApp, posts the
     * "login_state" string on the default EventBus for any subscribers, returns RESULT_OK to the
     * caller and closes the screen.
     */
    private void exitApp() {
        AppUtils.exitApp(getContext(), true);
        EventBus.getDefault().post("login_state");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //根据是否登录更新按钮状态
        if(!PrefUtilsData.getIsLogin()){
            tv_srue.setText("登录");
            tv_srue.setTextColor(getResources().getColor(R.color.color_FF663C));
        }else{
            tv_srue.setText("退出登录");
            tv_srue.setTextColor(getResources().getColor(R.color.color_333));
        }
    }
    @Override
    public void getLoadSuc() {
        // Resets the label before exitApp, then does the same user-name reset as the logout
        // branch.
        tv_srue.setText("登录");
        tv_srue.setTextColor(getResources().getColor(R.color.color_FF663C));
        exitApp();
        //注销账号同时清空用户名
        SharedPreferences mSp = BaseApplication.getApp().getSharedPreferences("Sp_UserName", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=mSp.edit();
        editor.putString("UserName","");
        editor.apply();
    }
}
