/*
 * Posts the userid as JSON to /userlogoff.php and calls the view's getLoadSuc once the request
 * succeeds.
 */
package com.gw.listen.free.presenter.mine;

import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

public class MoreSeetingPresenter extends BasePresenter<MoreSeetingConstact.View> implements MoreSeetingConstact {
    @Override
    public void getListData(String userid) {
        JsonObject object = new JsonObject();
        object.addProperty("userid", userid);
        RestApi.getInstance().post("/userlogoff.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The reply body is never parsed, so any successful response counts as done
                // whatever it contains; a failed request or lost connection leaves the view
                // uncalled.
                mView.getLoadSuc();
            }

            @Override
            public void onFail() {
                super.onFail();
            }

            @Override
            public void netUnlink() {
                super.netUnlink();
            }
        });
    }
}
