package com.gw.listen.free.basic;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gw.listen.free.R;
import com.gw.listen.free.utils.ToolbarView;

/**
 * The old screens' title bar (BaseActivity/BaseFragment.setDefaultTitle): the app's ToolbarView
 * (back arrow at the left, title in the middle, a right button, a bottom line) with the calls the
 * old screens make. A screen that wants it below the status bar pads it itself.
 */
public class BaseTitleView extends ToolbarView {

    public BaseTitleView(Context context) {
        super(context);
        findViewById(R.id.toolbarLayout).setPadding(0, 0, 0, 0);
    }

    public void setMiddleTitle(String title) {
        setToobarTitle(title);
    }

    /** The title beside the back arrow. */
    public void setLeftTitle(String title) {
        TextView left = findViewById(R.id.tvLeft);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) left.getLayoutParams();
        params.addRule(RelativeLayout.END_OF, R.id.ivLeft);
        left.setLayoutParams(params);
        left.setText(title);
        left.setVisibility(View.VISIBLE);
    }

    public ImageView addRightImgButton(Drawable drawable, View.OnClickListener listener) {
        ImageView right = getRightView();
        right.setImageDrawable(drawable);
        right.setVisibility(View.VISIBLE);
        getRightTextView1().setVisibility(View.GONE);
        ((View) right.getParent()).setOnClickListener(listener);
        return right;
    }

    public TextView addRightTextButton(String text, View.OnClickListener listener) {
        TextView right = getRightTextView1();
        right.setText(text);
        right.setVisibility(View.VISIBLE);
        getRightView().setVisibility(View.GONE);
        ((View) right.getParent()).setOnClickListener(listener);
        return right;
    }

    public void showOrHideBottomLine(boolean show) {
        setLineVisibility(show ? View.VISIBLE : View.GONE);
    }
}
