/*
 * Implements a login screen that offers phone-number login with an SMS code and WeChat login, both
 * gated on the agreement checkbox held in mFlag. Listeners set up in initListener validate input,
 * show the loading dialog and call LoginViewModel. Results come back through three LiveData
 * streams observed in createObserver, and each branch there dismisses the loading dialog. A
 * successful code send starts a 60-second countdown that disables the resend control; a successful
 * login caches the user fields, posts a token-Success EventBus event and finishes the activity.
 */
package com.gw.listen.free.ui.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.gw.listen.free.AppApplication
import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.databinding.ActivityLoginBinding
import com.gw.listen.free.ui.mine.viewmodel.LoginViewModel
import com.gw.listen.free.utils.AppUtils
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.GsonUtils
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.StringUtils
import com.gw.listen.free.utils.WeChatLoginManager
import com.gw.listen.free.utils.app.UIUtils
import com.gw.listen.free.utils.toast.AppToastUtils
import com.lib.common.util.LogUtils

import org.greenrobot.eventbus.EventBus

class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {
    /**
     * Null until the first successful code send; it holds the running timer so that finish and
     * onDestroy can cancel it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Agreement consent flag. The login button and WeChat login refuse to proceed while it is
     * false, but the get-code control does not check it.
     */
    private var mFlag = false

