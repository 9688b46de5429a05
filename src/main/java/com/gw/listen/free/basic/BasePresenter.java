package com.gw.listen.free.basic;

/**
 * Base of the old MVP presenters. BaseActivity / BaseFragment attach the screen as {@link #mView}
 * before the screen's onInitView runs, so a presenter reports its answers to it.
 */
public abstract class BasePresenter<V extends BaseView> {

    protected V mView;

    void attachView(V view) {
        mView = view;
    }

    /** Lets go of the view (a screen that is going away); later answers find no view. */
    public void detachView() {
        mView = null;
    }

    public V getView() {
        return mView;
    }
}
