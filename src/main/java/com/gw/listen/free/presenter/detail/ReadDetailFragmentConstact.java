/*
 * Defines the contract between the book detail screen and its presenter. The outer interface lists
 * the requests the presenter can issue: book details, chapter pages, adding and cancelling a
 * collection, ad settings, comments, likes, recent listening, VIP prices and two payment orders.
 * The nested View lists the callbacks the presenter invokes with each parsed result or failure.
 */
package com.gw.listen.free.presenter.detail;

import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.CZBean;
import com.gw.listen.free.bean.CatalogBean;
import com.gw.listen.free.bean.DetailCommentBean;
import com.gw.listen.free.bean.LatelyBean;
import com.gw.listen.free.bean.ReadDetailBean;

import java.util.List;

public interface ReadDetailFragmentConstact {
    interface View extends BaseView {
        void getDataSuc(ReadDetailBean bean);

        void addpinglSuc();

        /**
         * Receives the like state after the toggle: "1" when the request sent "0", otherwise "0".
         */
        void dianzanSuc(String type);

        void guanggaoSuc(String isShowAd, String adType);

        void pingluhnSuc(DetailCommentBean bean);


        void getDataSuc2(LatelyBean bean);

        void getDataErr();

        /**
         * allnum is the server's allchapternum string, passed through unchanged.
         */
        void getListSuc(List<CatalogBean.DataBean.ChapterArrayBean> list, String allnum);

        void getAddSuc();

        void getCancleSuc();

        void ColnoNet();

        void noNet();

        void getCZTypeSuc(CZBean.DataBean bean,String type);

        void getDataWxSuc(String json);

        void getDataWxErr();

        /**
         * The object holds only the "info" field copied from the payment reply.
         */
        void getZFBDataSuc(JsonObject json);

        void getZFBDataErr();
    }

    void getHomeData(String id);

    void getListData(String id, String min, String max, String asc);

    void addCollection(String username,String id);
    void cancelCollection(String username,String id);

    void getGuanggao();

    void getPinglunList(String bookid, String startpos, String endpos, String userId);

    void AddPinglun(String userid, String bookid, String comment);

    void AddDianZan(String commentid, String userid, String addorcancel);

    void getFxUrl(String usertempname,String username);

    void getyeData(String type);
    void getData(String fee,String feetype);
    void getCode(String amount,String feetype);
}
