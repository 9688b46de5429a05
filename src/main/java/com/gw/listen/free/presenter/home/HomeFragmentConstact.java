/*
 * Declares the home screen contract. The presenter side fetches home content, paged bottom items,
 * show-ad flags, a share link, splash data and ad ids, and the nested View receives the parsed
 * beans and the error and no-network signals.
 */
package com.gw.listen.free.presenter.home;

import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.GuangGaoId;
import com.gw.listen.free.bean.HomeBean;
import com.gw.listen.free.bean.HomeBtnBean;
import com.gw.listen.free.bean.KpBean;

public interface HomeFragmentConstact {
    void getHomeData();
    void getHomeBtnData(String startpos,String endpos);

    void getData();
    void getFxUrl();
    void getTpData();
    void getTimeata();
    void getGuanggaoUrl();
    interface View extends BaseView {
        void getDataSuc(HomeBean homeBean);
        void Tpsuc(KpBean kpbean);
        void getbtnSuc(HomeBtnBean homeBtnBean);
        void getDataSuc3(GuangGaoId guangGaoId);
        void getDataErr();

        void getErrNet();

        void noNet();

        void getDataGxSuc(String isshowad,String type);
    }
}
