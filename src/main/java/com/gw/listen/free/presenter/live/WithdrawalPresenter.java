package com.gw.listen.free.presenter.live;

import com.gw.listen.free.basic.BasePresenter;

/** Presenter of the withdrawal screen, which asks it for nothing. */
public class WithdrawalPresenter extends BasePresenter<WithdrawalConstact.View> implements WithdrawalConstact {
}
