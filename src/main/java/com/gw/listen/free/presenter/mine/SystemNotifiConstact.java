/*
 * Requests for paging through system notifications and for recording when one was checked, plus
 * the View callbacks for a loaded page or an error.
 */
package com.gw.listen.free.presenter.mine;

import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.SystemNotifiBean;

import java.util.List;

public interface SystemNotifiConstact {
    void getListData(String userId, String startpos, String endPos);

    void addListData(String userId, String title, String checkTime);

    interface View extends BaseView {
        void getLoadSuc(List<SystemNotifiBean.UserListBean> userList);

        void getDataErr();
    }
}
