/*
 * Loads category titles from /classifytitle_2_0.php with an empty body and forwards the parsed
 * classify array to the view.
 */
package com.gw.listen.free.presenter.classification;

import com.google.gson.Gson;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.ClassificationBean;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

public class ClassificationYueDuresenter extends BasePresenter<ClassificationYueDuConstact.View>implements ClassificationYueDuConstact{


    @Override
    public void getTitleData() {
        RestApi.getInstance().post("/classifytitle_2_0.php", "", new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ClassificationBean classificationBean=new Gson().fromJson(result,ClassificationBean.class);
                // Forwarded without a size check, so an empty array still reaches getDataSuc.
                mView.getDataSuc(classificationBean.getData().getClassifyarray());
            }

            // A failed request is only passed to the base handler and the view hears nothing,
            // while netUnlink reports noNet.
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
