/*
 * Requests the real-name screen makes, and in View the callbacks they end in. getAccessToken comes
 * first: the token it delivers through getAccessTokenSux is an argument of getJiuCUO and getSMRZ.
 */
package com.gw.listen.free.presenter.mine;

import com.gw.listen.free.basic.BaseView;

public interface RealNameConstact {
    void getJiuCUO(String token, String idcode, String name);

    void getSMRZ(String token, String image, String id_card_side, String idcode, String name);

    void VerificationCode(String phoneNum);
    interface View extends BaseView {
        void getYzmSuccess(String code);

        void getYzmErr(String msg);

        void yzSuc();

        void yzmNoNet();

        void yzErr01();

        void yzErr02();

        void sfyzSuc();

        void sfyzErr();

        void getAccessTokenSux(String string);
    }

    void getAccessToken();
}
