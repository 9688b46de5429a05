/*
 * Base fragment that delays its first data load until it is both resumed and not hidden, logs page
 * views with Umeng analytics, and forwards UI-state requests to the hosting BaseActivity. The
 * isLoad flag gates lazyInit: onResume and onHiddenChanged both check it, and onDestroyView clears
 * it so a recreated view loads again. While attached, the fragment is registered with the default
 * EventBus and relays EventBusBean posts on the main thread to an overridable hook.
 */
package com.gw.listen.free.base

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.gw.listen.free.beans.EventBusBean
import com.lib.common.base.fragment.BaseCommonFragment
import com.lib.common.base.viewmodel.BaseViewModel
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment<VM: BaseViewModel, DB : ViewDataBinding> : BaseCommonFragment<VM,DB>() {
    /**
     * True once lazyInit has run for the current view.
     */
    var isLoad: Boolean = false

    override fun onResume() {
        super.onResume()
        judgeLazyInit()
        // The page name is the runtime class's simple name, so each subclass reports separately;
        // onPause ends the same name.
        MobclickAgent.onPageStart(this.javaClass.simpleName.intern())
        MobclickAgent.onResume(mContext)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(this.javaClass.simpleName.intern())
        MobclickAgent.onPause(mContext)
    }

    /**
     * Determines whether the time to lazy load
     */
    open fun judgeLazyInit() {
        // Example: a fragment added hidden gets onResume with isHidden true and skips; when shown,
        // onHiddenChanged runs lazyInit and sets isLoad, so later resumes or shows do nothing.
        if (!isLoad && !isHidden) {
            lazyInit()
            isLoad = true
        }
    }

    /**
     * Lazy load data
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        judgeLazyInit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isLoad = false
    }

    /**
     * Setting false does not reload by itself; lazyInit runs at the next onResume or visibility
     * change.
     */
    fun setLoaded(loaded: Boolean) {
        isLoad = loaded
    }

    /**
     * 显示或隐藏工具栏
     */
    fun setToolBarVisible(isShow: Boolean) {
        // This and each delegate below do nothing when the context is not a BaseActivity or the
        // activity is already destroyed.
        if (mContext is BaseActivity<*,*>) {
            if ((mContext as BaseActivity<*,*>).isDestroyed) {
                return
            }
            (mContext as BaseActivity<*,*>).setToolBarVisible(isShow)
        }
    }

    fun showEmpty() {
        if (mContext is BaseActivity<*,*>) {
            if ((mContext as BaseActivity<*,*>).isDestroyed) {
                return
            }
            (mContext as BaseActivity<*,*>).showEmpty()
        }
    }

    fun showEmpty(emptyMsz: String?) {
        if (mContext is BaseActivity<*,*>) {
            if ((mContext as BaseActivity<*,*>).isDestroyed) {
                return
            }
            (mContext as BaseActivity<*,*>).showEmpty(emptyMsz)
        }
    }

    fun showError() {
        if (mContext is BaseActivity<*,*>) {
            if ((mContext as BaseActivity<*,*>).isDestroyed) {
                return
            }
            (mContext as BaseActivity<*,*>).showError()
        }
    }

    fun dimiss() {
        if (mContext is BaseActivity<*,*>) {
            if ((mContext as BaseActivity<*,*>).isDestroyed) {
                return
            }
            (mContext as BaseActivity<*,*>).dimiss()
        }
    }

    fun showLoading() {
        if (mContext is BaseActivity<*,*>) {
            if ((mContext as BaseActivity<*,*>).isDestroyed) {
                return
            }
            (mContext as BaseActivity<*,*>).showLoading()
        }
    }

    fun showLoading(needBackGround: Boolean) {
        if (mContext is BaseActivity<*,*>) {
            if ((mContext as BaseActivity<*,*>).isDestroyed) {
                return
            }
            (mContext as BaseActivity<*,*>).showLoading(needBackGround)
        }
    }

    /**
     * Lazy loading logical processing
     */
    protected abstract fun lazyInit()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // EventBus throws if a subscriber that is already registered registers again, so this
        // check makes repeated attaches harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }


    /**
     * EventBus回调方法
     * @param eventBean 消息信息封装
     */
    open fun onEventBusMainThread(eventBean: EventBusBean?) {

    }
    /**
     * Subscriber delivered on the main thread; it hands each bean to onEventBusMainThread, which
     * subclasses override.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(bean: EventBusBean) {
        onEventBusMainThread(bean)
    }
}
