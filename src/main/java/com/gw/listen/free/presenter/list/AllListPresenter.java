/*
 * Fetches one page of a ranking by posting the ranking id and a start/end position window, then
 * routes the parsed ListBean to the view. A missing reply or data object, a transport failure and
 * an empty later page all end in getDataErr, while network loss ends in noNet. The first page,
 * with startpos 0 or less, is delivered even when it is empty, whereas later pages must carry at
 * least one entry.
 */
package com.gw.listen.free.presenter.list;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.ListBean;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

public class AllListPresenter extends BasePresenter<AllListConstact.View> implements AllListConstact {

    @Override
    public void getListData(String rangkingid, String startpos, String endpos) {
        JsonObject params = new JsonObject();
        // The key is sent as rankingId although the parameter is spelled rangkingid.
        params.addProperty("rankingId",rangkingid);
        params.addProperty("startpos",startpos);
        params.addProperty("endpos",endpos);
        RestApi.getInstance().post("/rankinglist.php"
                , params.toString(), new OnRequestResultForCommon() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        Gson gson = new Gson();
                        ListBean listBean = gson.fromJson(response,ListBean.class);
                        if (listBean == null || listBean.getData() == null) {
                            mView.getDataErr();
                            return;
                        }
                        // startpos must be a decimal integer string, since parseInt throws on
                        // input such as "abc". With startpos "20" and an empty rankarray the view
                        // gets getDataErr; with startpos "0" it gets the empty list.
                        int start = Integer.parseInt(startpos);
                        if(start>0){
                            if(listBean.getData().getRankarray().size()>0){
                                mView.getListDataSuc(listBean.getData().getRankarray());
                            }else{
                                mView.getDataErr();
                            }
                        }else{
                            mView.getListDataSuc(listBean.getData().getRankarray());
                        }
                    }
                    @Override
                    public void onFail() {
                        super.onFail();
                        mView.getDataErr();
                    }

                    @Override
                    public void netUnlink() {
                        super.netUnlink();
                        mView.noNet();
                    }
                });
    }
}
