/*
 * Home-screen bar view that fills its hint from the cached popular-novel list, opens search or the
 * player on taps, and swaps an icon to match play state. initView sets the hint and wires the
 * library button, but the search bar only becomes clickable after search(page_fr) is called. The
 * host adjusts the view through checkPlayAnimation, setSearchHitText and initStatus.
 */
package com.gw.listen.free.ui.home.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.gw.listen.free.R
import com.gw.listen.free.audio.AudioPlayer
import com.gw.listen.free.base.BaseView
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.databinding.ViewSearchBarBinding
import com.gw.listen.free.log.PageEvent
import com.gw.listen.free.ui.library.SearchActivity
import com.gw.listen.free.ui.player.AudioActivity
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.app.UIUtils
import org.greenrobot.eventbus.EventBus

/**
 * The context must be an Activity, because it is cast with as before reaching BaseView.
 */
class SearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseView<ViewSearchBarBinding>(context as Activity, attrs, defStyleAttr) {

    override fun getMyViewBinding(): ViewSearchBarBinding {
        return ViewSearchBarBinding.inflate(inflater)
    }

    override fun initView() {
        // A null or empty cached list leaves the hint text as it is; otherwise the first novel's
        // name is shown.
        val novelList = CacheUtil.getPopularNovelList()
        novelList?.let {
            if (it.isNotEmpty()) {
                viewBindings.editText.text = novelList[0]?.novel_name.toString()
            }
        }

        // Opens the player for whatever novel and chapter AudioPlayer currently holds, with type
        // -1, then posts "AddListenNovelHistory" on the default EventBus after the activity start.
        viewBindings.bookLIb.setOnClickListener {
            val int = Intent(context, AudioActivity::class.java)
            int.putExtra("novelid", AudioPlayer.getInstance(context).getnovelid())
            int.putExtra("type", -1)
            int.putExtra("page_fr", PageEvent.filterStr("entrance", "play", "2"))
            int.putExtra("chapter_id", AudioPlayer.getInstance(context).currentPlayChapterId)
            context.startActivity(
                int
            )
            EventBus.getDefault().post(EventBusBean("AddListenNovelHistory", ""))
        }
    }

    fun search(page_fr: String) {
        // Each call replaces the previous listener, so the latest page_fr is the one passed to
        // SearchActivity.
        viewBindings.searchBarRoot.setOnClickListener {
            val int = Intent(context, SearchActivity::class.java)
            int.putExtra("page_fr", page_fr)
            context.startActivity(
                int
            )
        }
    }


    fun checkPlayAnimation(play: Boolean) {
        // true shows ic_play and false shows ic_home_lib, both loaded through Glide into the
        // category view.
        if (play) {
            Glide.with(this).load(R.drawable.ic_play).into(viewBindings.category)
        } else {
            Glide.with(this).load(R.drawable.ic_home_lib).into(viewBindings.category)
        }
    }

    fun setCategoryHome() {

    }

    fun setSearchHitText(text: String) {
        viewBindings.editText.text = text
    }

    fun initStatus() {
        val layoutParams = viewBindings.searchBarRoot.layoutParams
        if (layoutParams != null) {
            var param = layoutParams as? RelativeLayout.LayoutParams
            // Only RelativeLayout params get the status-bar top margin; other layout types are
            // left unchanged.
            param?.topMargin = UIUtils.getStatusBarHeight(context).toInt()
        }

    }

}
