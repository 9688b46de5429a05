/*
 * Builds the user's "mine" page from cached values and from an unread-message count loaded by the
 * view model. initUserData sets ad-entry visibility, profile text, avatar, VIP text and the
 * recharge blocks; it runs from initData and again when a "token-Success" event arrives.
 * GetAllMessageNum runs on lazy init and on each "Message" event, and its result comes back
 * through messageLivedata, which initListener observes to update the badge. ProxyClick is bound to
 * the layout as its click target, and each of its handlers opens one screen, with some first
 * checking for login.
 */
package com.gw.listen.free.ui.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.gw.listen.free.base.BaseFragment
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.databinding.FragmentMineBinding
import com.gw.listen.free.log.PageEvent
import com.gw.listen.free.ui.mine.viewmodel.MineViewModel
import com.gw.listen.free.utils.AppOpenHelper
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.DateUtil
import com.gw.listen.free.utils.DialogUtils
import com.gw.listen.free.utils.GlideUtil
import com.gw.listen.free.utils.HttpUtils
import com.lib.common.util.LogUtils

import org.greenrobot.eventbus.EventBus

import unnamed.MessageAllBean

class MineFragment : BaseFragment<MineViewModel, FragmentMineBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()

        // The questionnaire dialog shows only when AppOpenHelper reports the first open today and
        // the cached flag is false. The open date is saved before the dialog appears, and its
        // click listener opens QsnActivity.
        var isqsn = CacheUtil.getQsn()
        if (AppOpenHelper.isFirstOpenToday(mContext) && !isqsn) {
            AppOpenHelper.saveFirstOpenDate(mContext)
            DialogUtils.showqsnDialog(mContext, { v: View ->
                startActivity(Intent(mContext, QsnActivity::class.java))
            }, false)
        }
    }

    override fun judgeLazyInit() {
        super.judgeLazyInit()
        // This only sends the request; the count reaches the badge later through the
        // messageLivedata observer in initListener.
        mViewModel.GetAllMessageNum()
    }

    override fun initData() {
        initUserData()
    }

    override fun initListener() {
        mViewModel.messageLivedata.observe(this) {
            // Only a response with code 200 changes the badge. Any other code, and the empty error
            // callback, leave it as it was.
            HttpUtils.parseState(it!!, { mConfigSuc: MessageAllBean ->
                if (mConfigSuc.code == 200) {
                    mDatabind.numMessage.text = "${mConfigSuc.data.allmessage}"
                    // A count of 0 hides the badge, while a count such as 3 shows "3".
                    if (mConfigSuc.data.allmessage == 0) {
                        mDatabind.numMessage.visibility = View.GONE
                    } else {
                        mDatabind.numMessage.visibility = View.VISIBLE
                    }
                }
            }, {

            })
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getViewBinding(): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater)
    }

    override fun onEventBusMainThread(event: EventBusBean?) {
        // The String?.equals extension returns false on a null action, so a null event triggers
        // neither branch. The two checks are independent, so an event runs at most one of them.
        if (event?.action.equals("token-Success")) {
            initUserData()
        }
        if (event?.action.equals("Message")) {
            mViewModel.GetAllMessageNum()
        }
    }

    fun initUserData() {
        var adConfg = CacheUtil.getAdConfg()

        // Outcome: the ad entry is hidden when the config, its data or its reward is missing, or
        // when reward.switch is 0. Any other value, including a null switch, shows it.
        if (null == adConfg || null == adConfg!!.data || null == adConfg!!.data!!.reward) {
            mDatabind.adContent.visibility = View.GONE
        } else {
            if (null != adConfg!!.data) {
                var reward = adConfg!!.data!!.reward
                if (null != reward) {
                    if (null != reward!!.switch) {
                        if (reward!!.switch == 0) {
                            mDatabind.adContent.visibility = View.GONE
                        } else {
                            mDatabind.adContent.visibility = View.VISIBLE
                        }
                    } else {
                        mDatabind.adContent.visibility = View.VISIBLE
                    }
                } else {
                    mDatabind.adContent.visibility = View.VISIBLE
                }
            } else {
                mDatabind.adContent.visibility = View.VISIBLE
            }
        }

        mDatabind.tvJianjie.text = CacheUtil.getUserBean()?.data?.userid
        mDatabind.tvNickname.text = CacheUtil.getUserBean()?.data?.user_nickname

        //获取vip
        val isvip = CacheUtil.isvip()
        var vip_endtime = CacheUtil.getVip_endtime()
        var navBean = CacheUtil.getNavBean()
        var vipTextBean = CacheUtil.getvip_textBean()
        // Only the value 1 counts as VIP, and every other value takes the non-VIP text.
        if (isvip == 1) {
            mDatabind.topup.text = "提前续费"

            mDatabind.vipLogo.visibility = View.VISIBLE

            // The stored end time is formatted by DateUtil.timestampToDate2 before it goes into
            // the expiry text.
            var times = DateUtil.timestampToDate2(vip_endtime)
            mDatabind.vipTips.text = "VIP会员 ${times}到期"
        } else {
            mDatabind.vipLogo.visibility = View.GONE
            mDatabind.vipTips.text = "您尚未开通VIP会员资格"
            mDatabind.topup.text = "立即开通"
        }

        // When no VIP text bean is cached, the subtitle keeps whatever text it already had.
        if (null != vipTextBean) {
            mDatabind.subtitle.text = vipTextBean.me_vip_text
        }

        GlideUtil.setHeadMedium(
            mDatabind.imageView,
            CacheUtil.getUserBean()?.data?.user_picture
        )

        LogUtils.errorInfo(">>>>>>>>>>>>>>>>vipStatus>$isvip,getRechargeSwitch=${CacheUtil.getRechargeSwitch()}")
        // This runs after the VIP text is set and decides which block is visible. A switch of 1
        // shows reVip and the VIP tips, and any other value shows reNovip and hides the tips
        // whatever the VIP state.
        if (CacheUtil.getRechargeSwitch() == 1) {
            mDatabind.reNovip.visibility = View.GONE
            mDatabind.reVip.visibility = View.VISIBLE
            mDatabind.vipTips.visibility = View.VISIBLE
        } else {
            mDatabind.reNovip.visibility = View.VISIBLE
            mDatabind.reVip.visibility = View.GONE

            mDatabind.vipTips.visibility = View.GONE
        }
    }

    /**
     * Assigned to mDatabind.click in initView, so the layout calls these methods.
     */
    inner class ProxyClick() {
        /**
         * This only does something when logged out, by opening login. When logged in it does
         * nothing.
         */
        fun ziliao() {
            if (!CacheUtil.isLogin()) {
                startActivity(Intent(mContext, LoginActivity::class.java))
            }
        }

        fun shop() {
            // The source tag built by PageEvent.filterStr travels to RechargeActivity as the
            // "page_fr" extra.
            var page_fr = PageEvent.filterStr("my", "list", "1")
            startActivity(Intent(activity, RechargeActivity::class.java).apply {
                putExtra(
                    "page_fr",
                    page_fr
                )
            })
        }

        fun zuijinshouting() {
            startActivity(Intent(activity, RecentlyReadActivity::class.java))
        }

        fun shoucang() {
            startActivity(Intent(activity, FavoriteRootActivity::class.java))
        }

        fun message() {
            startActivity(Intent(activity, MessageListActivity::class.java))
        }

        // 广告中心
        fun adCenter() {
            startActivity(Intent(activity, RewardAdActivity::class.java))
            // The event is posted right after the start request, with an empty payload.
            EventBus.getDefault()
                .post(EventBusBean("AddListenNovelHistory", ""))
        }

        //我的钱包
        fun wallect() {
            // The wallet and the transaction record both require login. The early return keeps a
            // logged-out user from reaching the target screen.
            if (!CacheUtil.isLogin()) {
                startActivity(Intent(mContext, LoginActivity::class.java))
                return
            }
            startActivity(Intent(activity, MyWalletActivity::class.java))
        }

        //交易记录
        fun tranrecord() {
            if (!CacheUtil.isLogin()) {
                startActivity(Intent(mContext, LoginActivity::class.java))
                return
            }
            startActivity(Intent(activity, TransactionRecordActivity::class.java))
        }

        //消息设置
        fun setMessage() {
            startActivity(Intent(activity, MessageActivity::class.java))
        }

        //关于我们
        fun aboutUs() {
            startActivity(Intent(activity, AboutActivity::class.java))
        }

        //设置
        fun setting() {
            startActivity(Intent(activity, SettingsActivity::class.java))
        }

        //意见反馈
        fun setFeedbank() {
            startActivity(Intent(activity, FeedbackActivity::class.java))
        }

        fun copyId() {
            val manager =
                activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the cached user id as plain text under the clip label "label", then confirms
            // with a short toast.
            manager.setPrimaryClip(ClipData.newPlainText("label", CacheUtil.getUserid()))
            Toast.makeText(context, "已复制到剪贴板!", Toast.LENGTH_SHORT).show()
        }
    }

    override fun createObserver() {

    }

    override fun lazyInit() {
    }
}
