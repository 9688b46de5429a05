/*
 * Contract for the collection screen: paged requests for the user's collected books and for a
 * book's chapter list, whose asc value is sent to the server unchanged, with View callbacks for
 * data, errors and no network.
 */
package com.gw.listen.free.presenter.mine;

import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.CatalogBean;
import com.gw.listen.free.bean.CollectionListBean;

import java.util.List;

/**
 * 收藏
 */

public interface CollectionActivityConstact {

    interface View extends BaseView{
        void getDataErr();
        void getCollectionNodata();
        void getCollectionSuc(List<CollectionListBean.DataBean.CollectsarrayBean> list);
        /**
         * allChapterNum is the book's total chapter count, delivered with each chapter page.
         */
        void getListSuc(List<CatalogBean.DataBean.ChapterArrayBean> list,
                        String allChapterNum);
        void noNet();
    }

    //收藏列表数据
    void getCollectionData(String userName, String startPos,String endPos);
    //书籍章节列表
    void getListData(String bookId, String startPos, String endPos,String asc);

}
