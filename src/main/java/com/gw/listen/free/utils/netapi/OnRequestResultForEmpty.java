/*
 * A concrete OnRequestResult whose three callbacks do nothing, for requests whose outcome need not
 * be reported.
 */
package com.gw.listen.free.utils.netapi;

/**
 * 空的OnRequestresult，不需要派发结果时使用
 */
public class OnRequestResultForEmpty implements OnRequestResult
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
