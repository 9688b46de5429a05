/*
 * Full-width popup that drops in from the top. The constructor inflates its layout and keeps the
 * label view, so setString can later change the label text.
 */
package com.gw.listen.free.utils.pop;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gw.listen.free.R;
import com.gw.listen.free.utils.read.ReadSetting;

public class PopupWindowTop extends PopupWindow {
    private ImageView iv_back, iv_jsc, iv_share, iv_xz;
    ReadSetting setting;
    private boolean mIsSc = false;
    private final TextView textView;
    private long lastClickTime = 0;
    private static final int FAST_CLICK_DELAY_TIME = 1500;  // 快速点击间隔


    private Activity context;

    public PopupWindowTop(Activity context) {
        // Both sizes start as MATCH_PARENT, but the height is replaced with WRAP_CONTENT below, so
        // the popup ends up screen-wide and only as tall as its content.
        super(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        this.context = context;
        // 获取加载布局文件的view
        View view = View.inflate(context, R.layout.popup_qx_top, null);
        textView = view.findViewById(R.id.text_xl);
        setContentView(view);//设置布局文件
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);


        setAnimationStyle(R.style.anim_top_popwindow);
        // With clipping turned off, the window can extend past the screen edges, for example up
        // over the status bar.
        setClippingEnabled(false);
    }

    public void setString(String s){
        textView.setText(s);
    }


    @Override
    public void dismiss() {

        super.dismiss();

    }


}
