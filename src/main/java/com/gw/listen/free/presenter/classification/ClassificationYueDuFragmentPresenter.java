/*
 * Pages a category's entries the same way as the other category list presenter but posts to
 * /classifylist_2_0.php. It builds a JSON body with the category id and position range, parses the
 * reply with Gson and routes the outcome to the view. startPos is final so the callback can
 * compare it once the response arrives.
 */
package com.gw.listen.free.presenter.classification;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.ClassifyListBean;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

public class ClassificationYueDuFragmentPresenter extends BasePresenter<ClassificationYueDuFragmentConstact.View> implements ClassificationYueDuFragmentConstact {
    @Override
    public void getListData(String classiftId, final String startPos, String endPos) {
        JsonObject object=new JsonObject();
        object.addProperty("bookclassifyid",classiftId);
        object.addProperty("startpos",startPos);
        object.addProperty("endpos",endPos);
        RestApi.getInstance().post("/classifylist_2_0.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ClassifyListBean classificationBean=new Gson().fromJson(result,ClassifyListBean.class);
                // A later page (startPos > 0, e.g. "20") that comes back empty calls getDataErr so
                // the view sees the end of the list; the first page is forwarded even if empty. A
                // non-numeric startPos throws NumberFormatException here.
                if (Integer.parseInt(startPos)>0){
                    if (classificationBean.getData().getCollectsarray().size()>0){
                        mView.getListDataSuc(classificationBean.getData().getCollectsarray());
                    }else {
                        mView.getDataErr();
                    }
                }else {
                    mView.getListDataSuc(classificationBean.getData().getCollectsarray());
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
