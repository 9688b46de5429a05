/*
 * Requests used to change the phone number (an image code, an SMS code, and a check of that code),
 * and in View the callbacks each one ends in.
 */
package com.gw.listen.free.presenter.mine;

import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.ImageYzBean;

public interface ReplacementMoblileConstact {
    void getImageData();

    void getYzmData(String replacementPhone, String zfmcStr);

    void getProofread(String code);

    interface View extends BaseView {
        void getImgDataSuc(ImageYzBean bean);

        void getImageNoNet();

        void getYzmDataSuc(String code);


        void getYzmErr();

        void yzmNoNet();

        void getProofreadSuc();
    }
}
