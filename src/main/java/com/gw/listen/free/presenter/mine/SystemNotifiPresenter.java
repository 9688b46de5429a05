/*
 * Pages system notifications from the server and records when one was checked. getListData posts a
 * start/end window and forwards the page to the view, treating an empty later page as an error.
 * addListData posts a title and a check time and ignores the reply. No failure or connectivity
 * path notifies the view.
 */
package com.gw.listen.free.presenter.mine;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.SystemNotifiBean;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

public class SystemNotifiPresenter extends BasePresenter<SystemNotifiConstact.View>
        implements SystemNotifiConstact {

    @Override
    public void getListData(String userId, final String startpos, String endPos) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", userId);
        jsonObject.addProperty("startpos", startpos);
        jsonObject.addProperty("endpos", endPos);
        RestApi.getInstance().post(":3001/rePropeInfo", jsonObject.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String params) {
                super.onSuccess(params);
                Gson gson = new Gson();
                SystemNotifiBean bean = gson.fromJson(params, SystemNotifiBean.class);

                int index = Integer.parseInt(startpos);
                // A first page (startpos "0") goes to getLoadSuc even when it is empty. A later
                // page, such as startpos "20" with no items, goes to getDataErr instead.
                if (index > 0){
                    if (bean.getUserList().size() > 0){
                        mView.getLoadSuc(bean.getUserList());
                    }else {
                        mView.getDataErr();
                    }
                }else {
                    mView.getLoadSuc(bean.getUserList());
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

    @Override
    public void addListData(String userId, String title, String checkTime) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", userId);
        jsonObject.addProperty("title", title);
        jsonObject.addProperty("checktime", checkTime);
        RestApi.getInstance().post(":3001/getusechecktime", jsonObject.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String params) {
                super.onSuccess(params);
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
