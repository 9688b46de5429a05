/*
 * Loads and deletes a user's recent-listen entries by posting small JSON bodies to two endpoints
 * and passing each outcome to mView, the view held by BasePresenter. getLatelyData parses the
 * whole reply into a LatelyBean and hands it over without checks, while DeleLatelyData reads only
 * the reply's code field. Network loss reaches the view only for the load request, and a transport
 * failure gives the view no callback in either method.
 */
package com.gw.listen.free.presenter.lately;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.LatelyBean;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;
import com.gw.listen.free.utils.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LatelyFragmentPresenter extends BasePresenter<LatelyFragmentConstact.View> implements LatelyFragmentConstact {

    @Override
    public void getLatelyData(String usertempname, String username) {
        // Both names go into one JSON object that is sent as its toString form, e.g.
        // {"usertempname":"a","username":"b"}.
        JsonObject params = new JsonObject();
        params.addProperty("usertempname",usertempname);
        params.addProperty("username",username);
        RestApi.getInstance().post("/recentlisten.php", params.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Gson gson = new Gson();
                // Gson returns null for an empty reply, and that null is passed straight to
                // getDataSuc.
                LatelyBean latelyBean = gson.fromJson(response,LatelyBean.class);
                mView.getDataSuc(latelyBean);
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

    @Override
    public void DeleLatelyData(String bookid, String username, String chapter) {
        JsonObject params = new JsonObject();
        params.addProperty("bookid",bookid);
        params.addProperty("username",username);
        params.addProperty("chapter",chapter);
        RestApi.getInstance().post("/delrecentlisten.php", params.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject object = new JSONObject(response);
                    // Only the string "1" counts as success; any other code, e.g. "0", shows a
                    // deletion-failure toast instead of calling delSuc.
                    String code = object.getString("code");
                    if(code.equals("1")){
                        mView.delSuc();
                    }else{
                        ToastUtils.popUpToast("删除失败");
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

            }
        });
    }
}
