/*
 * Contract for the main screen: three requests for book details, recent listens and an ad id, each
 * answered through one of the numbered getDataSuc callbacks of View.
 */
package com.gw.listen.free.presenter.main;

import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.GuangGaoId;
import com.gw.listen.free.bean.LatelyBean;
import com.gw.listen.free.bean.ReadDetailBean;

public interface MainActivityConstact {

    interface View extends BaseView{
        void getDataSuc(ReadDetailBean bean);
        void getDataSuc2(LatelyBean bean);
        void getDataSuc3(GuangGaoId bean);
    }
    //书籍详情
    void getData(String bookId);
    //最近分享
    void getFxUrl(String tempName, String username);
    //获取广告urlid
    void getGuanggaoUrl();
}
