/*
 * Contract for saving the full set of profile fields in one call and for uploading an image File
 * whose result arrives as an ImageHeadBean. The view is told of each outcome through getDataSuc
 * and getImgDataSuc respectively.
 */
package com.gw.listen.free.presenter.mine;

import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.ImageHeadBean;

import java.io.File;

public interface PersonalDataConstact {
    interface View extends BaseView {
        void getDataSuc();
        void getImgDataSuc(ImageHeadBean bean);
    }
    void addData(String userid, String openid, String uid,String heardimgurl, String mobile,String sex, String birthday, String city, String nickname);
    void addImageData(File file);
}
