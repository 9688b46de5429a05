/*
 * The presenter starts a live session from a user id, background picture, topic and label, uploads
 * an image and lists labels; the view receives each result or noNet.
 */
package com.gw.listen.free.presenter.live;

import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.LiveSucBean;

import java.io.File;
import java.util.List;

public interface CreateLiveConstact {
    interface View extends BaseView{
        void getDataSuc(LiveSucBean.DataBean.InfoBean bean);
        void getImgDataSuc(String url);
        void getLabelSuc(List<String> list);
        void noNet();
    }
    void createData(String uid,String back_pic,String topic,String lable);
    void addImageData(File file);
    void getLabel();
}
