package com.gw.listen.free.host

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media.MediaBrowserServiceCompat
import backend.BackendServer
import backend.Req
import com.gw.listen.free.AppApplication
import com.gw.listen.free.R
import com.gw.listen.free.audio.AudioPlaybackService
import com.gw.listen.free.player.MusicService
import com.gw.listen.free.ui.welcome.WelcomeActivity
import com.gw.listen.free.utils.CacheUtil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit

/**
 * The host's part under Robolectric, shared by the tests and the start command: the backend
 * stand-in on 127.0.0.1, the setting that points the app at it, the binding of the playback
 * service that Android would make, a launcher start and a clock that lets the main looper and the
 * app's background work run.
 */
object AppHost {
    val backend: BackendServer by lazy { BackendServer() }
    /**
     * The stand-in's base URL. For the old version ([prepareOld]) it answers the old API too, on its
     * fixed ports (80, 3000, 3001) of a loopback address of this process's own, which Host then
     * names: runs side by side don't meet.
     */
    val url: String by lazy {
        val pid = ProcessHandle.current().pid()
        if (!old) backend.start(0) else backend.start(0, true, "127.${1 + (pid shr 16) % 254}.${pid shr 8 and 255}.${pid and 255}")
    }
    private var old = false

    /** The playback service bound by [prepare]. */
    lateinit var service: AudioPlaybackService
        private set

