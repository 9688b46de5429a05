/*
 * Contract between the catalog screen and its presenter: requests cover chapter paging,
 * recent-listening records, download counts, a price list and two payment orders, and the View
 * receives their results through the callbacks below.
 */
package com.gw.listen.free.presenter.detail;

import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.CZBean;
import com.gw.listen.free.bean.CatalogBean;
import com.gw.listen.free.bean.DownLoadNumBean;
import com.gw.listen.free.bean.LatelyBean;

import java.util.List;

public interface CataloglFragmentConstact {
    interface View extends BaseView {

        /**
         * chapter_sum carries the total chapter count from the same response.
         */
        void getDataSuc(List<CatalogBean.DataBean.ChapterArrayBean> chapterArrayBeans,String chapter_sum);
        void getDataErr();

        void addLatelySuc();

        void noNet();

        void getLoadNumSuc(DownLoadNumBean downLoadNumBean);

        void getDataSuc2(LatelyBean latelyBean);

        /**
         * type is the value passed to getyeData, returned unchanged alongside the price data.
         */
        void getCZTypeSuc(CZBean.DataBean czBean, String type);

        void getZFBDataSuc(JsonObject jsonObject);
        void getDataWxSuc(String result);
        void getZFBDataErr();
        void getDataWxErr();
    }

    /**
     * startPos and endPos are integer strings bounding the page; asc is forwarded unchanged in the
     * request.
     */
    void getListData(String bookId, String startPos, String endPos,String asc);

    void addLately(String bookName, String bookUnb, String bookId, String userCode, String chapter, String progress);

    void getLoadNum();

    void getAddLoadNum(String usercode, String totalProce);

    void getFxUrl(String tempUser, String user);

    void getyeData(String type);


    void getCode(String price, String time);
    void getData(String price, String time);
}
