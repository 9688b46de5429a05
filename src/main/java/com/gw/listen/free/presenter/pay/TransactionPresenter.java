/*
 * Requests an order serial from /ali_order_sn.php with an empty body. Once the reply parses and
 * holds an sn key, the view is told through getDataSuc; the serial itself is not passed on.
 */
package com.gw.listen.free.presenter.pay;

import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

import org.json.JSONException;
import org.json.JSONObject;

public class TransactionPresenter extends BasePresenter<TransactionConstact.View> implements TransactionConstact {
    @Override
    public void getCode() {
        RestApi.getInstance().post("/ali_order_sn.php", "", new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                try {
                    // Malformed JSON also lands in the catch, so the view is told only when the
                    // reply is well formed.
                    JSONObject re = new JSONObject(data);
                    // fails with JSONException if the response has no "sn"
                    re.getString("sn");

                    mView.getDataSuc();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failure and lost network only run the base handling, and the view gets no callback.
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
