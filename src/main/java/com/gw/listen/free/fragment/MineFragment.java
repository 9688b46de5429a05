/*
 * Builds the account tab from stored sign-in data and presenter callbacks. onInitView binds the
 * header views and sends every entry's click to onClick, which maps the view id to one activity
 * and starts it. Each onResume paints the name and avatar from PrefUtilsData at once. It then asks
 * the presenter for the notice list and the VIP state, and only when signed in for the profile and
 * the download count. The presenter answers through the MineFragmentConstact.View methods, each of
 * which updates its own view.
 */
package com.gw.listen.free.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gw.listen.free.R;
import com.gw.listen.free.activity.AccountLoginActivity;
import com.gw.listen.free.activity.AnchorWalletActivity;
import com.gw.listen.free.activity.CollectionActivity2;
import com.gw.listen.free.activity.FeedbackActivity;
import com.gw.listen.free.activity.MemberCenterActivity;
import com.gw.listen.free.activity.MoreSettingsActivity;
import com.gw.listen.free.activity.PersonalDataActivity;
import com.gw.listen.free.activity.QsnActivity;
import com.gw.listen.free.activity.ShareLoadNumActivity;
import com.gw.listen.free.activity.SystemNotificationActivity;
import com.gw.listen.free.basic.BaseFragment;
import com.gw.listen.free.bean.DownLoadNumBean;
import com.gw.listen.free.bean.IsVipBean;
import com.gw.listen.free.presenter.mine.MineFragmentConstact;
import com.gw.listen.free.presenter.mine.MineFragmentPresenter;
import com.gw.listen.free.utils.PrefUtilsData;

/**
 * The main screen's fourth tab, the account: who is signed in (or "点击登录"), their VIP state, how
 * many chapters they may still download today, and whether a system notice is unread. Everything is
 * asked again each time the tab comes back. Its entries: profile (sign-in for a guest), VIP centre,
 * wallet, collections, system notices, settings, feedback and teen mode; the download count opens
 * 今日可下载次数 (ShareLoadNumActivity), where the download dialogs send the user ("我的-今日可下载次数").
 */
public class MineFragment extends BaseFragment<MineFragmentPresenter> implements MineFragmentConstact.View {
    private ImageView mine_avatar;
    private TextView mine_name;
    private TextView mine_vip_state;
    /**
     * Both a label and an entry: it is hidden for a guest and stays unfilled until getLoadNumSuc
     * sets its text.
     */
    private TextView mine_load_num;
    /**
     * The unread-notice dot; getLoadSuc shows or removes it.
     */
    private View mine_msg_red;

    @Override
    protected int getLayoutResource() {
        return R.layout.old_fragment_mine;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        mine_avatar = bindView(R.id.mine_avatar);
        mine_name = bindView(R.id.mine_name);
        mine_vip_state = bindView(R.id.mine_vip_state);
        mine_load_num = bindView(R.id.mine_load_num);
        mine_msg_red = bindView(R.id.mine_msg_red);
        // Every id here needs a matching branch in onClick, otherwise a tap on it starts nothing.
        int[] entries = {R.id.mine_head, R.id.mine_vip, R.id.mine_wallet, R.id.mine_collect, R.id.mine_msg,
                R.id.mine_setting, R.id.mine_feedback, R.id.mine_qsn, R.id.mine_load_num};
        for (int id : entries) {
            // The fragment itself is the listener, so all taps on these entries go through onClick
            // below.
            bindView(id).setOnClickListener(this);
        }
    }

    @Override
    protected void onLoadData2Remote() {
        // Loaded in onResume, which follows and comes again whenever the tab is back in view.
    }

    @Override
    public void onResume() {
        super.onResume();
        showProfile();
        boolean login = PrefUtilsData.getIsLogin();
        // A guest has no account name, so the notice request uses the name saved under
        // Sp_Ls_Name/Ls_Name, which is an empty string when nothing was saved.
        String name = login ? PrefUtilsData.getUser()
                : activity.getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE).getString("Ls_Name", "");
        // The notice and VIP requests run on every resume, for guests and signed-in users alike.
        mPresenter.getListData(name, "0", "20");
        mPresenter.isVip();
        // Only a signed-in user downloads, so only they have a download count and a profile to load.
        if (login) {
            mPresenter.getUserInfo(PrefUtilsData.getUser(), PrefUtilsData.getThirdId(), "");
            mPresenter.getLoadNum();
        } else {
            // Hidden again on each guest resume, so a count from an earlier signed-in session does
            // not stay on screen after sign-out.
            mine_load_num.setVisibility(View.GONE);
        }
    }

    private void showProfile() {
        if (PrefUtilsData.getIsLogin()) {
            String nickName = PrefUtilsData.getNickName();
            // An empty or null nickname falls back to the account name.
            mine_name.setText(TextUtils.isEmpty(nickName) ? PrefUtilsData.getUser() : nickName);
            String photo = PrefUtilsData.getPhotoMiddle();
            // With no stored photo the avatar is left as it was, so an earlier image stays in
            // place; only the guest branch resets it to the default head.
            if (!TextUtils.isEmpty(photo)) {
                Glide.with(this).load(photo).into(mine_avatar);
            }
        } else {
            mine_name.setText("点击登录");
            mine_avatar.setImageResource(R.drawable.img_mine_head);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Stays null for any id not listed below, so such a click starts nothing.
        Class<?> screen = null;
        if (id == R.id.mine_head) {
            // The header opens the profile for a signed-in user and the login screen for a guest.
            screen = PrefUtilsData.getIsLogin() ? PersonalDataActivity.class : AccountLoginActivity.class;
        } else if (id == R.id.mine_vip) {
            screen = MemberCenterActivity.class;
        } else if (id == R.id.mine_wallet) {
            screen = AnchorWalletActivity.class;
        } else if (id == R.id.mine_collect) {
            screen = CollectionActivity2.class;
        } else if (id == R.id.mine_msg) {
            screen = SystemNotificationActivity.class;
        } else if (id == R.id.mine_setting) {
            screen = MoreSettingsActivity.class;
        } else if (id == R.id.mine_feedback) {
            screen = FeedbackActivity.class;
        } else if (id == R.id.mine_qsn) {
            screen = QsnActivity.class;
        } else if (id == R.id.mine_load_num) {
            screen = ShareLoadNumActivity.class;
        }
        if (screen != null) {
            startActivity(new Intent(activity, screen));
        }
    }

    @Override
    public void getLoadSuc(boolean isRed) {
        // GONE rather than INVISIBLE, so the hidden dot takes no room in the layout.
        mine_msg_red.setVisibility(isRed ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getAddDataSuc() {
        // Repaints the header from PrefUtilsData once the presenter reports that the profile load
        // succeeded.
        showProfile();
    }

    @Override
    public void noNet() {
    }

    @Override
    public void getLoadNumSuc(DownLoadNumBean bean) {
        // The remaining count is placed between the fixed prefix and suffix as received, and the
        // view shows only once a count has arrived.
        mine_load_num.setText("今日可下载：" + bean.getSurplusnum() + "集");
        mine_load_num.setVisibility(View.VISIBLE);
    }

    @Override
    public void isVipSuc(IsVipBean.DataBean data) {
        // Only the exact string "true" counts as VIP; null data or any other value shows the
        // not-a-member text. The expiry time is inserted as received, without formatting.
        if (data != null && "true".equals(data.getIsvip())) {
            mine_vip_state.setText("会员 " + data.getExpire_time() + " 到期");
        } else {
            mine_vip_state.setText("未开通会员");
        }
    }
}
