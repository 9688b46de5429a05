/*
 * Contract between the batch-download screen and its presenter: requests for chapter pages,
 * recent-listen recording and the download quota, plus View callbacks for their outcomes.
 */
package com.gw.listen.free.presenter.mine;

import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.CatalogBean;
import com.gw.listen.free.bean.DownLoadNumBean;

import java.util.List;

/**
 * 批量下载
 */

public interface BatchDownloadConstact {

    interface View extends BaseView{
        /**
         * allChapterNum is the book's total chapter count as a string, passed with each page.
         */
        void getDataSuc(List<CatalogBean.DataBean.ChapterArrayBean> list,
                        String allChapterNum);
        void getDataErr();
        void noNet();
        void addLatelySuc();
        void getLoadNumSuc(DownLoadNumBean downLoadNumBean);
    }

    //书籍章节列表
    void getListData(String bookId, String startPos, String endPos);
    //添加最近书籍
    void addLately(String bookId, String userId,String chapter);
    //获取下载数量
    void getLoadNum();
    //扣减下载数量
    void getAddLoadNum(String username, String num);

}
