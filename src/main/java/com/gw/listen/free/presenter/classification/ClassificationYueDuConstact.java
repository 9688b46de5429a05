/*
 * Contract pairing getTitleData with a view that receives a category title list or a no-network
 * signal.
 */
package com.gw.listen.free.presenter.classification;

import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.ClassificationBean;

import java.util.List;

public interface ClassificationYueDuConstact {
    interface View extends BaseView {

        void getDataSuc(List<ClassificationBean.DataBean.ClassifyarrayBean> classificationBean);

        void noNet();
    }

    void getTitleData();
}
