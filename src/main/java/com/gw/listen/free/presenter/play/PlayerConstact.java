/*
 * Contract for the player screen: the presenter loads book details, the chapter catalogue, recent
 * listening, download counts, ad settings and payment data, and adds or removes collections. The
 * View callbacks receive the results.
 */
package com.gw.listen.free.presenter.play;

import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.CZBean;
import com.gw.listen.free.bean.CatalogBean;
import com.gw.listen.free.bean.DownLoadNumBean;
import com.gw.listen.free.bean.LatelyBean;
import com.gw.listen.free.bean.ReadDetailBean;

import java.util.List;

public interface PlayerConstact {
    interface View extends BaseView {
        void getDataSuc(ReadDetailBean bean);

        void getDataErr();

        void getErr();

        void noNet();

        void getAddSuc();

        void getCancleSuc();

        /**
         * PlayerPresenter fills page with the book's total chapter count, not a page number.
         */
        void getcataDataSuc(List<CatalogBean.DataBean.ChapterArrayBean> bean, String page);

        void getLatelyDataSuc(LatelyBean mLatelyBean);

        void getLoadNumSuc(DownLoadNumBean bean);

        void getZFBDataSuc(JsonObject data);

        void getZFBDataErr();

        void getDataWxErr();

        void getDataWxSuc(String data);

        /**
         * activityType echoes the type given to getyeData, which is never sent to the server.
         */
        void getCZTypeSuc(CZBean.DataBean data, String activityType);

        void guanggaoSuc(String isShowAd, String adType);
    }

    void getData(String bookid);

    /**
     * A startpos above zero marks a follow-up page, and for such a page an empty chapter list is
     * reported through getDataErr.
     */
    void getListData(String bookid, String startpos, String endpos, String asc);

    void addCollection(String username, String bookid);

    void cancelCollection(String username, String bookid);

    void addLately(String bookname, String bookunb, String bookid, String username, String chapter, String progress);

    void getLatelyData(String usertempname, String username);

    void getLoadNum();

    void guanggao();

    void getAddLoadNum(String username, String num);

    void getWxData(String fee, String type);

    void getZFBCode(String fee, String type);

    void getyeData(String type);
}
