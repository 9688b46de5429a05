package com.gw.listen.free.basic;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.gw.listen.free.R;
import com.gw.listen.free.utils.AppUtils;
import com.gw.listen.free.utils.LoadView;

/**
 * Base of the old MVP screens. onCreate lays out the screen's layout ({@link #setLayoutResource()})
 * under an optional title bar, makes the presenter ({@link #onInitLogicImpl()}, by default one of
 * the class's type argument) and attaches the screen to it as its view, then calls
 * {@link #onInitView()} and {@link #onLoadData2Remote()}.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    protected P mPresenter;
    protected AppCompatActivity mContext;
    protected AppCompatActivity activity;

    private LinearLayout mRoot;
    private FrameLayout mBody;
    private BaseTitleView mTitleView;
    private LoadView mLoadView;

    public abstract int setLayoutResource();

    protected abstract void onInitView();

    protected abstract void onLoadData2Remote();

    /** The screen's presenter: by default a new instance of the class's type argument, if any. */
    protected P onInitLogicImpl() {
        return Presenters.create(getClass(), BaseActivity.class);
    }

    /** Whether the screen keeps clear of the status bar. */
    protected boolean getFitsSystemWindows() {
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        activity = this;
        mRoot = new LinearLayout(this);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mRoot.setFitsSystemWindows(getFitsSystemWindows());
        mBody = new FrameLayout(this);
        mRoot.addView(mBody, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LayoutInflater.from(this).inflate(setLayoutResource(), mBody, true);
        setContentView(mRoot);
        mPresenter = onInitLogicImpl();
        if (mPresenter != null) {
            mPresenter.attachView((BaseView) this);
        }
        onInitView();
        onLoadData2Remote();
    }

    public <T extends View> T bindView(int id) {
        return findViewById(id);
    }

    /** Shows the title bar above the screen's layout, with a back arrow and this title. */
    public BaseTitleView setDefaultTitle(String title) {
        if (mTitleView == null) {
            mTitleView = new BaseTitleView(this);
            mRoot.addView(mTitleView, 0, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mTitleView.setMiddleTitle(title);
        return mTitleView;
    }

    public BaseTitleView setDefaultTitle() {
        return setDefaultTitle("");
    }

    public BaseTitleView getTitleView() {
        return mTitleView;
    }

    /** Lays the loading / error views over the screen's layout, hidden until selectView. */
    public void setThreeDefaultView() {
        if (mLoadView == null) {
            mLoadView = DefaultView.attach(mBody, this::onLoadData2Remote);
        }
    }

    /** Shows one of the {@link DefaultView} states over the layout, or the layout itself. */
    public void selectView(int state) {
        setThreeDefaultView();
        DefaultView.select(mLoadView, state);
    }

    public void showLoading() {
        selectView(DefaultView.LOADING);
    }

    public void hideLoading() {
        selectView(DefaultView.CONTENT);
    }

    /** True if the permission is held; otherwise asks for it (answer in onRequestPermissionsResult). */
    public boolean checkReadPermission(String permission, int requestCode) {
        return AppUtils.INSTANCE.checkReadPermission(this, permission, requestCode);
    }

    /** Opening transition: the screen slides up from the bottom. */
    protected void initInAnim() {
        overridePendingTransition(R.anim.slide_in_bottom, 0);
    }

    /** Closing transition: the screen slides down out of sight. */
    protected void initOutAnim() {
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }

    /** Opening transition of the sign-in screens: a fade. */
    protected void initInAnim2() {
        overridePendingTransition(android.R.anim.fade_in, 0);
    }

    protected void initOutAnim2() {
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    public AppCompatActivity getContext() {
        return this;
    }
}
