/*
 * Fetches one page of a category's entries by posting a JSON body with the category id and
 * position range to /classifylist.php, then hands the parsed entries, an error or a no-network
 * notice to the attached view. The request and its callbacks share one anonymous handler, so
 * startPos is declared final to be read in the paging check after the reply arrives.
 */
package com.gw.listen.free.presenter.classification;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.ClassifyListBean;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

public class ClassificationFragmentPresenter extends BasePresenter<ClassificationFragmentConstact.View> implements ClassificationFragmentConstact {
    @Override
    public void getListData(String classiftId,final String startPos, String endPos) {
        JsonObject object=new JsonObject();
        object.addProperty("bookclassifyid",classiftId);
        object.addProperty("startpos",startPos);
        object.addProperty("endpos",endPos);
        RestApi.getInstance().post("/classifylist.php", object.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ClassifyListBean classificationBean=new Gson().fromJson(result,ClassifyListBean.class);
                // startPos must parse as an integer or parseInt throws. A later page such as "20"
                // that comes back with zero entries reports getDataErr as the end of the list,
                // while the first page ("0") is passed on even when empty.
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
