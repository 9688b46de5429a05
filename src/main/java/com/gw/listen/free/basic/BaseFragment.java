package com.gw.listen.free.basic;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.gw.listen.free.utils.LoadView;

/**
 * Base of the old MVP fragments, as {@link BaseActivity} for screens: its view is the fragment's
 * layout ({@link #getLayoutResource()}) under an optional title bar; once it is made, the
 * presenter (by default one of the class's type argument) gets the fragment as its view, then
 * {@link #onInitView(Bundle)} and {@link #onLoadData2Remote()} run.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements View.OnClickListener {

    protected P mPresenter;
    protected Activity mContext;
    protected Activity activity;

    private LinearLayout mRoot;
    private FrameLayout mBody;
    private BaseTitleView mTitleView;
    private LoadView mLoadView;

    protected abstract int getLayoutResource();

    protected abstract void onInitView(Bundle savedInstanceState);

    protected abstract void onLoadData2Remote();

    protected P onInitLogicImpl() {
        return Presenters.create(getClass(), BaseFragment.class);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = getActivity();
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = new LinearLayout(inflater.getContext());
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mBody = new FrameLayout(inflater.getContext());
        mRoot.addView(mBody, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        inflater.inflate(getLayoutResource(), mBody, true);
        mTitleView = null;
        mLoadView = null;
        return mRoot;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mPresenter == null) {
            mPresenter = onInitLogicImpl();
        }
        if (mPresenter != null) {
            mPresenter.attachView((BaseView) this);
        }
        onInitView(savedInstanceState);
        onLoadData2Remote();
    }

    public <T extends View> T bindView(int id) {
        return mRoot.findViewById(id);
    }

    /** Shows the title bar above the fragment's layout, with a back arrow and this title. */
    public BaseTitleView setDefaultTitle(String title) {
        if (mTitleView == null) {
            mTitleView = new BaseTitleView(requireContext());
            mRoot.addView(mTitleView, 0, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mTitleView.setMiddleTitle(title);
        return mTitleView;
    }

    public BaseTitleView getTitleView() {
        return mTitleView;
    }

    /** Lays the loading / error views over the fragment's layout, hidden until selectView. */
    public void setThreeDefaultView() {
        if (mLoadView == null) {
            mLoadView = DefaultView.attach(mBody, this::onLoadData2Remote);
        }
    }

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

    /** The fragment's views that take its clicks (setOnClickListener(this)) land here. */
    @Override
    public void onClick(View v) {
    }

    /** True if the permission is held; otherwise the fragment asks for it (onRequestPermissionsResult). */
    @SuppressWarnings("deprecation")
    public boolean checkReadPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        requestPermissions(new String[]{permission}, requestCode);
        return false;
    }
}
