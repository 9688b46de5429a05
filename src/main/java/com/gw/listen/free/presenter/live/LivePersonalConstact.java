/*
 * The presenter fetches a user's profile, uploads an image and follows, unfollows or checks
 * following between uid and fUid; the view has three result callbacks.
 */
package com.gw.listen.free.presenter.live;

import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.LivePersonBean;

import java.io.File;

public interface LivePersonalConstact {
    interface View extends BaseView{
        void getDataSuc();
        void getImgDataSuc(String resUrl);
        void cashoutSuc(LivePersonBean.DataBean.InfoBean bean);
    }
    void cashout(String uid);
    void addImageData(File file);
    void addGuanZhu(String uid,String fUid);
    void removeGUanZhu(String uid,String fUid);
    void IsGuanzhu(String uid,String fUid);
}
