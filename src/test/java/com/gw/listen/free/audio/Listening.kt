package com.gw.listen.free.audio

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.ui.home.MainActivity
import com.gw.listen.free.ui.player.AudioActivity
import com.gw.listen.free.ui.player.AudioDetailActivity

/** The audiobook tests' way through the app: its first start, its screens, its player and server. */
object Listening {
    /** The URIs the playback service's player was given, in order. */
    val played = ArrayList<String>()

    /** First start, as a user makes it: the main screen the app opens. */
    fun start(): MainActivity {
        AppHost.prepare()
        player().addListener(object : Player.Listener {
            override fun onMediaItemTransition(item: MediaItem?, reason: Int) {
                item?.localConfiguration?.let { played.add(it.uri.toString()) }
            }
        })
        val main = AppHost.firstStart() as MainActivity
        AppHost.run(2000)
        return main
    }

    fun player(): ExoPlayer = AppHost.service.javaClass.getDeclaredField("player")
        .apply { isAccessible = true }.get(AppHost.service) as ExoPlayer

    /** Clicks the view showing [text]: a row of a list rather than a title elsewhere (the search bar shows titles too). */
    fun click(root: View, text: String) {
        val shown = AppHost.views(root, text)
        AppHost.click(shown.firstOrNull { v -> generateSequence(v.parent) { it.parent }.any { it is RecyclerView && it.parent !is ViewPager2 } }
            ?: shown.firstOrNull() ?: throw AssertionError("no \"$text\" in ${AppHost.texts(root)}"))
    }

    fun click(activity: Activity, text: String) = click(activity.window.decorView, text)

    /** The next activity the app started, started as Android would. */
    fun <A : Activity> opened(): A {
        var next: Intent? = null
        AppHost.runUntil(10_000) { AppHost.nextStarted()?.also { next = it } != null }
        return AppHost.start(next ?: throw AssertionError("nothing was opened"))
    }

    /** The server's chapters of an audiobook, in its order. */
    @Suppress("UNCHECKED_CAST")
    fun chapters(novelid: String) =
        AppHost.server("/Yss/GetNovelChapterList", "novelid" to novelid)["data"] as List<Map<String, Any?>>

    /** From the main screen: the audiobook's detail, then its player for [chapter] (a title) or from the start. */
    fun play(main: Activity, book: String, chapter: String = "开始播放"): AudioActivity {
        click(main, book)
        val detail = opened<AudioDetailActivity>()
        AppHost.runUntil { AppHost.texts(detail).contains(chapter) }
        click(detail, chapter)
        val audio = opened<AudioActivity>()
        AppHost.runUntil { player().isPlaying }
        return audio
    }
}
