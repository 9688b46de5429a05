package com.gw.listen.free.utils.pull;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A head or foot view of {@link PullRecyclerView}: a centred row with a small spinner and a
 * status text. PullRecyclerView puts {@link #mMainView} into the list and calls the subclass's
 * state methods as the pull or the load goes on.
 */
public abstract class AbRefreshView {

    protected final Context mContext;
    protected final LinearLayout mMainView;
    protected final ProgressBar mProgress;
    protected final TextView mText;

    public AbRefreshView(Context context) {
        mContext = context;
        mMainView = new LinearLayout(context);
        mMainView.setOrientation(LinearLayout.HORIZONTAL);
        mMainView.setGravity(Gravity.CENTER);
        int size = dp(20);
        mProgress = new ProgressBar(context);
        mMainView.addView(mProgress, new LinearLayout.LayoutParams(size, size));
        mText = new TextView(context);
        mText.setTextSize(13);
        mText.setTextColor(0xFF999999);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = dp(8);
        mMainView.addView(mText, textParams);
    }

    /** Shows the text, with the spinner turning only while busy. */
    protected void show(CharSequence text, boolean busy) {
        mText.setText(text);
        mProgress.setVisibility(busy ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    protected int dp(float value) {
        return Math.round(value * mContext.getResources().getDisplayMetrics().density);
    }
}