    override fun getViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(inflater)
    }

    override fun initData() {
        setupAgreementsText()
    }

    fun jyfk() {
        // Opens PrivacyPolicyActivity with type "2", the same extra that the user-agreement span
        // in setupAgreementsText sends.
        val intent = Intent(this, PrivacyPolicyActivity::class.java)
        intent.putExtra("type", "2")
        startActivity(intent)
    }

    fun yhxy() {
        // Opens PrivacyPolicyActivity with type "1", matching the extra that the privacy span
        // sends.
        val intent = Intent(this, PrivacyPolicyActivity::class.java).putExtra("type", "1")
        startActivity(intent)
    }

    override fun initListener() {
        // Each click flips mFlag and then forces the checkbox to match it, so mFlag, not the
        // widget's own toggle, decides the checked state.
        mDatabind.totalCheck.setOnClickListener {
            mFlag = !mFlag
            mDatabind.totalCheck.isChecked = mFlag
        }
        mDatabind.ivLefta.setOnClickListener { finish() }
        mDatabind.loginBtn.setOnClickListener {
            // Checks run in order and stop at the first failure: consent, empty phone, phone
            // format via AppUtils.checkMobile, then empty code. Only after all of them pass is the
            // loading dialog shown.
            if (!mFlag) {
                AppToastUtils.show("请先同意隐私政策和用户协议", 0)
                return@setOnClickListener
            }
            if (mDatabind.etPhoneNumber.text.isEmpty()) {
                AppToastUtils.show("请输入手机号", 0)
                return@setOnClickListener
            }
            if (!AppUtils.checkMobile(mDatabind.etPhoneNumber.text.toString())) {
                AppToastUtils.show("请输入正确手机号", 0)
                return@setOnClickListener
            }
            if (mDatabind.verificationCode.text.isEmpty()) {
                AppToastUtils.show("请输入密码", 0)
                return@setOnClickListener
            }
            //登陆接口
            showLoading()
            // The result arrives asynchronously on sendSMSLiveDataLogin, whose observer dismisses
            // the loading dialog.
            mViewModel.loginSMS(mDatabind.etPhoneNumber.text.toString(), mDatabind.verificationCode.text.toString())
        }
        mDatabind.tvGetCode.setOnClickListener {
            //获取验证码
            if (!AppUtils.checkMobile(mDatabind.etPhoneNumber.text.toString())) {
                AppToastUtils.show("请输入正确手机号", 0)
                return@setOnClickListener
            }
            showLoading()
            // On a 200 reply, the sendEMSLiveData observer starts the countdown, which disables
            // this control until it ends.
            mViewModel.sendEMS(mDatabind.etPhoneNumber.text.toString())
        }
        mDatabind.ivWechatLogin.setOnClickListener {
            if (!mFlag) {
                AppToastUtils.show("请先同意隐私政策和用户协议", 0)
                return@setOnClickListener
            }

            if (!WeChatLoginManager.isWeChatInstalled()) {
                AppToastUtils.show("请安装微信后重试")
                return@setOnClickListener
            }

            // Loading is shown before handing off to WeChatLoginManager. onFailure and onCancel
            // dismiss it; on success it stays up until the LoginWxLivedata observer handles the
            // server reply.
            showLoading()
            WeChatLoginManager.requestLogin(callback = object : WeChatLoginManager.WxLoginCallback {
                override fun onSuccess(code: String) {
                    LogUtils.errorInfo(">>>>>>>$code")
                    if (StringUtils.isEmpty(code)) {
                        return
                    }
                    // Exchanges the WeChat authorization code with the server through the view
                    // model, then hides the keyboard using the window's token.
                    mViewModel.WxLogin(code)

                    (getSystemService(Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager)?.hideSoftInputFromWindow(
                        window.decorView.windowToken, 0
                    )
                }

                override fun onFailure(errorCode: Int, errorMsg: String) {
                    dimiss()
                    LogUtils.errorInfo(">>>>>>>$errorCode, $errorMsg")
                }

                override fun onCancel() {
                    LogUtils.errorInfo(">>>>>>>取消")
                    dimiss()
                }
            })

        }
        mDatabind.ivWeiboLogin.setOnClickListener {
        }
    }

    /**
     * Hides the keyboard and stops the countdown whenever the activity closes, including after a
     * successful login.
     */
    override fun finish() {
        super.finish()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager)?.hideSoftInputFromWindow(
            window.decorView.windowToken, 0
        )

        countDownTimer?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled here as well, so the timer stops when the activity is destroyed without finish
        // being called; cancelling an already cancelled timer is harmless.
        countDownTimer?.cancel()
    }


    /***
     * 开始倒计时
     * 1、设置按钮禁用
     * 2、每秒更新剩余时间显示
     * 3、倒计时结束时启用按钮
     * 4、使用简单的颜色和状态变化提供用户反馈
     */
    fun startCountdown() {
        // 设置按钮为不可用，并设置颜色为较浅的颜色表示不可点击
        mDatabind.tvGetCode.setEnabled(false)
        mDatabind.tvGetCode.setTextColor(Color.parseColor("#999999"))

        // The timer runs for 60000 ms with a 1000 ms interval, so onTick fires about once a
        // second. Its integer division truncates, so a tick with 59400 ms left shows 59s.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            /***
             * 每秒执行的回调方法
             * @param millisUntilFinished 剩余的毫秒数
             * @return Unit 无返回值
             */
            override fun onTick(millisUntilFinished: Long) {
                // 将毫秒转换为秒
                val secondsRemaining = millisUntilFinished / 1000
                // 更新按钮文本，显示剩余秒数
                mDatabind.tvGetCode.setText(secondsRemaining.toString() + "s后重新获取")
            }

            // Re-enables the control so another code can be requested; startCountdown runs only
            // after a successful send.
            override fun onFinish() {
                // 倒计时结束后，重新启用按钮
                mDatabind.tvGetCode.setEnabled(true)
                // 恢复按钮文本
                mDatabind.tvGetCode.setText("重新获取")
                // 可以恢复按钮原来的颜色
                mDatabind.tvGetCode.setTextColor(Color.parseColor("#B9591D"))
            }
        }.start()
    }

    /***
     * 设置用户协议和隐私政策的文字内容
     * 这个方法会创建一个带有可点击链接的SpannableString，展示用户协议和隐私政策的文本，
     * 并进行点击事件处理，允许用户跳转到相应的文档页面。
     */
    private fun setupAgreementsText() {
        // The span offsets come from this string. The 12 characters before the first bracket put
        // 《用户协议》 at start 12, end 18, and 《隐私协议》 at start 19, end 25, with brackets included.
        val fullText = "登录即代表您已阅读并同意《用户协议》与《隐私协议》"
        val spannableString = SpannableString(fullText)

        // 用户协议点击事件
        val userAgreementClickableSpan = object : ClickableSpan() {
            /***
             * 点击事件的实现方法
             * 当用户点击“用户协议”时调用，跳转到隐私政策页面并传递"用户协议"类型。
             * @param widget 点击的控件视图（即TextView）
             * @return Unit 无返回值
             */
            override fun onClick(widget: View) {
                // 跳转到用户协议页面
                val intent = Intent(this@LoginActivity, PrivacyPolicyActivity::class.java)
                intent.putExtra("type", "2") // 传递类型为用户协议
                startActivity(intent)
            }

            /***
             * 更新文本显示时的状态（颜色和下划线）
             * @param ds 绘制文本的 TextPaint 对象
             * @return Unit 无返回值
             */
            override fun updateDrawState(ds: TextPaint) {
                // super applies the default link color and underline first, so the two assignments
                // after it override them.
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#FF6A00")  // 设置文本颜色为橙色
                ds.isUnderlineText = false  // 隐藏下划线
            }
        }

        // 隐私政策点击事件
        val privacyPolicyClickableSpan = object : ClickableSpan() {
            /***
             * 点击事件的实现方法
             * 当用户点击“隐私政策”时调用，跳转到隐私政策页面并传递"隐私政策"类型。
             * @param widget 点击的控件视图（即TextView）
             * @return Unit 无返回值
             */
            override fun onClick(widget: View) {
                // 跳转到隐私政策页面
                val intent = Intent(this@LoginActivity, PrivacyPolicyActivity::class.java)

                intent.putExtra("type", "1") // 传递类型为隐私政策
                startActivity(intent)
            }

            /***
             * 更新文本显示时的状态（颜色和下划线）
             * @param ds 绘制文本的 TextPaint 对象
             * @return Unit 无返回值
             */
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#FF6A00")  // 设置文本颜色为橙色
                ds.isUnderlineText = false  // 隐藏下划线
            }
        }

        // 设置用户协议和隐私政策的点击事件
        val userAgreementStart = fullText.indexOf("《用户协议》")
        // indexOf returns the first match. If the label were removed from fullText it would return
        // -1 and setSpan would throw. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
        // outside the span.
        val userAgreementEnd = userAgreementStart + "《用户协议》".length
        spannableString.setSpan(
            userAgreementClickableSpan,
            userAgreementStart,
            userAgreementEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Same offset calculation as above, searching for the second label.
        val privacyPolicyStart = fullText.indexOf("《隐私协议》")
        val privacyPolicyEnd = privacyPolicyStart + "《隐私协议》".length
        spannableString.setSpan(
            privacyPolicyClickableSpan,
            privacyPolicyStart,
            privacyPolicyEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置文本内容并使其可点击
        mDatabind.tvAgreements.setText(spannableString)
        // Without LinkMovementMethod, the TextView would not pass touches to the ClickableSpans.
        mDatabind.tvAgreements.setMovementMethod(LinkMovementMethod.getInstance())
    }

    /***
     * 初始化视图
     * 设置界面及顶部间距、设置左侧按钮点击事件
     * @param savedInstanceState 保存的实例状态，通常用于恢复界面
     * @return Unit 无返回值
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 设置工具栏不可见
        setToolBarVisible(false)
        // 获取状态栏的高度
        val statusBarHeight = UIUtils.getStatusBarHeight(AppApplication.instance)
        // 获取 `ivLefta` 的布局参数，并设置顶部间距为状态栏高度
        val layoutParams = mDatabind.ivLefta.layoutParams as ConstraintLayout.LayoutParams
        // The params object is changed in place, pushing the back arrow below the status bar
        // because the toolbar is hidden. toInt drops any fractional part of the height.
        layoutParams.topMargin = statusBarHeight.toInt()


        // 设置工具栏左侧按钮的点击事件，点击时结束当前页面
        toolbar!!.getLeftImgView().setOnClickListener {
            // Reached only when the base class supplies a toolbar; the !! on the line above throws
            // if it is null.
            finish()  // 关闭当前页面
        }
    }


    fun onGoogleLogin() {
        signOut()
        showLoading()
    }


    /***
     * 创建观察者
     * 订阅后台返回的数据状态，处理解析后的数据及错误信息展示。
     * @return Unit 无返回值
     */
    override fun createObserver() {
        val sendEMSLiveData = mViewModel.sendEMSLiveData
        // HttpUtils.parseState hands a server reply, with code, msg and data, to the first lambda,
        // and a failure, with errorMsg, to the second.
        sendEMSLiveData.observe(this) { status ->
            HttpUtils.parseState(status, {
                dimiss()

                // Only code 200 starts the countdown. Any other code shows the server's msg and
                // leaves the get-code control enabled.
                if (it.code == 200) {
                    //更新界面 修改发送状态
                    startCountdown()
                    AppToastUtils.show("验证码已发送", 0)
                } else {
                    Toast.makeText(this@LoginActivity, it.msg, Toast.LENGTH_SHORT).show()
                }
            }, {
                Toast.makeText(this@LoginActivity, it.errorMsg, Toast.LENGTH_SHORT).show()
                dimiss()

            })
        }

        val sendSMSLiveDataLogin = mViewModel.sendSMSLiveDataLogin
        sendSMSLiveDataLogin.observe(this) { status ->
            HttpUtils.parseState(status, {
                if (it.code == 200) {
                    // Each field is written to CacheUtil only when it is non-null, so a reply
                    // without, for example, vip_endtime leaves that cache entry untouched by this
                    // call.
                    it.data?.apply {
                        userid?.apply { CacheUtil.setUserId(this) }
                        user_nickname?.apply { CacheUtil.setNickName(this) }
                        token?.apply { CacheUtil.setToken(this) }
                        login_status?.apply { CacheUtil.setloginStatus(this) }
                        is_vip?.apply { CacheUtil.setvip(this) }
                        vip_endtime?.apply { CacheUtil.setVip_endtime(this) }
                    }
                    // The whole response is serialized and stored, not only its data object.
                    CacheUtil.setUserJson(GsonUtils.toJson(it))
                    //发布事件
                    EventBus.getDefault().post(EventBusBean("token-Success", ""))
                    // The event is posted and the dialog dismissed before finish closes the
                    // screen.
                    dimiss()

                    finish()
                    AppToastUtils.show("登录成功", 0)
                } else {
                    dimiss()
                    Toast.makeText(this@LoginActivity, it.msg, Toast.LENGTH_SHORT).show()
                }
            }, {
                Toast.makeText(this@LoginActivity, it.errorMsg, Toast.LENGTH_SHORT).show()
                dimiss()
            })
        }
        // Handled the same way as the SMS login observer, but for replies to WxLogin.
        val loginWxLivedata = mViewModel.LoginWxLivedata
        loginWxLivedata.observe(this) { status ->
            HttpUtils.parseState(status, {
                if (it.code == 200) {
                    it.data?.apply {
                        userid?.apply { CacheUtil.setUserId(this) }
                        user_nickname?.apply { CacheUtil.setNickName(this) }
                        token?.apply { CacheUtil.setToken(this) }
                        login_status?.apply { CacheUtil.setloginStatus(this) }
                        is_vip?.apply { CacheUtil.setvip(this) }
                        vip_endtime?.apply { CacheUtil.setVip_endtime(this) }
                    }
                    CacheUtil.setUserJson(GsonUtils.toJson(it))
                    //发布事件
                    EventBus.getDefault().post(EventBusBean("token-Success", ""))
                    dimiss()

                    finish()
                    AppToastUtils.show("登录成功", 0)
                } else {
                    Toast.makeText(this@LoginActivity, it.msg, Toast.LENGTH_SHORT).show()
                    dimiss()
                }
            }, {
                Toast.makeText(this@LoginActivity, it.errorMsg, Toast.LENGTH_SHORT).show()
                dimiss()
            })
        }
    }

    override fun onEventBusMainThread(eventBean: EventBusBean?) {
        super.onEventBusMainThread(eventBean)
        // This activity posts token-Success itself after login, but the branch here is empty, so
        // only the base class acts on the event.
        if (eventBean?.action == "token-Success") {
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only forwards to the base class; this class starts its other screens with startActivity
        // and never asks for a result.
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun signOut() {}
}
