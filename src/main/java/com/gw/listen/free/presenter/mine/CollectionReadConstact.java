/*
 * Contract for a collection screen with one paged request for the user's collection and View
 * callbacks for data, errors, an empty collection and lost connectivity.
 */
package com.gw.listen.free.presenter.mine;

import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.CollectionListBean;

import java.util.List;

/**
 * 收藏
 */

public interface CollectionReadConstact {

    interface View extends BaseView{
        void getDataErr();
        void getCollectionNodata();
        void getCollectionSuc(List<CollectionListBean.DataBean.CollectsarrayBean> list);
        void noNet();
    }

    //收藏列表数据
    void getCollectionData(String userName, String startPos,String endPos);

}
