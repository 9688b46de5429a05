/*
 * Provides the common base for screens that use a data-binding view model. Each screen's bound
 * layout is placed inside a shared root layout that adds a toolbar, a load view and a background
 * image, which the helper methods show, hide or restyle. The activity is subscribed to EventBus
 * from onCreate until onDestroy and forwards EventBusBean events to onEventBusMainThread. It
 * reports page start and end to MobclickAgent around resume and pause and keeps the AudioPlayer
 * instance. The PlaybackStateCallback methods are empty or only log, so subclasses override just
 * the ones they need.
 */
package com.gw.listen.free.base

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.gw.listen.free.R
import com.gw.listen.free.audio.AudioPlayer
import com.gw.listen.free.audio.PlaybackStateCallback
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.utils.AppUtils
import com.gw.listen.free.utils.LoadView
import com.gw.listen.free.utils.TTAdManager
import com.gw.listen.free.utils.ToolbarView
import com.lib.common.base.activity.BaseCommonActivity
import com.lib.common.base.viewmodel.BaseViewModel
import com.lib.common.util.LogUtils
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseCommonActivity<VM,DB>(),
    PlaybackStateCallback {

    protected var rootBg:ImageView?= null
    /**
     * Renaming the JVM getter to toolbar() avoids a clash with the explicit getToolbar() below,
     * which would otherwise have the same JVM signature. The same applies to audioPlayer and
     * getAudioPlayer.
     */
    @get:JvmName("toolbar")
    protected var toolbar: ToolbarView?= null
    protected var loadView: LoadView?= null
    @get:JvmName("audioPlayer")
    var audioPlayer: AudioPlayer?= null
        protected set

    /** The Java-style accessors some screens call. */
    protected fun getToolbar(): ToolbarView? = toolbar

    fun getAudioPlayer(): AudioPlayer? = audioPlayer


    fun setNavigationBarBlack(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Both branches set the same value.
            window.navigationBarColor = Color.BLACK
        } else {
            window.navigationBarColor = Color.BLACK
        }
    }

    /**
     * On API 30 and above, the bars come back briefly after a swipe, and nothing is hidden if
     * insetsController is null. Older versions get the same behavior from the sticky immersive
     * flags.
     */
    protected fun hideBaseAllUI() {
        // 对于 Android 11 (API 30) 及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller: WindowInsetsController? = window.insetsController
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }

            // 对于 Android 10 (API 29) 及以下
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this, true)
        // The check prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // audioPlayer is assigned before super.onCreate, so it is already set for any code that
        // super.onCreate runs.
        audioPlayer = AudioPlayer.getInstance(this)
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        audioPlayer = AudioPlayer.getInstance(this)
    }

    /**
     * The binding root is read before setContentView swaps in the shared root layout, and is then
     * added to that layout's childContent frame. The toolbar starts hidden until a screen calls
     * setToolBarVisible(true).
     */
    override fun initChildLayout() {
        val root = getMDatabind().root
        setContentView(R.layout.activity_root_gw)
        toolbar = findViewById<ToolbarView>(R.id.toolbar)
        loadView = findViewById<LoadView>(R.id.loadView)
        rootBg = findViewById<ImageView>(R.id.rootBg)
        setToolBarVisible(false)
        findViewById<FrameLayout>(R.id.childContent).addView(root)
    }

    /**
     * Subclasses override onEventBusMainThread instead of subscribing themselves; events are
     * delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventBusBean) {
        onEventBusMainThread(event)
    }

    open fun onEventBusMainThread(event: EventBusBean?) {}

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

        // TTAdManager.destoryAd runs whenever any screen built on this class is destroyed.
        TTAdManager.destoryAd()
    }

    fun setToolBarVisible(isShow: Boolean) {
        if (toolbar == null) return
        toolbar?.setVisibility(if (isShow) View.VISIBLE else View.GONE)
    }

    fun showEmpty() {
        // Each of these helpers returns silently when the layout has no load view. The second ?.
        // is still needed because a mutable property cannot be smart-cast.
        loadView?:return
        loadView?.showEmpty()
    }

    fun showEmpty(margin: Int) {
        loadView?:return
        loadView?.showEmpty(margin)
    }

    fun showEmpty(emptyMsz: String?) {
        loadView?:return
        // This overload calls only setEmptyText.
        loadView?.setEmptyText(emptyMsz)
    }

    fun showError() {
        loadView?:return
        loadView?.showError()
    }

    fun dimiss() {
        loadView?:return
        loadView?.dimiss()
    }

    fun showLoading() {
        loadView?:return
        loadView?.showLoading()
    }

    fun showLoading(needBackGround: Boolean) {
        loadView?:return
        loadView?.showLoading(needBackGround)
    }

    fun setRootBgVisivility(visibility:Int){
        rootBg?:return
        rootBg?.visibility = visibility
    }

    fun setRootBg(){
        rootBg?:return
        rootBg?.visibility = View.VISIBLE
        rootBg?.setImageResource(R.drawable.ic_wallect_bg)
        toolbar?.setLeftTextColor(R.color.white)
    }

    /**
     * Unlike setRootBg, this sets a color resource as the image and switches the toolbar's left
     * text to a dark color.
     */
    fun setRootBg2(){
        rootBg?:return
        rootBg?.visibility = View.VISIBLE
        rootBg?.setImageResource(R.color.color_F8F8F8)
        toolbar?.setLeftTextColor(R.color.color_333)
    }

    fun setOnRefreshListener(listener: LoadView.OnRefreshListener) {
        loadView?:return
        loadView?.setOnRefreshListener(listener)
    }

    override fun onResume() {
        super.onResume()
        // The page name is the runtime subclass's simple name, so each screen reports under its
        // own name; onPageEnd in onPause uses the same name.
        MobclickAgent.onPageStart(this@BaseActivity.javaClass.simpleName.intern())
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(this@BaseActivity.javaClass.simpleName.intern())
        MobclickAgent.onPause(this)
    }


    /**
     * A null state returns early, and a non-null one does nothing either, so subclasses must
     * override this to react to playback changes.
     */
    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        state?:return
    }

    override fun onBuffering(isBuffering: Boolean) {

    }

    override fun onProgressUpdate(position: Long, duration: Long) {

    }

    override fun onMetadataChanged(title: String?, artist: String?, coverUrl: String?) {
    }

    override fun onDurationsReceived(durations: Map<Int, Long>) {
    }

    override fun onDurationChanged(duration: Long) {

    }

    override fun onPlayerError(errorMessage: String) {
        LogUtils.errorInfo(">>>>>>>>>>>>>BASE>>onPlayerError> $errorMessage")
    }

    override fun onSkipToNext() {

    }

    override fun onSkipToPrevious() {
    }

    /**
     * Only logs the chapter change; subclasses that save progress or update the UI must override
     * it.
     */
    override fun onMediaItemChanged(index: Int, new_chapterId: String, direction: String?, old_postion: Long, old_chapterId: String) {
        LogUtils.errorInfo(">>>>>>>>>>>>>base,"+"direction="+direction+",new_chapterId="+new_chapterId+" old_chapterId" + old_chapterId + ",old_postion=" + old_postion)
    }

    override fun onPlayStateChangedEnd() {

    }
}
