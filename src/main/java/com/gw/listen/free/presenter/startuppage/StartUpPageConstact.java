/*
 * Declares the startup screen's contract: requests for ad switches, ad ids, share link, splash ad
 * and home data, and the View callbacks that receive each parsed result or a no-network signal.
 */
package com.gw.listen.free.presenter.startuppage;

import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.GuangGaoId;
import com.gw.listen.free.bean.HomeBean;
import com.gw.listen.free.bean.KpBean;

public interface StartUpPageConstact {
    //是否弹窗广告
    void getData();
    //广告回调url接口
    void getGuanggaoUrl();
    //分享链接
    void getFxUrl();
    //开屏广告
    void getTpData();
    //广告开关
    void getTimeata();
    //获取首页数据
    void getHomeData();
    interface View extends BaseView{
        void getDataHomeSuc(HomeBean bean);
        void getDataSuc(String isshowad,String adtype);
        //广告回调
        void getDataSuc3(GuangGaoId bean);
        void Tpsuc(KpBean bean);
        void getErrNet();
    }
}
