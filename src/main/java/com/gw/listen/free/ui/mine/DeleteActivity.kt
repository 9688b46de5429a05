/*
 * Lets the user cancel their account. The submit button stays inert until the agreement toggle is
 * on; it then shows a loading state and calls the view model's Logoff. The observer on Logoff
 * closes the loading state. On a 200 response with a non-empty token, it stores the returned user
 * fields and the full response JSON in CacheUtil, posts a token-Success event on the default
 * EventBus, and closes the screen. A failed request shows its error message in a toast.
 */
package com.gw.listen.free.ui.mine

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer

import com.gw.listen.free.R
import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.databinding.ActivityDeleteBinding
import com.gw.listen.free.ui.mine.viewmodel.SettingViewModel
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.GsonUtils
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.toast.AppToastUtils

import org.greenrobot.eventbus.EventBus

class DeleteActivity : BaseActivity<SettingViewModel, ActivityDeleteBinding>() {

    /**
     * Whether the agreement toggle is on; selectAgree flips it and submitBtn checks it.
     */
    var agreee = false

    override fun getViewBinding(): ActivityDeleteBinding {

        return ActivityDeleteBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {


        val toolbar = getToolbar()
        toolbar!!.setLeftTv("注销账号", null)
        setToolBarVisible(true)
        getToolbar()?.setBackgroundColor(Color.WHITE)
        val context = this@DeleteActivity
        // The toolbar's left image closes this screen.
        this@DeleteActivity.getToolbar()!!.getLeftImgView().setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                context.finish()
            }
        })


        setLanguageTheme()


    }

    fun setLanguageTheme() {
    }

    override fun initListener() {

        val context = this@DeleteActivity

        mDatabind.selectAgree.setOnClickListener {

            // Drawables are chosen from the value before the flip, so when it was true both switch
            // to the unselected look and agreee then becomes false.
            if (agreee) {
                mDatabind.agreeIv.background =
                    resources.getDrawable(R.drawable.ic_delete_unselect)
                mDatabind.submitBtn.background =
                    resources.getDrawable(R.drawable.shap_unselect_button)
            } else {
                mDatabind.agreeIv.background =
                    resources.getDrawable(R.drawable.ic_delete_select)
                mDatabind.submitBtn.background =
                    resources.getDrawable(R.drawable.shap_select_button)
            }
            agreee = !agreee
        }



        mDatabind.submitBtn.setOnClickListener {
            // Taps before agreeing are ignored without any feedback.
            if (!agreee) {
                return@setOnClickListener
            }

            // The loading state started here is closed by dimiss in both observer branches.
            context.showLoading()
            mViewModel.Logoff()
        }


    }

    override fun createObserver() {
        val context = this

        mViewModel.Logoff.observe(context, Observer {
            HttpUtils.parseState(it, {
                context.dimiss()


                // A response with any other code only closes the loading state and leaves the
                // screen open.
                if (it.code == 200) {
                    val token = it.data?.token
                    // A missing or empty token shows a toast and keeps the screen open, and
                    // nothing is cached.
                    if (token == null || token.isEmpty()) {
                        AppToastUtils.show("服务器404")
                        return@parseState
                    }

                    it.data?.userid?.let { it1 ->
                        CacheUtil.setUserId(
                            it1
                        )
                    }
                    it.data?.user_nickname?.let { it1 ->
                        CacheUtil.setNickName(
                            it1
                        )
                    }
                    it.data?.token?.let { it1 -> CacheUtil.setToken(it1) }
                    it.data?.login_status?.let { it1 ->
                        CacheUtil.setloginStatus(
                            it1.toInt()
                        )
                    }
                    it.data?.is_vip?.let { it1 -> CacheUtil.setvip(it1.toInt()) }
                    // vip_endtime is passed as is, while the fields above are written only when
                    // non-null.
                    it.data?.let { it1 -> CacheUtil.setVip_endtime(it1.vip_endtime) }

                    // The whole response, not just its data, is serialized and cached.
                    val json = GsonUtils.toJson(it)
                    CacheUtil.setUserJson(json)


                    // Posted after the cache is updated, so a subscriber that reads CacheUtil on
                    // this event sees the new values.
                    EventBus.getDefault().post(EventBusBean("token-Success", ""))

                    context.finish()
                }
            }, {
                Toast.makeText(context, it.errorMsg, Toast.LENGTH_SHORT).show()

                context.dimiss()


            })
        })

    }

    override fun initData() {

    }


}
