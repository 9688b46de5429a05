/*
 * Status overlay that inflates loading_view into itself and switches between three child layouts:
 * loading, empty and error. showLoading, showEmpty and showError record the mode in viewType, then
 * make the whole view visible with only the matching child shown, while dimiss hides the whole
 * overlay. Taps on the empty and error layouts are forwarded to the OnRefreshListener with EMPTY
 * or ERROR so the host can retry; the loading layout has no click handler.
 */
package com.gw.listen.free.utils.read;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gw.listen.free.R;

public class LoadView extends RelativeLayout {
    public static final int LOADING = 1;

    public static final int EMPTY = 2;

    public static final int ERROR = 3;

    private int viewType;//1为加载中2为空数据3为网络链接错误

    private View LoadLayout;

    private View emptyLayout;

    private View errorLayout;

    private TextView tvEmpty, tvError, tvLoading;

    private ImageView ivEmpty, ivError;

    /**
     * May stay null; taps are ignored until a listener is set.
     */
    private OnRefreshListener clickListener;

    public LoadView(Context context) {
        super(context);
        initView(context);
    }

    public LoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * All three constructors end here, so the child views are found before any setter can run.
     */
    private void initView(Context context) {
        // Inflating with this as the root attaches the layout's views as children of this
        // RelativeLayout, which is why the findViewById calls below find them.
        inflate(context, R.layout.loading_view, this);
        emptyLayout = findViewById(R.id.ll_empty);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        ivEmpty = (ImageView) findViewById(R.id.iv_empty);
        emptyLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.OnClick(EMPTY);
                }
            }
        });

        LoadLayout = findViewById(R.id.ll_loading);
        tvLoading = (TextView) findViewById(R.id.tv_loading);

        errorLayout = findViewById(R.id.ll_error);
        tvError = (TextView) findViewById(R.id.tv_error);
        ivError = (ImageView) findViewById(R.id.iv_error);
        errorLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.OnClick(ERROR);
                }
            }
        });
    }


    public void showLoading() {
        viewType = LOADING;
        show();
    }

    public void setLoadingImage(int resourceId) {
    }

    /**
     * The text and image setters change content only; which layout is visible still depends on the
     * last show call.
     */
    public void setLoadingText(String text) {
        tvLoading.setText(text);
    }

    public void showEmpty() {
        viewType = EMPTY;
        show();
    }

    public void setEmptyImage(int resourceId) {
        ivEmpty.setImageResource(resourceId);
    }

    public void setEmptyText(String text) {
        tvEmpty.setText(text);
    }

    public void showError() {
        viewType = ERROR;
        show();
    }

    public void setErrorImage(int resourceId) {
        ivError.setImageResource(resourceId);
    }

    public void setErrorText(String text) {
        tvError.setText(text);
    }

    private void show() {
        setVisibility(View.VISIBLE);
        // viewType starts at 0, which matches no case; only the three show methods call this,
        // after setting it.
        switch (viewType) {
            case LOADING:
                LoadLayout.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                break;
            case EMPTY:
                emptyLayout.setVisibility(View.VISIBLE);
                LoadLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                break;
            case ERROR:
                errorLayout.setVisibility(View.VISIBLE);
                LoadLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                break;
        }

    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.clickListener = listener;
    }

    public void dimiss() {
        // Hides the overlay without resetting viewType; the next show call sets it again.
        setVisibility(View.GONE);
    }

    public interface OnRefreshListener {
        /**
         * type is EMPTY or ERROR, naming which layout was tapped.
         */
        void OnClick(int type);
    }
}
