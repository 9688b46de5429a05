package com.gw.listen.free.presenter.live;

import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.LiveListBean;

import java.util.List;

/**
 * Contract for one list of the room management screen: the room's administrators (type "1") or
 * its blacklist (type "2").
 */
public interface RoomManagementConstact {
    interface View extends BaseView {
        void getDataSuc(List<LiveListBean.DataBean.InfoBean> list);

        void noNet();
    }

    void getListData(String uid, String type);
}