    /** Call first in a test, before any activity starts: the app's first request reads the URL. */
    fun prepare(): Application {
        val app = RuntimeEnvironment.getApplication()
        CacheUtil.setUrl(url)
        service = Robolectric.buildService(AudioPlaybackService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AudioPlaybackService::class.java),
            service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        )
        return app
    }

    /**
     * [prepare] for the old version, first in a test class that starts it: the stand-in with the old
     * API, and the old player service (player.MusicService) bound as Android would bind it.
     */
    fun prepareOld(): Application {
        old = true
        val app = prepare()
        val music = Robolectric.buildService(MusicService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), music.onBind(Intent()))
        return app
    }

    /**
     * Lets [ms] of app time pass on the main looper, giving background threads real time too. App
     * time stands still while a request to the stand-in is under way ([awaitRequests]), so a slower
     * machine sees the same app time pass before an answer arrives.
     */
    fun run(ms: Long) {
        var left = ms
        while (left > 0) {
            ShadowLooper.idleMainLooper(minOf(left, 100), TimeUnit.MILLISECONDS)
            Thread.sleep(10)
            awaitRequests()
            left -= 100
        }
    }

    /**
     * Waits in real time (about 10 s at most) while the app's HTTP client runs a call to the
     * stand-in (any of its ports): OkHttp names the thread of a call after its URL until the answer
     * has been handed on.
     */
    private fun awaitRequests() {
        val prefix = "OkHttp " + url.substringBeforeLast(':')
        var root = Thread.currentThread().threadGroup
        while (root.parent != null) root = root.parent
        repeat(2_000) {
            val threads = arrayOfNulls<Thread>(root.activeCount() + 16)
            val count = root.enumerate(threads, true)
            if ((0 until count).none { threads[it]!!.name.startsWith(prefix) }) return
            Thread.sleep(5)
        }
    }

    /** Runs the looper until [done] holds or [timeoutMs] of app time have passed. */
    fun runUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        var left = timeoutMs
        while (!done() && left > 0) { run(100); left -= 100 }
        return done()
    }

    /** Starts the launcher activity as a launcher intent would. */
    fun launch(): WelcomeActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), WelcomeActivity::class.java.name)
        return Robolectric.buildActivity(WelcomeActivity::class.java, intent).setup().get()
    }

    /** The next activity the app asked to start, or null. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** The controllers of the activities [start] started, to pause, resume or stop one as Android would. */
    private val controllers = WeakHashMap<Activity, ActivityController<*>>()

    /** Starts the activity an intent names, as Android would, and returns it. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> start(intent: Intent): A {
        val type = Class.forName(intent.component!!.className) as Class<A>
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers[controller.get()] = controller
        return controller.get()
    }

    /** The controller of an activity that [start] started. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> controllerOf(activity: A): ActivityController<A> = controllers[activity] as ActivityController<A>

    /** The texts a user sees in [root], in drawing order. */
    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The visible text views under [root] showing [text], in drawing order. */
    fun views(root: View, text: String): List<View> {
        if (root.visibility != View.VISIBLE) return emptyList()
        if (root is TextView) return if (root.text.toString() == text) listOf(root) else emptyList()
        if (root !is ViewGroup) return emptyList()
        return (0 until root.childCount).flatMap { views(root.getChildAt(it), text) }
    }

    /** Clicks [view] as a finger would: the nearest view around it that takes clicks. */
    fun click(view: View) {
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /** Clicks the [index]th visible view showing [text] under [root]. */
    fun click(root: View, text: String, index: Int = 0) =
        click(views(root, text).getOrNull(index) ?: throw AssertionError("no \"$text\" in ${texts(root)}"))

    /** What the stand-in answers at [path], to the app's current user unless another [token] is given. */
    fun server(path: String, vararg params: Pair<String, String>, token: String? = CacheUtil.getToken()): Map<String, Any?> =
        backend.backend.call(path, Req(mapOf(*params), token))

    /** The root views of every window on screen (activities, dialogs, popups), oldest first. */
    fun windows(): List<View> {
        val global = android.view.WindowManagerGlobal.getInstance()
        return global.viewRootNames.mapNotNull { global.getRootView(it) }
    }

    /** A finger down and up at ([x], [y]) inside [view], [ms] apart. */
    fun tap(view: View, x: Float, y: Float, ms: Long = 50) {
        val t = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + ms, android.view.MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * Like [run], in frames of 16 ms: the tasks due in a frame, then every window drawn, as a
     * display would. Robolectric draws nothing itself, so views that finish their work in onDraw or
     * computeScroll (sliders, page-turn animations) need this.
     */
    fun runDrawn(ms: Long) {
        val looper = shadowOf(android.os.Looper.getMainLooper())
        val end = android.os.SystemClock.uptimeMillis() + ms
        var frame = 0
        while (android.os.SystemClock.uptimeMillis() < end) {
            val frameEnd = minOf(android.os.SystemClock.uptimeMillis() + 16, end)
            var tasks = 0
            while (tasks++ < 100) {
                val next = looper.nextScheduledTaskTime.toMillis()
                if (next == 0L || next > frameEnd) break
                looper.runOneTask()
            }
            draw()
            val now = android.os.SystemClock.uptimeMillis()
            if (now < frameEnd) org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(frameEnd - now))
            if (++frame % 6 == 0) Thread.sleep(10)
            awaitRequests()
        }
    }

    /** Draws every window once into a scratch bitmap, as one display frame. */
    fun draw() {
        for (root in windows()) {
            if (root.width <= 0 || root.height <= 0) continue
            root.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)))
        }
    }

    /**
     * A first launch as a user makes it: the launcher, "agree" in the privacy dialog, then the
     * welcome screen's countdown; starts and returns the activity it opens (MainActivity).
     */
    fun firstStart(): Activity {
        launch()
        run(200)
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) dialog.findViewById<View>(R.id.confirmBtn).performClick()
        var next: Intent? = null
        runUntil(15_000) { next = next ?: nextStarted(); next != null }
        return start(next ?: error("the welcome screen opened nothing"))
    }

    /** Starts the old version's splash screen, activity.StartupPageActivity, by its component name (no launcher filter). */
    fun launchOld(): Activity =
        start(Intent().setClassName(RuntimeEnvironment.getApplication(), "com.gw.listen.free.activity.StartupPageActivity"))

    /**
     * Waits up to [timeoutMs] of app time for the next screen the app asks for, then starts and
     * returns it. The old screens time their moves on java.util.Timer (real time): give them room.
     */
    fun startNext(timeoutMs: Long = 60_000): Activity {
        var next: Intent? = null
        runUntil(timeoutMs) { next = next ?: nextStarted(); next != null }
        return start(next ?: error("no screen was opened"))
    }

    /**
     * The old version's first start as a user makes it: its splash screen, "同意" (agree) on the
     * agreement screen it opens, then the splash screen's wait; starts and returns the screen it
     * opens (MainActivity) after [ms] of app time for its first answers.
     */
    fun firstStartOld(ms: Long = 3_000): Activity {
        launchOld()
        var screen = startNext()
        if (screen.javaClass.simpleName == "DialogXyActivity") {
            click(screen.window.decorView, "同意")
            screen = startNext()
        }
        run(ms)
        return screen
    }

    /** A later start of the app process: AppApplication.onCreate runs again (stores reopened, AppWork enqueued). */
    fun restart() = AppApplication.instance.onCreate()
}
