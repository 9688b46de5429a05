/*
 * Every request outcome first calls dismiss(); failure and lost network then show a default page
 * chosen by code, while success shows none.
 */
package com.gw.listen.free.utils.pay;

import com.gw.listen.free.basic.DefaultView;
import com.gw.listen.free.utils.netapi.OnRequestResult;

/**
 * 抽象出onSuccess关闭dialog等操作
 */
public abstract class OnRequestResultForDismissCommon implements OnRequestResult
{
    /**
     * Subclasses that override this should call super so the dialog still closes.
     */
    @Override
    public void onSuccess(String result)
    {
        dismiss();
    }

    @Override
    public void onFail()
    {
        dismiss();

        // 服务器错误
        onShowDefaultView(DefaultView.ERROR);
    }

    @Override
    public void netUnlink()
    {
        dismiss();

        // 网络断开
        onShowDefaultView(DefaultView.NO_NET);
    }

    /**
     * 关闭操作
     */
    public abstract void dismiss();

    /**
     * 显示默认页面
     *
     * @param code code
     */
    public abstract void onShowDefaultView(int code);

}
