package com.gw.listen.free.utils.netapi;

/**
 * on获取数据结果
 */
public interface OnRequestResult
{
    /**
     * 成功
     *
     * @param result result
     */
    void onSuccess(String result);

    /**
     * onfail
     */
    void onFail();

    /**
     * 网络断开
     */
    void netUnlink();

}
