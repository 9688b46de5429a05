/*
 * Shows a full-width, content-height popup built from the popup_top layout, whose text view
 * displays the message given to the constructor, using the anim_top_popwindow animation and a
 * no-dim window style.
 */
package com.gw.listen.free.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gw.listen.free.R;
import com.gw.listen.free.utils.read.ReadSetting;

public class PopupTopQx extends PopupWindow {

    private Activity context;
    private TextView tv_qx;
    ReadSetting setting;
    private boolean mIsSc = false;

    private long lastClickTime = 0;
    private static final int FAST_CLICK_DELAY_TIME = 1500;

    @SuppressLint("InflateParams")
    public PopupTopQx(Activity context, String msg) {
        super(context, null,0, R.style.PopupWindow_NoDim);
        this.context = context;
        //给这个 popupwindow添加一个布局
        View childView = View.inflate(context, R.layout.popup_top, null);
        setContentView(childView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.anim_top_popwindow);//使用style动画
        // With clipping off, the popup may be placed beyond the screen edges instead of being
        // pushed back inside them.
        setClippingEnabled(false);
        //设置一个 透明的背景色，不要影响布局
        tv_qx = childView.findViewById(R.id.tv_qx);
        tv_qx.setText(msg);
        // Color 0 is fully transparent, so only the inflated layout shows.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void dismiss() {

        super.dismiss() ;

    }

}
