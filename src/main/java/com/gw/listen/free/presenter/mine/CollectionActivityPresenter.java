/*
 * Presenter for the collection screen that fetches paged data over RestApi and hands the parsed
 * Gson beans to the view. Both requests share one paging rule: when startPos parses above zero the
 * call is a follow-up page and an empty array goes to getDataErr, while the first page is
 * delivered even when empty. In both, request failure maps to getDataErr and lost connectivity to
 * noNet.
 */
package com.gw.listen.free.presenter.mine;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.CatalogBean;
import com.gw.listen.free.bean.CollectionListBean;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

public class CollectionActivityPresenter extends BasePresenter<CollectionActivityConstact.View> implements CollectionActivityConstact {

    /**
     * startPos must be an integer string; it is parsed only once the reply arrives.
     */
    @Override
    public void getCollectionData(String userName, String startPos, String endPos) {
        JsonObject object = new JsonObject();
        object.addProperty("username", userName);
        object.addProperty("startpos", startPos);
        object.addProperty("endpos", endPos);
        RestApi.getInstance().post("/mycollect.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CollectionListBean collectionListBean = new Gson().fromJson(result, CollectionListBean.class);
                // Example: startPos "10" with no items calls getDataErr; startPos "0" with no
                // items calls getCollectionSuc with an empty list.
                if(Integer.parseInt(startPos)>0){
                    if(collectionListBean.getData().getCollectsarray().size()>0){
                        mView.getCollectionSuc(collectionListBean.getData().getCollectsarray());
                    }else{
                        mView.getDataErr();
                    }
                }else{
                    mView.getCollectionSuc(collectionListBean.getData().getCollectsarray());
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
    /**
     * Same chapter endpoint as the batch-download request, plus the asc value forwarded unchanged.
     */
    @Override
    public void getListData(String bookId, String startPos, String endPos,String asc) {
        JsonObject object = new JsonObject();
        object.addProperty("bookid",bookId);
        object.addProperty("startpos",startPos);
        object.addProperty("endpos",endPos);
        object.addProperty("version","");
        object.addProperty("asc",asc);
        // Logs the requested range to logcat for every request.
        Log.i("shujucuolian", "getListData: "+startPos+"kaishi"+endPos);
        RestApi.getInstance().post("/bookchapterlist0813.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CatalogBean catalogBean = new Gson().fromJson(result, CatalogBean.class);

                if(Integer.parseInt(startPos) > 0){
                    if(catalogBean.getData().getChapter_array().size() > 0){
                        mView.getListSuc(catalogBean.getData().getChapter_array(),catalogBean.getData().getAllchapternum());
                    }else{
                        mView.getDataErr();
                    }
                }else{
                    getView().getListSuc(catalogBean.getData().getChapter_array(),catalogBean.getData().getAllchapternum());
                }
            }

            @Override
            public void onFail() {
                super.onFail();
                // Failure and an empty follow-up page both reach getDataErr, so the view cannot
                // tell them apart.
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
