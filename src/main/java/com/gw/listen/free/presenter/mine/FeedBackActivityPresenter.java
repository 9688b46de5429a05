/*
 * Submits user feedback: getAddData sends the opinion text and a tel value as JSON to
 * /addopinion.php, then reads the reply's code field to decide whether to notify the view or show
 * a toast.
 */
package com.gw.listen.free.presenter.mine;

import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;
import com.gw.listen.free.utils.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivityPresenter extends BasePresenter<FeedBackActivityConstact.View> implements FeedBackActivityConstact {
    @Override
    public void getAddData(String opinion,String tel) {
        JsonObject object = new JsonObject();
        object.addProperty("opinion", opinion);
        object.addProperty("tel", tel);
        RestApi.getInstance().post("/addopinion.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    // Only a code string equal to "0" counts as accepted; any other value pops up
                    // a failure toast without calling the view. A reply with no code field, or one
                    // that is not JSON, ends in the caught JSONException, which is only printed,
                    // so the view hears nothing.
                    String code = jsonObj.getString("code");
                    if (code.equals("0")) {
                        mView.getAddDataSuc();
                    }else {
                        ToastUtils.popUpToast("提交失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail() {
                super.onFail();
            }

            @Override
            public void netUnlink() {
                super.netUnlink();
                mView.noNet();
            }
        });
    }
}
