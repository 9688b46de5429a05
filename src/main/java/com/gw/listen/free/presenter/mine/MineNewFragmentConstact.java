/*
 * Declares the same profile-screen contract as MineFragmentConstact: red-dot, profile,
 * download-count and VIP requests, each with a matching view callback, plus noNet.
 */
package com.gw.listen.free.presenter.mine;

import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.DownLoadNumBean;
import com.gw.listen.free.bean.IsVipBean;

public interface MineNewFragmentConstact {
    interface View extends BaseView {
        void getLoadSuc(boolean isRed);
        void getAddDataSuc();
        void noNet();
        void getLoadNumSuc(DownLoadNumBean bean);
        void isVipSuc(IsVipBean.DataBean data);
    }
    void getListData(String userid,String startpos,String endpos);
    void getUserInfo(String username,String openid,String uid);
    void getLoadNum();
    void isVip();
}
