/*
 * Declares the contract between a screen and its presenter: two request methods on the presenter
 * side and three result callbacks on the nested View.
 */
package com.gw.listen.free.presenter.home;

import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.FunnyListBean;

import java.io.File;
import java.util.List;

public interface FunnyFragmentConstact {

    void getData(String userid);
    void getData2(String userid,String duration,File filePath);
   interface View extends BaseView{

        void getDataSuc(List<FunnyListBean.CollectsarrayBean> collectsarrayBeans);

        void getDataErr();

        void noNet();
    }
}
