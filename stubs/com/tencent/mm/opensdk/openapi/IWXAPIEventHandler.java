// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): WeChat is never installed, so no
// login, share or payment goes through.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
