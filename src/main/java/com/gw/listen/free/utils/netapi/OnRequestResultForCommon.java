/*
 * Implements every OnRequestResult callback as a no-op, so a subclass overrides only the results
 * it cares about.
 */
package com.gw.listen.free.utils.netapi;

/**
 * 缺省onrequestresult，用OnRequestResultForCommon代替OnRequestResult，子类可只实现关心的方法
 */
public abstract class OnRequestResultForCommon implements OnRequestResult
{
    @Override
    public void onSuccess(String result)
    {

    }

    @Override
    public void onFail()
    {

    }

    @Override
    public void netUnlink()
    {

    }
}
