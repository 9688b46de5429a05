/*
 * Requests for a book's details and for the user's download count, with the View callbacks that
 * each result or a lost connection arrives in.
 */
package com.gw.listen.free.presenter.mine;

import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.DownLoadNumBean;
import com.gw.listen.free.bean.ReadDetailBean;

public interface ShareLoadNumConstact {
    void getHomeData(String bookId);

    void getLoadNum();
    interface View extends BaseView{
        void getDataSuc(ReadDetailBean bean);

        void getDataErr();

        void getLoadNumSuc(DownLoadNumBean bean);

        void noNet();
    }
}
