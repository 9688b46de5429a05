/*
 * Contract for binding a new mobile number: requests to rebind, send an SMS code and check whether
 * a number exists, with View callbacks for results and lost connectivity.
 */
package com.gw.listen.free.presenter.mine;

import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.QuickLoginBean;

public interface BindingMoblileConstact {

    interface View extends BaseView{
        void getImgDataSuc(QuickLoginBean imgYzmBean);
        void bdNoNet();
        void getYzmDataSuc(String code);
        void getYzmErr();
        void yzmNoNet();
        void sfbdSuc(String state);
    }

    //绑定新手机号
    void getBdData(String phoneNum,String newMobile,String code);
    //获取短信验证码
    void getYzmData(String phoneNum);
    //是否绑定手机号
    void getSfbd(String phoneNum);
}
