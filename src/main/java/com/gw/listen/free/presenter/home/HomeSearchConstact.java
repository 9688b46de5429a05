/*
 * Declares the search screen contract. The presenter side runs a paged book search, loads popular
 * search terms and fetches matches for a book name, and the nested View takes each result along
 * with the error and no-network signals.
 */
package com.gw.listen.free.presenter.home;

import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.HomeSearchBean;
import com.gw.listen.free.bean.PopularBean;
import com.gw.listen.free.bean.SearchMhBean;

import java.util.List;

public interface HomeSearchConstact {

    void getSearchData(String bookname, String startpos, String endpos);
    void getPopularData();
    void getMHSS(String bookname);


    interface View extends BaseView {

        void getSearchSuc(HomeSearchBean homeSearchBean);
        void PopularDataSuc(List<PopularBean.DataBean.HotsearchitemarrayBean> lishiBeans);
        void getMHSSUC(List<SearchMhBean.DataBean> lishiBeans);
        void getJiuCUOSuc();
        void getDataErr();
        void noNet();
     }
}
