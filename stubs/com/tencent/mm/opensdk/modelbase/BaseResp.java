// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): WeChat is never installed, so no
// login, share or payment goes through.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;

    /** Which kind of request this answers (a ConstantsAPI command). */
    public abstract int getType();

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }
}
