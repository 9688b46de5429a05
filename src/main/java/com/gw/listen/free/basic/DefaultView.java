package com.gw.listen.free.basic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gw.listen.free.utils.LoadView;

/**
 * The states the old screens pass to selectView (and OnRequestResultForDismissCommon to
 * onShowDefaultView): loading, no network, server error, and the screen's own layout.
 */
public final class DefaultView {
    public static final int LOADING = 155563;
    public static final int NO_NET = 155565;
    public static final int ERROR = 155566;
    public static final int CONTENT = 155567;

    private DefaultView() {
    }

    /**
     * Lays the loading / error views over a screen's body, hidden until select; their retry shows
     * the loading state and runs [reload].
     */
    static LoadView attach(FrameLayout body, Runnable reload) {
        LoadView view = new LoadView(body.getContext());
        view.setVisibility(View.GONE);
        view.setOnRefreshListener(viewType -> {
            select(view, LOADING);
            reload.run();
        });
        body.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    static void select(LoadView view, int state) {
        switch (state) {
            case LOADING:
                view.showLoading(true);
                break;
            case NO_NET:
            case ERROR:
                view.showError();
                break;
            case CONTENT:
                view.dimiss();
                break;
            default:
                break;
        }
    }
}
