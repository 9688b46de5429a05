/*
 * Posts the username as JSON to /getusersetpassword.php and forwards the reply's state field, as a
 * raw string, to the view's getDataSuc.
 */
package com.gw.listen.free.presenter.mine;

import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

import org.json.JSONException;
import org.json.JSONObject;

public class IsBingdingMobilePresenter extends BasePresenter<IsBingdingMobileConstact.View> implements IsBingdingMobileConstact {
    @Override
    public void getData(String username) {
        JsonObject object = new JsonObject();
        object.addProperty("username", username);
        RestApi.getInstance().post("/getusersetpassword.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    // A reply without a state field throws JSONException, which is only printed,
                    // so the view is not called in that case.
                    String state = jsonObj.getString("state");
                    mView.getDataSuc(state);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Neither failure callback reaches the view; both only run the base handler.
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
