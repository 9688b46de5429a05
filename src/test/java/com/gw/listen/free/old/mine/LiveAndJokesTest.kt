/*
 * Robolectric tests for the old version's live-room and joke screens. Each test prepares data by
 * calling the backend directly through old(): it registers users, follows them, opens rooms and
 * uploads audio. It then starts the screen by name, or hosts the fragment, and checks what it
 * shows and what it sends back to the backend. MusicStore stands in for the media store's music
 * listing; its song list is shared across tests through its companion, so the test that uses it
 * clears the list first. Several tests grant runtime permissions through the shadow application
 * before tapping the control that asks for them.
 */
package com.gw.listen.free.old.mine

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Req
import backend.Upload
import com.gw.listen.free.R
import com.gw.listen.free.activity.LivePersonalActivity
import com.gw.listen.free.activity.MyConcernsActivity
import com.gw.listen.free.activity.PersonalDataActivity
import com.gw.listen.free.bean.MusicListBean
import com.gw.listen.free.fragment.FunnyFragment
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.old.OldMine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.File

/**
 * The live-room and joke screens of the old version. Nothing in it opens them: each is started by
 * its component name with the extras its code reads (the fragment in a plain host), after the old start.
 */
@RunWith(RobolectricTestRunner::class)
class LiveAndJokesTest {

    /**
     * A getter, so each use reads AppHost's current backend.
     */
    private val backend get() = AppHost.backend.backend

    /**
     * Calls a backend path directly, without going through any screen; the params become the
     * request's map and files its uploads.
     */
    private fun old(path: String, vararg params: Pair<String, String>, files: Map<String, Upload> = emptyMap()) =
        backend.call(path, Req(mapOf(*params), null, files))

    /** A user of the stand-in, registered by SMS code as the login does; returns its id. */
    private fun user(mobile: String, nickname: String): String {
        // Registration mirrors the app's SMS login: it requests a code, then logs in with the last
        // code the backend recorded for that mobile. The !! fails if no code was recorded. It then
        // sets the nickname and sex, and returns the userid as a string.
        old("/getverificationcode.php", "phonenum" to mobile, "gettype" to "0")
        val id = old("/login_fast.php", "username" to mobile, "userpass" to backend.lastSmsCode(mobile)!!)["userid"].toString()
        old("/updateduserinfo.php", "userid" to id, "nickname" to nickname, "sex" to "女")
        return id
    }

    /**
     * Builds the intent from the class name string under com.gw.listen.free.activity and adds each
     * extra as a Serializable. It then waits 1500 ms so the screen's loading can finish before the
     * caller reads it.
     */
    private fun <A : Activity> byName(name: String, vararg extras: Pair<String, java.io.Serializable>): A {
        val intent = Intent().setClassName(RuntimeEnvironment.getApplication(), "com.gw.listen.free.activity.$name")
        extras.forEach { intent.putExtra(it.first, it.second) }
        val screen = AppHost.start<A>(intent)
        AppHost.run(1500)
        return screen
    }

    @Test
    fun aStreamersPageShowsThemKeepsTheFollowAndOpensTheirFollowsAndFans() {
        OldMine.open()
        OldMine.login("13700003004")
        val id = user("13700003001", "夜航主播")
        // Reads data.info from the follow status; single() fails unless there is exactly one
        // entry, and the entry's follow flag is returned.
        val following = { (((old("/user/followStatus", "uid" to "13700003004", "f_uid" to id)["data"] as Map<*, *>)["info"]
            as List<*>).single() as Map<*, *>)["follow"] }
        // The follow is made before the page opens, so the check below shows that opening the page
        // does not toggle it.
        old("/user/follow", "uid" to "13700003004", "f_uid" to id)
        val page = byName<Activity>("LivePersonalActivity", "userId" to id)
        assertTrue(AppHost.texts(page).toString(), "夜航主播" in AppHost.texts(page))
        assertEquals(true, following()) // looking at the page leaves the follow as it was

        // Each count on the page opens MyConcernsActivity, which is told apart by its title:
        // tv_gznumx gives the follows list, tv_fsnumx the fans list.
        for ((tap, title) in listOf(R.id.tv_gznumx to "我的关注", R.id.tv_fsnumx to "我的粉丝")) {
            val list = OldMine.screen<MyConcernsActivity>(tap, page, 500)
            assertTrue(AppHost.texts(list).toString(), title in AppHost.texts(list))
        }
        assertTrue(OldMine.screen<Activity>(R.id.tv_bjzl, page, 500) is PersonalDataActivity)
    }

