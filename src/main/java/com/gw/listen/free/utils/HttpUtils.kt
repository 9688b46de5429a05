/*
 * Runs network calls as coroutines in this object's own view-model scope and hands back each
 * outcome in one of three ways: to LiveData state holders, to success and error callbacks, or as
 * string-tagged EventBus posts. The ad, token and config helpers send request maps built from
 * device and app values, store successful fields through CacheUtil, and post success or failure
 * events. A 402 code from AdStat, AdConfig or GetConf starts a fresh getToken login. getToken can
 * also chain straight into getAdConfigData.
 */
package com.gw.listen.free.utils

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gw.listen.free.AppApplication
import com.gw.listen.free.base.BaseRootViewModel
import com.gw.listen.free.base.net.requestAddress
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.beans.LoginBean
import com.gw.listen.free.beans.SetUserAdBean1
import com.gw.listen.free.beans.TimeBean1Video
import com.gw.listen.free.utils.toast.AppToastUtils
import com.lib.common.base.viewmodel.BaseViewModel
import com.lib.common.network.exception.AppException
import com.lib.common.network.exception.ExceptionHandle
import com.lib.common.state.ResultState
import com.lib.common.state.ResultStateParams
import com.lib.common.state.paresException
import com.lib.common.state.paresException1
import com.lib.common.state.paresResult
import com.lib.common.state.paresResult1
import com.lib.common.util.LogUtils
import java.util.TreeMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Extending BaseRootViewModel gives this singleton its own viewModelScope, so requestNoCheck can
 * be called here without a screen's view model.
 */
object HttpUtils : BaseRootViewModel() {

    /**
     * Dispatches a finished state to the matching callback. Any state other than Success or Error
     * runs nothing, and an Error with onError left null is dropped.
     */
    fun <T> parseState(
        resultState: ResultState<T>,
        onSuccess: (T) -> Unit,
        onError: ((AppException) -> Unit)? = null,
    ) {
        when (resultState) {
            is ResultState.Success -> onSuccess(resultState.data)
            is ResultState.Error -> onError?.invoke(resultState.error)
        }
    }

    /**
     * additionalData is passed through to paresResult1 alongside the result, so observers of the
     * ResultStateParams holder receive it with the data.
     */
    fun <T> BaseViewModel.request(
        block: suspend () -> T,
        resultState: MutableLiveData<ResultStateParams<T>>,
        additionalData: Any? = null
    ): Job {
        return viewModelScope.launch {
            // runCatching turns any throw from block into the onFailure branch, so the launched
            // Job completes rather than failing.
            runCatching {
                block()
            }.onSuccess {
                paresResult1(resultState, it, additionalData)
            }.onFailure {
                LogUtils.errorInfo("请求>>>>>>>>>>>>>>error> ${it.message}")
                paresException1(resultState, it)
            }
        }
    }

    /**
     * Same flow as the overload above, but for a plain ResultState holder with no extra data.
     */
    fun <T> BaseViewModel.request(
        block: suspend () -> T,
        resultState: MutableLiveData<ResultState<T>>
    ): Job {
        return viewModelScope.launch {
            runCatching {
                block()
            }.onSuccess {
                paresResult(resultState, it)
            }.onFailure {
                LogUtils.errorInfo("请求>>>>>>>>>>>>>>error> ${it.message}")
                paresException(resultState, it)
            }
        }
    }

    /** The form the view models call: HttpUtils.request(this, { ... }, liveData). */
    @JvmName("requestFor")
    fun <T> request(
        viewModel: BaseViewModel,
        block: suspend () -> T,
        resultState: MutableLiveData<ResultState<T>>
    ): Job = viewModel.request(block, resultState)

    /**
     * Both explicit-receiver forms carry JVM names because each would otherwise compile to the
     * same JVM signature as the matching extension overload above.
     */
    @JvmName("requestForParams")
    fun <T> request(
        viewModel: BaseViewModel,
        block: suspend () -> T,
        resultState: MutableLiveData<ResultStateParams<T>>,
        additionalData: Any?
    ): Job = viewModel.request(block, resultState, additionalData)

    ////直接返回
    fun <T> BaseViewModel.requestNoCheck(
        block: suspend () -> T,
        success: (T) -> Unit,
        error: (AppException) -> Unit = {}
    ): Job {
        // The result is passed straight to success and is never checked or stored in LiveData; the
        // caller inspects code and data.
        return viewModelScope.launch {
            runCatching {
                block()
            }.onSuccess {
                success(it)
            }.onFailure {
                LogUtils.errorInfo("请求>>>>>>>>>>>>>>error> ${it.message}")
                // The raw Throwable is converted to an AppException before the error callback sees
                // it.
                error(ExceptionHandle.handleException(it))
            }
        }
    }


