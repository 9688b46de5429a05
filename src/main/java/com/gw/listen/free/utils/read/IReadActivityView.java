/*
 * Holds the reading screen's View contract, which extends BaseView and lists the callbacks that
 * deliver book catalogs, chapter content, recent-reading data and collect or cancel outcomes.
 */
package com.gw.listen.free.utils.read;

import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.CatalogBean;
import com.gw.listen.free.bean.LatelyBean;
import com.gw.listen.free.bean.ReadDetailBean;

import java.util.List;

public interface IReadActivityView {
    interface View extends BaseView{
        //通过Bid,打开某本书的某章节内容
        boolean openBook(String bid,int index);

        //设置目录菜单
        void initChapterMune(List<CatalogBean.DataBean.ChapterArrayBean> list,String index);

        void getListSuc(List<CatalogBean.DataBean.ChapterArrayBean> list, String index);

        void getDataSuc(ReadDetailBean bean);

        void getDataSuc2(LatelyBean bean);
        /**
         * collectSuccess and cancletSuccess carry no data; they only signal that the request
         * succeeded.
         */
        void collectSuccess();

        void cancletSuccess();
    }
}
