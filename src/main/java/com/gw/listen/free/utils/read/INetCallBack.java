/*
 * Generic result callback: onSuccess receives the typed result, onFail a message string.
 */
package com.gw.listen.free.utils.read;

public interface INetCallBack<T> {
    void onSuccess(T t);

    void onFail(String msg);
}