    @JvmStatic
    fun addAdvertisement(bean: Map<String, String>) {
        // Only code 402 is acted on, by starting a new login. Every other code and any failure are
        // ignored.
        requestNoCheck({ requestAddress.AdStat(bean) }, {
            if (it.code == 402) {
                getToken(AppApplication.instance.getApplicationContext())
            }
        }, {
        })
    }

    @JvmStatic
    fun UserSetAd(bean: Map<String, String>) {
        requestNoCheck({ requestAddress.UserSetAd(bean) }, {
            if (it.code == 200){
                // The fields are copied into a SetUserAdBean1 so subscribers to "play_UserSetAd"
                // receive that type, not the raw response.
                val item= SetUserAdBean1(   it.data?.remain_time,
                    it.data?.text,
                    it.data?.increase_time,
                    it.data?.status,
                    it.data?.ad_status)
                EventBus.getDefault().post(EventBusBean("play_UserSetAd", item))
            }else{
                // A non-200 code and a thrown failure post the same failure event with an empty
                // bean, so subscribers cannot tell them apart.
                EventBus.getDefault().post(EventBusBean("play_UserSetAd_faild", EventBusBean("","")))
            }
                   }, {
            EventBus.getDefault().post(EventBusBean("play_UserSetAd_faild", EventBusBean("","")))
        })
    }

    @JvmStatic
    fun SetUserTvAd(bean: Map<String, String>) {
        requestNoCheck({ requestAddress.SetUserTvAd(bean) }, {
            if(it.code==200){
                // Same pattern as UserSetAd: on 200, status, text, ad_status and tv_series_list go
                // out under "play_SetUserTvAd", and otherwise the failure tag is posted.
                val item= TimeBean1Video(it.data?.status,it.data?.text,it.data?.ad_status,it.data?.tv_series_list)
                EventBus.getDefault().post(EventBusBean("play_SetUserTvAd", item))
            }else{
                EventBus.getDefault().post(EventBusBean("play_SetUserTvAd_faild",EventBusBean("","")))
            }
        }, {
            EventBus.getDefault().post(EventBusBean("play_SetUserTvAd_faild",EventBusBean("","")))
        })
    }

    /**
     * Shorthand for a login that skips the ad-config step and posts "token-Success" on code 200.
     */
    @JvmStatic
    fun getToken(context: Context) {
        getToken(context, false, false)
    }

    @JvmStatic
    fun getToken(context: Context, getAdConfg: Boolean,updataUi:Boolean) {
        val app = AppApplication.instance
        val applicationContext = app.getApplicationContext()
        // Everything below runs inside the OAID callback, so the login request starts only once
        // that callback fires. The OAID value is only logged here.
        AppUtils.getOAID(applicationContext){
            LogUtils.debugInfo("UMConfigure", "onGetOaid:>>>>>>>> $it")
            var imei = AppUtils.getIMEI()
            var androidid = AppUtils.getAndroidId()
            val mac = AppUtils.getMac()

            val paramsMap = getCommonParams()
            val head = putSign(paramsMap)

            if (imei != null && !StringUtils.isEmpty(imei)) {
                head.put("dv_imei", imei)
            }
            // The MAC is added only when it is non-empty and differs from that fixed address
            // string.
            if (mac != null && !StringUtils.isEmpty(mac) && ("02:00:00:00:00:00" != mac)) {
                head.put("dv_mac", mac)
            }
            if (androidid != null && !StringUtils.isEmpty(androidid)) {
                head.put("dv_androidid", androidid)
            }

            // The map is round-tripped through JSON so Gson fills LoginBean's fields from matching
            // keys. Gson skips keys that match no field.
            val bean = GsonUtils.fromJson<LoginBean>(GsonUtils.toJson(head), LoginBean::class.java)
            // The cache changes only on code 200. Any other code, and a thrown failure, post
            // "token-faild".
            requestNoCheck({ requestAddress.LoginInfo(bean) }, {
                if (it.code == 200) {
                    // Each field is cached only when present, so a null in the response leaves the
                    // earlier cached value in place.
                    it.data?.userid?.let { CacheUtil.setUserId(it) }
                    it.data?.user_nickname?.let { it1 -> CacheUtil.setNickName(it1) }
                    it.data?.token?.let { token-> CacheUtil.setToken(token) }
                    it.data?.login_status?.let { it1 -> CacheUtil.setloginStatus(it1) }
                    it.data?.is_vip?.let { it1 -> CacheUtil.setvip(it1) }
                    it.data?.vip_endtime?.let { it1 -> CacheUtil.setVip_endtime(it1) }

                    val jsonstr = GsonUtils.toJson(it)
                    CacheUtil.setUserJson(jsonstr)

                    // Example: getToken(ctx, true, true) on 200 calls getAdConfigData(ctx, true),
                    // which posts "token-ad-Success" on its own 200. With updataUi false, a
                    // successful ad config posts nothing.
                    if (getAdConfg) {
                        getAdConfigData(context, updataUi)
                    } else {
                        EventBus.getDefault().post(EventBusBean("token-Success", ""))
                    }
                } else {
                    EventBus.getDefault().post(EventBusBean("token-faild", ""))
                }
            }, {
                // A thrown failure shows this toast whatever the actual cause.
                AppToastUtils.show("服务器错误404");
                EventBus.getDefault().post(EventBusBean("token-faild", ""))
            })


        }

    }

