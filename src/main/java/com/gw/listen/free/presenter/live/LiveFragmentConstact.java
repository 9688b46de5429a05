/*
 * The view receives the live room list, the banner data or noNet, in reply to the presenter's two
 * parameterless requests getListData and getBanner.
 */
package com.gw.listen.free.presenter.live;

import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.LiveBannerBean;
import com.gw.listen.free.bean.LiveListBean;

import java.util.List;

public interface LiveFragmentConstact {
    interface View extends BaseView{
        void getDataSuc(List<LiveListBean.DataBean.InfoBean> data);
        void getBannerSuc(LiveBannerBean bean);
        void noNet();
    }
    void getListData();
    void getBanner();
}
