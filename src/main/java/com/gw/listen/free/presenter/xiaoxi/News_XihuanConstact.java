/*
 * Contract for loading a user's liked items: one request method, and View callbacks for the list,
 * an error or no network.
 */
package com.gw.listen.free.presenter.xiaoxi;

import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.NewsFragmentListBean;

import java.util.List;

public interface News_XihuanConstact {
    void getData(String userid);
    interface View extends BaseView{
        void getDataSuc(List<NewsFragmentListBean.MessagelistBean> result);
        void getDataErr();
        void noNet();
    }
}