    fun getAdConfigData(context: Context, updataUi: Boolean) {
        // The signed common params are sent as the request body as they are, with no conversion to
        // a bean.
        val head = putSign(getCommonParams(context))
        val bean = head
        requestNoCheck(
            { requestAddress.AdConfig(bean) },
            {
                // On 402, getToken(context) runs with both flags false. It posts "token-Success"
                // and does not fetch the ad config again.
                if (it.code == 200) {
                    val jsonstr = GsonUtils.toJson(it)
                    CacheUtil.setAdConfgJson(jsonstr)
                    if (updataUi) {
                        EventBus.getDefault().post(EventBusBean("token-ad-Success", ""))
                    }
                } else if (it.code == 402) {
                    //此code状态下需再次请求token
                    getToken(context)
                } else {
                    EventBus.getDefault().post(EventBusBean("token-ad-faild", ""))
                }
            },
            {
                EventBus.getDefault().post(EventBusBean("token-ad-faild", ""))
            })
    }

    fun GetConf(context: Context, ) {
        // A TreeMap keeps keys in sorted string order, so after the put below the order is
        // channel, nt, platform, ver.
        var head = TreeMap<String,String>(
            mapOf(
                "ver" to AppUtils.getVersionName(context),
                "nt" to DateUtil.getCishi().toString(),
                "channel" to AppUtils.getChannelCode(context)))
        run {
            head.put("platform", "android");
        }
        // putSign returns the map that is sent, and head is reassigned to it.
        head = putSign(head)
        val bean = head
        requestNoCheck({ requestAddress.GetConf(bean) }, {
            if (it.code == 200) {
                it.agreement_url?.user?.let { it1 -> CacheUtil.setYongHuXy(it1) }
                it.agreement_url?.privacy?.let { it1 -> CacheUtil.setYSzcXy(it1) }
                it.agreement_url?.children?.let { it1 -> CacheUtil.setQsnXy(it1) }

                it.android_rule?.let {
                    CacheUtil.setandroid_rule(it)
                }
                it.person_checklist?.let {
                    CacheUtil.setperson_checklist(it)
                }
                it.thirdparty_checklist?.let {
                    CacheUtil.setthirdparty_checklist(it)
                }
                it.vip_agreement?.let {
                    CacheUtil.setvip_agreement(it)
                }
                it.vip_text?.let {
                    CacheUtil.setvip_text(GsonUtils.toJson(it))
                }
                // Written with no null guard, unlike the optional fields above.
                CacheUtil.setRechargeSwitch(it.app_pay_status)
                it.tab_list?.let {
                    CacheUtil.setTabTitleList(GsonUtils.toJson(it))
                }


                // The whole response is cached as the nav JSON, and channel_list is also cached on
                // its own.
                CacheUtil.setNavJson(GsonUtils.toJson(it))
                CacheUtil.setChannaleNavJson(GsonUtils.toJson(it.channel_list))
                EventBus.getDefault().post(EventBusBean("getConf-Success", ""))
            }else if(it.code == 402){
                // A 402 starts a new login but still posts "getConf-Faild". GetConf itself is not
                // retried here.
                getToken(context)
                EventBus.getDefault().post(EventBusBean("getConf-Faild",""))
                LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>>>>GetConf=失败")
            }else{
                EventBus.getDefault().post(EventBusBean("getConf-Faild",""))
                LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>>>>GetConf=失败")
            }
        }, {
            // Thrown failures post the same "getConf-Faild" tag as non-200 codes and differ only
            // in this log text.
            LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>>>>GetConf=1失败")
            EventBus.getDefault().post(EventBusBean("getConf-Faild",""))
        })
    }

}
