// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): WeChat is never installed, so no
// login, share or payment goes through.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    /** Chosen by the app to match the answer to its request. */
    public String transaction;
}
