/*
 * Shows the top toolbar of the reading screen as a full-width popup with back, share, download and
 * collect buttons. Each button forwards to a ReadSetting that must be supplied through
 * setViewClickLinstener before any click reaches it. All four buttons share one click timestamp,
 * so one accepted click blocks every button for 1.5 seconds. isSc records whether the current item
 * is collected and redraws the icons; that flag decides whether the collect button saves or
 * cancels. setBg colours the bar and icons for night mode or the current page theme.
 */
package com.gw.listen.free.utils.pop;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.gw.listen.free.R;
import com.gw.listen.free.activity.AccountLoginActivity;
import com.gw.listen.free.basic.BaseApplication;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.read.ReadConfig;
import com.gw.listen.free.utils.read.ReadSetting;
import com.gw.listen.free.utils.readenum.EnumReadTheme;

public class PopupWindowReadTop extends PopupWindow {
    private ImageView iv_share, iv_back, iv_jsc, iv_xz;
    private Activity context;
    /**
     * Collected state as last set by isSc; read only by the collect button.
     */
    private boolean mIsSc = false;
    /**
     * Target of every button action; null until setViewClickLinstener runs.
     */
    ReadSetting setting;
    private final LinearLayout lin_bg;

    /**
     * Shared by all four buttons; starting at 0 lets the first click through, since the current
     * time is far past 1500 ms.
     */
    private long lastClickTime = 0;
    private static final int FAST_CLICK_DELAY_TIME = 1500;  // 快速点击间隔

    public PopupWindowReadTop(final Activity context) {
        // Height is reset to WRAP_CONTENT below, so the bar ends up full width but only as tall as
        // its layout.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = context;
        View view = View.inflate(context, R.layout.popup_read_top, null);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.anim_top_popwindow);
        // Lets the popup extend past the screen edges, for example over the status bar area.
        setClippingEnabled(false);

        lin_bg = view.findViewById(R.id.rl_share_top);
        iv_back = view.findViewById(R.id.iv_back);
        iv_share = view.findViewById(R.id.iv_share);
        iv_xz = view.findViewById(R.id.iv_xz);
        iv_jsc = view.findViewById(R.id.iv_jsc);
        view.findViewById(R.id.iv_jsc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only accepted clicks move lastClickTime: share at 0 ms is accepted, back at 1000
                // ms is ignored, and back at 1600 ms is accepted because 1600 - 0 >= 1500.
                if ((System.currentTimeMillis() - lastClickTime) < FAST_CLICK_DELAY_TIME) {
                    return;
                } else {
                    lastClickTime = System.currentTimeMillis();
                }
                // A logged-out user is sent to login and the collect state is left unchanged.
                if (!PrefUtilsData.getIsLogin()) {
                    AccountLoginActivity.jump(context);
                } else {
                    // The action follows mIsSc, not the icon, so callers must use isSc rather than
                    // setBg alone to keep them in step.
                    if (!mIsSc) {
                        setting.saveCollection();
                    } else {
                        setting.cancleCollection();
                    }
                }
            }
        });
        view.findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - lastClickTime) < FAST_CLICK_DELAY_TIME) {
                    return;
                } else {
                    lastClickTime = System.currentTimeMillis();
                }
                setting.gotoShare();
            }
        });
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - lastClickTime) < FAST_CLICK_DELAY_TIME) {
                    return;
                } else {
                    lastClickTime = System.currentTimeMillis();
                }
                setting.clickBack();
            }
        });
        view.findViewById(R.id.iv_xz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - lastClickTime) < FAST_CLICK_DELAY_TIME) {
                    return;
                } else {
                    lastClickTime = System.currentTimeMillis();
                }
                setting.gotoXiaZai();
            }
        });
    }

    /**
     * Stores the ReadSetting the buttons delegate to, then calls its shuaxinScView.
     */
    public void setViewClickLinstener(ReadSetting readSetting) {
        setting = readSetting;
        readSetting.shuaxinScView();
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    /**
     * Night mode uses the fixed color_333 background and the "w" icon set; otherwise the
     * background comes from the page theme and the plain icons are used. isSc only picks the
     * collect icon and does not change mIsSc.
     */
    public void setBg(boolean isSc){
        if (ReadConfig.getNightModel()) {
            lin_bg.setBackgroundColor(BaseApplication.getApp().getResources().getColor(R.color.color_333));
            iv_back.setBackground(BaseApplication.getApp().getResources().getDrawable(R.mipmap.img_read_backw));
            iv_share.setBackground(BaseApplication.getApp().getResources().getDrawable(R.mipmap.img_read_sharew));
            if (isSc) {
                iv_jsc.setBackground(BaseApplication.getApp().getResources().getDrawable(R.mipmap.img_read_yscw));
            } else {
                iv_jsc.setBackground(BaseApplication.getApp().getResources().getDrawable(R.mipmap.img_read_wscw));
            }
            iv_xz.setBackground(BaseApplication.getApp().getResources().getDrawable(R.mipmap.img_read_xzw));
        } else {
            EnumReadTheme enumReadTheme = ReadConfig.getPageTheme();
            lin_bg.setBackgroundColor(BaseApplication.getApp().getResources().getColor(enumReadTheme.getBgColor()));
            iv_back.setBackground(BaseApplication.getApp().getResources().getDrawable(R.mipmap.img_read_back));
            iv_xz.setBackground(BaseApplication.getApp().getResources().getDrawable(R.mipmap.img_read_xz));
            iv_share.setBackground(BaseApplication.getApp().getResources().getDrawable(R.mipmap.img_read_share));
            if (isSc) {
                iv_jsc.setBackground(BaseApplication.getApp().getResources().getDrawable(R.mipmap.img_read_ysc));
            } else {
                iv_jsc.setBackground(BaseApplication.getApp().getResources().getDrawable(R.mipmap.img_read_wsc));
            }
        }
    }

    /**
     * Keeps the click behaviour and the collect icon in agreement by updating both together.
     */
    public void isSc(boolean isSc) {
        mIsSc = isSc;
        setBg(isSc);
    }

}
