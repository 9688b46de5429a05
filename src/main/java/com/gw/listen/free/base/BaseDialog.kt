/*
 * Base for full-width dialogs: every constructor stores the context, and sometimes a module string
 * or theme, then calls init. init runs the subclass hooks and then setProperty applies the window
 * settings. Because this happens inside the base constructor, subclass overrides run before the
 * subclass's own property initializers and constructor body. show and dismiss swallow exceptions,
 * and the navigation bar is hidden again whenever system UI visibility changes.
 */
package com.gw.listen.free.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.gw.listen.free.R

abstract class BaseDialog : Dialog {

    var name: String = ""
    var module: String = ""

    var mContext:Context

    /**
     * Constructors without a theme argument use R.style.dialog_normal; the cancelable-listener
     * variant keeps the platform default theme.
     */
    constructor(context: Context) : super(context,R.style.dialog_normal) {
        mContext = context
        init()
    }

    constructor(context: Context, styleId: Int) : super(context, styleId) {
        mContext = context
        init()
    }

    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(
        context,
        cancelable,
        cancelListener
    ) {
        mContext = context
        init()
    }

    constructor(context: Context,module: String) : super(context,R.style.dialog_normal) {
        mContext = context
        this.module = module
        init()
    }

    constructor(context: Context, module: String, themeResId: Int) : super(context, themeResId) {
        mContext = context
        this.module = module
        init()
    }

    constructor(context: Context,module: String,isShowKeyboard: Boolean) : super(context,R.style.dialog_normal) {
        mContext = context
        this.module = module
        this.isShowKeyboard = isShowKeyboard
        init()
    }
    private var isShowKeyboard: Boolean = false
    /**
     * Hook order is fixed: initView, documented as usually calling setContentView, runs before
     * initData and setListener, and setProperty runs last.
     */
    private fun init() {
        initView()
        initData()
        setListener()
        setProperty()
    }


    /**
     * 设置Dialog窗口属性
     */
    protected open fun setProperty() {
        val window = window
        window!!.setBackgroundDrawableResource(R.color.transparent)
        window.decorView.setPadding(0, 0, 0, 0)
        val display = window.windowManager.defaultDisplay
        val lp = window.attributes
        // Width is the full display width in pixels, e.g. 1080 on a 1080-pixel-wide screen, so
        // with the zeroed decor padding the dialog spans edge to edge.
        val screenWidth = display.width
        lp.width = screenWidth
        window.attributes = lp
        hideBottomNavigationBar(window.decorView)
    }

    /**
     * 初始化View,通常只要setContentView
     */
    protected abstract fun initView()

    /**
     * 初始化Dialog数据
     */
    protected abstract fun initData()

    /**
     * 初始化监听
     */
    protected abstract fun setListener()
    open override fun dismiss() {
        // Any exception from the framework dismiss or show is caught and discarded, so callers get
        // no error signal.
        try {
            super.dismiss()
        } catch (e: Exception) {

        }
    }

    override fun show() {
        try {
            super.show()
        } catch (e: Exception) {

        }
    }

    /**
     * Dialog禁用底部虚拟按键
     * @param decorView
     */
    fun hideBottomNavigationBar(decorView: View?) {
        if (decorView == null) {
            return
        }
        try {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            // 系统UI可见性变化时，重新对Dialog自身的decorView隐藏底部导航栏
            decorView.setOnSystemUiVisibilityChangeListener { visibility ->
                val window = window
                // The listener ignores its visibility argument and always reapplies this
                // immersive-sticky flag set to the dialog's own window decor view, not to the
                // decorView parameter.
                val params = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                window!!.decorView.systemUiVisibility = params
            }
        } catch (e: Exception) {

        }
    }

}
