/*
 * Declares the contract for a live room. The presenter's requests cover entering and leaving a
 * room, gifts, contributions, balance-related calls, a code sent for a phone number, the room's
 * music list, reports and room managers. The view has a success callback for many of these,
 * separate error callbacks for the ZFB and Wx results, and noNet for lost network.
 */
package com.gw.listen.free.presenter.live;

import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BaseView;
import com.gw.listen.free.bean.ContributionBean;
import com.gw.listen.free.bean.GiftBean;
import com.gw.listen.free.bean.ListTitleBean;
import com.gw.listen.free.bean.MusicListBean;
import com.gw.listen.free.bean.PayActivityBean;

import java.util.List;

public interface RoomBaseConstact {
    interface View extends BaseView{
        void getDataSuc(List<ListTitleBean.DataBean.RankingarrayBean> data);
        void getGiftSuc(List<GiftBean.DataBean.InfoBean> data);
        void getZFBDataErr();
        /**
         * The ZFB result arrives as a raw Gson JsonObject, while the Wx result arrives as a
         * String.
         */
        void getZFBDataSuc(JsonObject data);
        void getDataWxSuc(String data);
        void getDataWxErr();
        void noNet();
        void getContributionDataSuc(List<ContributionBean.DataBean.InfoBean> infos);
        void sendGiftSuc();
        void getYeSuc(PayActivityBean bean);

        void musicListSuc(List<MusicListBean.DataBean.InfoBean> infoBeans);

        void removeSuc();

        void joinOutRoomSuc(String msg);
    }
    void getCode(String phone, String type);
    void getData(String roomId, String balance);
    void getGiftData();
    void getContributionData(String uid);
    void getSendGift(String giftId,String uid,String roomId,String balance);
    void getyeData(String uid);
    void getFinishnData(String uid,String balance);

    void musicList(String roomId);

    void removeMusic(String id);

    void outroom(String roomId);

    void report(String tal, String cont, String room);

    void roomManager(String badmin, String uid, String roomId);

    void mAiWei(String uid, String roomId);

    void intoroom(String roomId);

    void addManager(String bmanuid, String managerId, String roomId);

    void roomDetel(String id);
}