    /**
     * The page's background sheet: 拍照 hands the camera app a file of the app's provider once the
     * camera is allowed; a picked image the media store has no file path for is read all the same.
     */
    @Test
    fun theBackgroundSheetTakesAPhotoAndSkipsAPickItCannotRead() {
        OldMine.open()
        OldMine.login("13700003005")
        val page = byName<LivePersonalActivity>("LivePersonalActivity", "userId" to user("13700003006", "晨间主播"))
        // The camera permission is granted before the tap, so the sheet's 拍照 can go on to start
        // the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Registers an app that handles the capture intent, so the intent has a target to resolve
        // to.
        shadowOf(page.packageManager).addResolveInfoForIntent(camera, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "camera.app"; name = "Camera" }
        })
        page.findViewById<View>(R.id.img_scbj).performClick()
        AppHost.click(ShadowDialog.getLatestDialog().window!!.decorView, "拍照")
        val shot = shadowOf(page).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.action)
        // The EXTRA_OUTPUT URI must come from the rx.android.fileProvider authority.
        assertEquals("rx.android.fileProvider", shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.authority)

        // a pick the media store lists with no file path: its content is read, and its type unknown
        val picked = Uri.parse("content://media/external/images/media/9")
        shadowOf(page.contentResolver).registerInputStream(picked, ByteArrayInputStream(ByteArray(16)))
        // Delivers the pick straight to onActivityResult with request code 0, with no picker
        // started.
        page.onActivityResult(0, Activity.RESULT_OK, Intent().setData(picked))
        assertEquals("不支持此类型图片", ShadowToast.getTextOfLatestToast())
    }

    /** The device's music as the media store lists it. */
    class MusicStore : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(projection).apply { songs.forEach { (name, file) -> addRow(arrayOf(name, file.path, 95_000, file.length())) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            /**
             * Shared by every MusicStore instance and kept between tests, so the test that uses it
             * clears the list first.
             */
            val songs = ArrayList<Pair<String, File>>()
        }
    }

    @Test
    fun backgroundMusicUploadsTheChosenSongForTheRoom() {
        OldMine.open()
        val owner = user("13700003002", "晚间电台")
        // Opens a room for the owner and reads its id from data.info.roomId.
        val room = (old("/user/startDebut", "uid" to owner, "topic" to "夜读", "lable" to "悬疑", "background_pic" to "")["data"]
            as Map<*, *>)["info"].let { (it as Map<*, *>)["roomId"].toString() }
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "music").apply { mkdirs() }
        // 4096 bytes in a counting pattern, so the upload can be matched to this song by its
        // content.
        val song = File(dir, "晚风.mp3").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        MusicStore.songs.clear()
        MusicStore.songs += "晚风.mp3" to song
        MusicStore.songs += "录音.m4a" to File(dir, "录音.m4a").apply { writeBytes(ByteArray(16)) }
        // Registers MusicStore under the media store's authority, so the screen's music query
        // reaches it.
        Robolectric.setupContentProvider(MusicStore::class.java, MediaStore.AUTHORITY)

        // An empty bean list, so the room starts with no songs chosen.
        val music = byName<Activity>("AddBackgroundMusicActivity", "roomId" to room,
            "bean" to ArrayList<MusicListBean.DataBean.InfoBean>())
        assertTrue(AppHost.texts(music).toString(), "晚风.mp3" in AppHost.texts(music))
        assertFalse("录音.m4a" in AppHost.texts(music)) // only .mp3 files are offered
        val add = music.findViewById<View>(R.id.submitBtn)
        // With no song chosen, the button only shows a toast and the screen stays open.
        assertEquals("请先选择歌曲", OldMine.tapToast(add))
        assertFalse(music.isFinishing)

        AppHost.click(music.window.decorView, "晚风.mp3")
        add.performClick()
        AppHost.runUntil { music.isFinishing }
        assertTrue(music.isFinishing)
        // The screen finishes after the upload, and some stored upload must hold exactly the
        // song's bytes.
        assertTrue(backend.old.uploads.values.any { it.bytes.contentEquals(song.readBytes()) })
    }

    @Test
    fun theOtherLiveScreensAndTheInboxScreensRunWhenStartedByName() {
        OldMine.open()
        val rooms = byName<Activity>("RoomManagementActivity")
        assertTrue(AppHost.texts(rooms).map { it.trim() }.containsAll(listOf("房间管理", "管理员", "黑名单")))

        // type "1" gives the streamer's summary with its stats; type "2" gives the viewer's ended
        // notice and a follow button.
        val streamer = byName<Activity>("LiveRoomFinishActivity", "type" to "1")
        assertTrue(AppHost.texts(streamer).containsAll(listOf("直播时长 00:00:00", "新增粉丝 0")))
        assertFalse("直播已结束" in AppHost.texts(streamer))
        val viewer = byName<Activity>("LiveRoomFinishActivity", "type" to "2")
        assertTrue(AppHost.texts(viewer).containsAll(listOf("直播已结束", "关注主播")))
        assertFalse("新增粉丝 0" in AppHost.texts(viewer))
        AppHost.click(viewer.window.decorView, "返回")
        assertTrue(viewer.isFinishing)

        // type "1" opens the fans list.
        assertEquals("我的粉丝", AppHost.texts(byName<Activity>("MyConcernsActivity", "type" to "1")).first())
        val comments = AppHost.texts(byName<Activity>("CommentMineActivity"))
        assertEquals("评论我的", comments.first())
        // No comments come: the list shows no rows.
        assertFalse(comments.toString(), "评论" in comments)
        assertEquals("喜欢我的", AppHost.texts(byName<Activity>("LikeMineActivity")).first())
    }

    @Test
    fun jokesListTheTellersAndTheSheetRecordsOne() {
        OldMine.open()
        val teller = user("13700003003", "阿笑")
        // Uploads a 64-byte audio under the teller with duration 00:12, so the list has one joke
        // to show.
        old("/uploadaudio.php", "userid" to teller, "duration" to "00:12", files = mapOf("file" to Upload("j.m4a", ByteArray(64))))

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val funny = FunnyFragment()
        // commitNow attaches the fragment before the next line, so requireView has a view.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, funny).commitNow()
        AppHost.run(1500)
        val texts = AppHost.texts(funny.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("阿笑", "00:12")))

        // Recording needs both permissions granted before 讲一个笑话 is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        AppHost.click(funny.requireView(), "讲一个笑话")
        val sheet = ShadowDialog.getLatestDialog()
        val record = sheet.window!!.decorView
        assertTrue(sheet.isShowing)
        record.findViewById<View>(R.id.img_palyStart).performClick() // start
        assertEquals(View.VISIBLE, record.findViewById<View>(R.id.tv_time).visibility)
        record.findViewById<View>(R.id.img_palyStart).performClick() // stop
        assertTrue(AppHost.texts(record).toString(), AppHost.texts(record).containsAll(listOf("录制完成", "重新录制", "去发布")))
        // Publishing shows 发布成功 and closes the sheet.
        assertEquals("发布成功", OldMine.tapToast(record.findViewById(R.id.tv_qudabu)))
        assertFalse(sheet.isShowing)

        val jokes = byName<Activity>("PlayJokesActivity")
        // The list must hold at least one row, which the upload above provides.
        assertTrue("rows", jokes.findViewById<RecyclerView>(R.id.recycler).childCount > 0)
    }
}
