/*
 * The presenter registers a music list and uploads a file tagged with idBiaoshi; the view receives
 * either success or AddErr.
 */
package com.gw.listen.free.presenter.live;

import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.AddMusicBean;

import java.io.File;
import java.util.List;

public interface AddBackgroudConstact {
    interface View extends BaseView{
        void addMusicSuc();
        void putMusicSuc(String url,int idBiaoshi);
        void AddErr();
    }
    void addMusic(List<AddMusicBean> list);
    void putMusic(File file,int idBiaoshi);
}
