/*
 * Contract for a book's comments: paged loading, posting a comment and liking or unliking one,
 * with results returned through the View callbacks.
 */
package com.gw.listen.free.presenter.detail;

import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.DetailCommentBean;

public interface PingLunFragmentConstact {
    interface View extends BaseView {

        void pingluhnSuc(DetailCommentBean detailBean);
        void getDataErr();

        void addpinglSuc();

        void dianzanSuc(String dianzan);

        void noNet();
    }

    void getPinglunList(String bookId, String startPos, String endPos,String userCode);

    void AddPinglun(String userCode, String bookId, String comment);

    /**
     * zan is the current like state; the view receives its opposite.
     */
    void AddDianZan(String supportName, String userCode, String zan);
}
