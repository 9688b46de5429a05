// Stands in for the app's backend (the endpoints of base/net/RequestAddress.kt): users and tokens,
// SMS login, listening time, collections, histories, messages, orders and stats, every answer
// computed from this state and the catalogue. code 200 = success, 402 = token missing or unknown.
// The old version's API (OldApi) answers over the same state.
package backend

import java.security.MessageDigest
import java.time.LocalDate
import java.util.Random

class Fail(val code: Int, message: String) : Exception(message)

class Req(val params: Map<String, String>, val token: String?, val files: Map<String, Upload> = emptyMap()) {
    operator fun get(key: String) = params[key]?.trim().orEmpty()
    fun int(key: String, default: Int) = this[key].toIntOrNull() ?: default
}

class Hist(var partId: String, var rate: String, var time: Long)

class Msg(val id: Int, val title: String, val content: String, val time: Long)

class User(val id: String, val auid: String?, var mobile: String?, var remain: Long) {
    var nickname = mobile?.let { "用户" + it.takeLast(4) } ?: "游客$id"
    /** The avatar uploaded through the old API, if any. */
    var picture: String? = null
    var vipEnd = 0L
    var gold = 0L
    var autoUnlock = 0
    var checkInDay = ""
    var shareDay = ""
    var sharesUsed = 0
    /** Collections and histories by item id, oldest first. */
    val audio = LinkedHashMap<String, Long>()
    val books = LinkedHashMap<String, Long>()
    val dramas = LinkedHashMap<String, Long>()
    val listened = LinkedHashMap<String, Hist>()
    val read = LinkedHashMap<String, Hist>()
    val watched = LinkedHashMap<String, Hist>()
    /** Episodes unlocked by a rewarded ad and chapters bought with gold. */
    val unlocked = HashSet<String>()
    val readMessages = HashSet<String>()
    val inbox = ArrayList<Msg>()

    fun isVip(now: Long) = vipEnd > now
}

class Order(val id: String, val user: User, val price: Price, val vip: Boolean, val time: Long) {
    /** 0 unpaid, 1 cancelled, 2 failed, 3 paid. */
    var status = 0
}

class AdOrder(val id: String, val user: User, val sort: Int, val tvId: String, val seriesId: String) {
    var rewarded = false
}

class Consume(val id: String, val title: String, val gold: Int, val time: Long)

class Backend(val catalog: Catalog, val base: String) {
    private val random = Random()
    internal val users = LinkedHashMap<String, User>()
    internal val tokens = HashMap<String, User>()
    internal val smsCodes = HashMap<String, String>()
    internal val orders = LinkedHashMap<String, Order>()
    private val adOrders = HashMap<String, AdOrder>()
    private val consumes = HashMap<String, ArrayList<Consume>>()
    internal val plays = ArrayList<Pair<String, Long>>()
    private var serial = 1000
    val stats = ArrayList<Pair<String, Map<String, String>>>()
    val feedback = ArrayList<Map<String, String>>()
    /** The reward-ad slot's switch in /Ad/AdConfig, off like every ad slot unless a test turns it on. */
    var rewardSwitch = 0

    internal fun now() = System.currentTimeMillis() / 1000
    internal fun today() = LocalDate.now().toString()
    internal fun next() = ++serial

    // ---- test hooks (called by tests through BackendServer) ----

    /** Switches every ad slot of /Ad/AdConfig on, each with an ad id (the ad SDK stand-ins still load none). */
    @Volatile
    var adsOn = false

    @Synchronized
    fun lastSmsCode(mobile: String): String? = smsCodes[mobile]

    /** Listening time used up elsewhere: sets what is left to the user a token belongs to. */
    @Synchronized
    fun setRemainTime(token: String, seconds: Long): Boolean {
        val user = tokens[token] ?: return false
        user.remain = seconds
        return true
    }

    /** The payment provider's confirmation: pays an unpaid order and grants what it bought. */
    @Synchronized
    fun payOrder(orderId: String): Boolean {
        val order = orders[orderId] ?: return false
        if (order.status == 3) return false
        order.status = 3
        val user = order.user
        if (order.vip) {
            user.vipEnd = maxOf(user.vipEnd, now()) + order.price.days * 86400L
        } else {
            user.gold += order.price.gold
        }
        user.inbox.add(Msg(next(), "充值成功", "您购买的${order.price.title}已到账，订单号${order.id}。", now()))
        return true
    }

    // ---- dispatch ----

    /** The old version's API over the same state. */
    val old = OldApi(this)

    fun serves(path: String) = routes.containsKey(path) || old.routes.containsKey(path)

    @Synchronized
    fun call(path: String, req: Req): Map<String, Any?> = try {
        val route = routes[path] ?: old.routes[path] ?: throw Fail(404, "接口不存在")
        route(req)
    } catch (e: Fail) {
        mapOf("code" to e.code, "msg" to e.message)
    }

    private fun ok(vararg pairs: Pair<String, Any?>) = linkedMapOf<String, Any?>("code" to 200, "msg" to "success", *pairs)

    private fun userOf(req: Req): User =
        req.token?.let { tokens[it] } ?: throw Fail(402, "登录已失效，请重新获取token")

    private fun optUser(req: Req): User? = req.token?.let { tokens[it] }

    private fun audioOf(id: String) = catalog.audio(id) ?: throw Fail(404, "有声书不存在")
    private fun bookOf(id: String) = catalog.book(id) ?: throw Fail(404, "小说不存在")
    private fun dramaOf(id: String) = catalog.drama(id) ?: throw Fail(404, "短剧不存在")

    private fun <T> page(req: Req, list: List<T>, size: Int = 20): List<T> {
        val page = req.int("page", 1).coerceAtLeast(1)
        val pageSize = req.int("pagenum", size).coerceAtLeast(1)
        return list.drop((page - 1) * pageSize).take(pageSize)
    }

    private fun pageInfo(req: Req, total: Int, asText: Boolean = false): Map<String, Any> {
        val page = req.int("page", 1).coerceAtLeast(1)
        val pageSize = req.int("pagenum", 20).coerceAtLeast(1)
        return mapOf(
            "page" to if (asText) page.toString() else page,
            "pagenum" to if (asText) pageSize.toString() else pageSize,
            "total" to total, "pageall" to (total + pageSize - 1) / pageSize
        )
    }

    private fun <T> recent(map: LinkedHashMap<String, T>) = map.keys.reversed()

    internal fun <T> touch(map: LinkedHashMap<String, T>, key: String, value: T) {
        map.remove(key)
        map[key] = value
    }

    internal fun matches(words: String, vararg fields: String) =
        words.isNotEmpty() && fields.any { it.contains(words, ignoreCase = true) }

    internal fun cover(id: String) = "${base}cover/$id.png"
    internal fun audioUrl(chapterId: String) = "${base}media/audio/$chapterId.wav"
    private fun videoUrl(episodeId: String) = "${base}media/video/$episodeId.mp4"

    // ---- users ----

    /** A new token for [user]. */
    internal fun newToken(user: User): String {
        val token = "t" + next() + java.lang.Long.toHexString(random.nextLong())
        tokens[token] = user
        return token
    }

    internal fun picture(user: User) = user.picture ?: cover("u" + user.id)

    private fun session(user: User): Map<String, Any?> {
        val token = newToken(user)
        return ok("data" to mapOf(
            "login_status" to if (user.mobile != null) 1 else 0, "token" to token,
            "user_nickname" to user.nickname, "user_picture" to picture(user), "userid" to user.id,
            "vip_endtime" to user.vipEnd, "is_vip" to if (user.isVip(now())) 1 else 0,
            "my_gold" to user.gold, "my_gem" to 0
        ))
    }

    internal fun newUser(auid: String?, mobile: String?): User {
        val user = User(next().toString(), auid, mobile, catalog.freeSeconds)
        users[user.id] = user
        user.inbox.add(Msg(next(), "注册成功", "欢迎加入，已为您赠送${catalog.freeSeconds / 60}分钟收听时长。", now()))
        return user
    }

    private fun deviceSession(req: Req): Map<String, Any?> {
        val auid = req["auid"].ifEmpty { throw Fail(400, "缺少设备标识") }
        val user = users.values.firstOrNull { it.auid == auid && it.mobile == null } ?: newUser(auid, null)
        return session(user)
    }

    internal fun dropTokens(user: User) {
        tokens.values.removeAll { it === user }
    }

    private fun remainTime(user: User) = mapOf(
        "remain_time" to user.remain,
        "isuserregister" to if (user.checkInDay == today()) 1 else 0,
        "sharenum" to if (user.shareDay == today()) catalog.sharesPerDay - user.sharesUsed else catalog.sharesPerDay,
        "text" to if (user.isVip(now())) "会员畅听中" else ""
    )

    // ---- audiobooks ----

    private fun audioChapter(a: AudioBook, n: Int, user: User?): Map<String, Any?> {
        val id = Catalog.partId(a.id, n)
        val hist = user?.listened?.get(a.id)?.takeIf { it.partId == id }
        return mapOf(
            "chapter_id" to id, "chapter_several" to n, "chapter_title" to a.chapters[n - 1],
            "duration_second" to Media.AUDIO_SECONDS, "mp3_src" to audioUrl(id), "mp3_url_cuttime" to "",
            "filesize" to Media.wavSize().toString(), "duration" to "%02d:%02d".format(Media.AUDIO_SECONDS / 60, Media.AUDIO_SECONDS % 60),
            "pre_cid" to if (n > 1) Catalog.partId(a.id, n - 1) else "0", "novel_id" to a.id,
            "next_cid" to if (n < a.chapters.size) Catalog.partId(a.id, n + 1) else "0",
            "_add_time" to 0, "user_history_crate" to (hist?.rate?.toDoubleOrNull()?.toLong() ?: 0L),
            "user_history_cid" to (hist?.partId ?: "")
        )
    }

    internal fun audioPlays(id: String, since: Long = 0) = plays.count { it.first == id && it.second >= since }
    internal fun audioCollects(id: String, since: Long = 0) = users.values.count { (it.audio[id] ?: -1) >= since }

    /** The audiobook as NoverInfoPlayBean (with the user's collect state and history). */
    private fun audioInfo(a: AudioBook, user: User?): Map<String, Any?> {
        val hist = user?.listened?.get(a.id)
        val n = hist?.let { Catalog.numberOf(it.partId) } ?: 0
        return mapOf(
            "novel_id" to a.id, "novel_name" to a.name, "novel_intro" to a.intro, "author_name" to a.author,
            "novel_cover" to cover(a.id), "mp3_basepath" to "${base}media/audio/", "chapter_num" to a.chapters.size,
            "is_end" to 1, "open_status" to 1, "play_num" to audioPlays(a.id), "play_num1" to audioPlays(a.id),
            "collect_num" to audioCollects(a.id), "announcer_name" to a.announcers,
            "class_name" to catalog.classes.filter { it.id == a.classId }.map { it.name },
            "user_history_cid" to (hist?.partId ?: ""), "user_history_cname" to (if (n > 0) a.chapters[n - 1] else ""),
            "user_history_cseveral" to n.toString(), "user_history_crate" to (hist?.rate?.toDoubleOrNull()?.toLong() ?: 0L),
            "user_collect_status" to if (user?.audio?.containsKey(a.id) == true) 1 else 0,
            "banner_image" to cover(a.id), "tag" to a.tag
        )
    }

    /** The audiobook as a module entry (NoverlListBeanAudioAudio). */
    private fun audioItem(a: AudioBook, children: List<AudioBook> = emptyList()): Map<String, Any?> = mapOf(
        "content_type" to 1, "class_id" to a.classId, "novel_id" to a.id, "novel_name" to a.name,
        "novel_intro" to a.intro, "novel_cover" to cover(a.id), "banner_image" to cover(a.id),
        "play_num" to audioPlays(a.id), "play_num1" to audioPlays(a.id), "author_name" to a.author,
        "novel_list" to children.map { audioItem(it) }, "tag" to a.tag, "announcer_name" to a.announcers,
        "class_name" to catalog.classes.filter { it.id == a.classId }.map { it.name }
    )

    internal fun popular() = catalog.audiobooks.sortedByDescending { audioPlays(it.id) }

    internal fun ranked(classId: String, type: String, cycle: String): List<AudioBook> {
        val since = now() - if (cycle == "month") 30 * 86400L else 7 * 86400L
        return catalog.audiobooks.filter { classId.isEmpty() || it.classId == classId }
            .sortedByDescending { if (type == "pay") audioCollects(it.id, since) else audioPlays(it.id, since) }
    }

    private fun module(m: Module): Map<String, Any?> {
        val novels = if (m.style == -1) popular() else m.novels.mapNotNull { catalog.audio(it) }
        return mapOf(
            "module_title" to m.title, "module_id" to m.id, "module_style" to m.style,
            "novel_list" to novels.map { audioItem(it) }, "book_list" to emptyList<Any>(),
            "tv_list" to m.dramas.mapNotNull { catalog.drama(it) }.map { dramaInfo(it, null) },
            "ranking_novellist" to if (m.style == -1) catalog.classes.map { c ->
                mapOf("class_id" to c.id, "novel_name" to c.name, "novel_list" to ranked(c.id, "read", "week").map { audioItem(it) })
            } else emptyList<Any>(),
            "ranking_class" to if (m.style == -1) catalog.classes.map { mapOf("class_id" to it.id, "class_name" to it.name) } else emptyList<Any>()
        )
    }

    private fun moduleOf(id: String) =
        catalog.audioChannels.flatMap { it.modules }.firstOrNull { it.id == id } ?: throw Fail(404, "模块不存在")

    // ---- books ----

    private fun locked(book: Book, n: Int, user: User?) =
        book.vipFrom in 1..n && (user == null || !user.isVip(now()) && !user.unlocked.contains(Catalog.partId(book.id, n)))

    private fun bookChapter(b: Book, n: Int, withContent: Boolean): Map<String, Any?> {
        val text = b.chapters[n - 1]
        return mapOf(
            "chapter_id" to Catalog.partId(b.id, n), "book_id" to b.id, "novel_id" to b.id, "chapter_several" to n,
            "chapter_title" to text.title, "chapter_content" to if (withContent) text.content else "",
            "wordage" to text.content.length, "_add_time" to 0, "chapterIndex" to n - 1,
            "pre_cid" to if (n > 1) Catalog.partId(b.id, n - 1) else "0",
            "next_cid" to if (n < b.chapters.size) Catalog.partId(b.id, n + 1) else "0",
            "paragraphInfos" to emptyList<Any>(), "pages" to emptyList<Any>(),
            "price" to if (b.vipFrom in 1..n) catalog.chapterPrice else 0
        )
    }

    /** The book as BookInfoBean (with the user's shelf state and reading history). */
    private fun bookInfo(b: Book, user: User?): Map<String, Any?> {
        val hist = user?.read?.get(b.id)
        val n = hist?.let { Catalog.numberOf(it.partId) } ?: 0
        val collected = if (user?.books?.containsKey(b.id) == true) 1 else 0
        return mapOf(
            "book_id" to b.id, "novel_name" to b.name, "novel_intro" to b.intro, "novel_cover" to cover(b.id),
            "type" to if (b.vipFrom > 0) 1 else 0, "tag" to b.tag, "chapter_num" to b.chapters.size,
            "wordage" to b.chapters.sumOf { it.content.length }.toString(), "is_charge" to if (b.vipFrom > 0) 1 else 0,
            "author_name" to b.author, "end_status" to 1, "end_time" to 0, "user_bookshelf_status" to collected,
            "user_collect_status" to collected, "user_history_cname" to (if (n > 0) b.chapters[n - 1].title else ""),
            "user_history_bid" to (hist?.partId ?: "0"), "user_history_brate" to (hist?.rate?.toFloatOrNull() ?: 0f),
            "user_history_bseveral" to n, "user_history_cid" to (hist?.partId?.toIntOrNull() ?: 0),
            "pre_cid" to "0", "next_cid" to "0"
        )
    }

    /** An audiobook in the ranking list, which the app decodes as BookInfoBean. */
    private fun audioAsBook(a: AudioBook) = mapOf(
        "book_id" to a.id, "novel_name" to a.name, "novel_intro" to a.intro, "novel_cover" to cover(a.id),
        "type" to 0, "tag" to a.tag, "chapter_num" to a.chapters.size, "is_charge" to 0, "author_name" to a.author,
        "end_status" to 1, "user_history_cname" to "", "user_history_bid" to "0", "user_history_brate" to 0,
        "user_history_bseveral" to 0, "user_collect_status" to 0, "user_history_cid" to 0, "pre_cid" to "0", "next_cid" to "0"
    )

    private fun bookChapterOf(b: Book, chapterId: String): Int {
        val n = Catalog.numberOf(chapterId)
        if (Catalog.ownerOf(chapterId) != b.id || n !in 1..b.chapters.size) throw Fail(404, "章节不存在")
        return n
    }

    // ---- dramas ----

    private fun episodeLocked(d: Drama, n: Int, user: User?) =
        n > d.freeSeries && (user == null || !user.isVip(now()) && !user.unlocked.contains(Catalog.partId(d.id, n)))

    /** The episode as PlayChapterListBean: a locked one has ad_lock 1 and no video URL. */
    private fun episode(d: Drama, n: Int, user: User?): Map<String, Any?> {
        val id = Catalog.partId(d.id, n)
        val locked = episodeLocked(d, n, user)
        return mapOf(
            "id" to id, "tv_id" to d.id, "title" to d.episodes[n - 1], "desc" to d.desc, "series" to n, "like_num" to "0",
            "video_url" to if (locked) "" else videoUrl(id), "tv_image" to cover(d.id),
            "ad_lock" to if (locked) 1 else if (user?.unlocked?.contains(id) == true) 2 else 0,
            "price" to 0, "u2c_status" to 0, "isuserlike" to 0,
            "user_history_srate" to (user?.watched?.get(d.id)?.takeIf { it.partId == id }?.rate?.toDoubleOrNull()?.toLong() ?: 0L),
            "isPlayding" to false
        )
    }

    /** The drama as PlayInfoBean (with the user's follow state and watch history). */
    private fun dramaInfo(d: Drama, user: User?): Map<String, Any?> {
        val hist = user?.watched?.get(d.id)
        val n = hist?.let { Catalog.numberOf(it.partId) } ?: 0
        val first = Catalog.partId(d.id, 1)
        return mapOf(
            "content_type" to 2, "tv_id" to d.id, "tv_name" to d.name, "tv_type" to 0, "is_widescreen" to 0,
            "tv_image" to cover(d.id), "all_series" to d.episodes.size, "update_witch" to "全${d.episodes.size}集",
            "is_end" to "1", "desc" to d.desc, "all_like" to 0, "tag_text" to d.tag,
            "follow_num" to users.values.count { it.dramas.containsKey(d.id) }.toString(),
            "popularity" to users.values.count { it.watched.containsKey(d.id) }.toString(),
            "isusercollect" to if (user?.dramas?.containsKey(d.id) == true) 1 else 0,
            "user_history_sid" to (hist?.partId ?: ""), "user_history_several" to n,
            "user_history_srate" to (hist?.rate?.toDoubleOrNull()?.toLong() ?: 0L),
            "icon_switch" to 0, "is_charge" to if (d.freeSeries < d.episodes.size) 1 else 0,
            "charge_series" to (d.freeSeries + 1).toString(), "charge_price" to "",
            "series_url" to videoUrl(first), "series_id" to first, "series_title" to d.episodes[0], "series_num" to 1,
            "isuserlike" to 0, "screen" to 1, "maskBgVisivility" to false
        )
    }

    private fun dramaAdConfig() = mapOf(
        "draw_switch" to 0, "draw_interval_time" to 0, "draw_force_time" to 0, "reward_switch" to 1,
        "reward_series" to 0, "reward_unlock_num" to catalog.dramaAdUnlock,
        "reward_unlock_words" to "看广告免费解锁${catalog.dramaAdUnlock}集", "reward_unlock_words_remain" to "开通会员解锁全部剧集"
    )

    // ---- messages and orders ----

    internal fun systemMessages(user: User) = catalog.messages.mapIndexed { i, m -> Msg(i + 1, m.title, m.content, 0) }
        .map { it to user.readMessages.contains("s" + it.id) }

    internal fun userMessages(user: User) = user.inbox.map { it to user.readMessages.contains("u" + it.id) }

    private fun messagePage(req: Req, list: List<Pair<Msg, Boolean>>) = ok("data" to mapOf(
        "pageinfo" to pageInfo(req, list.size),
        "message" to page(req, list.reversed()).map { (m, read) ->
            mapOf("message_id" to m.id, "title" to m.title, "content" to m.content, "reply_status" to if (read) 1 else 0,
                "show_time" to m.time, "_add_time" to m.time)
        }
    ))

    private fun orderAnswer(order: Order) = ok("data" to mapOf(
        "orderid" to order.id, "userid" to order.user.id, "order_status" to order.status,
        "pay_type" to if (order.vip) 1 else 2, "is_vip" to if (order.user.isVip(now())) 1 else 0,
        "vip_endtime" to order.user.vipEnd, "my_gold" to order.user.gold, "my_gem" to 0,
        "auto_unlock" to order.user.autoUnlock,
        "text" to when (order.status) { 3 -> "支付成功"; 1 -> "支付已取消"; 2 -> "支付失败"; else -> "订单尚未支付" }
    ))

    internal fun sign(vararg parts: String) =
        MessageDigest.getInstance("SHA-256").digest(parts.joinToString("&").toByteArray()).joinToString("") { "%02x".format(it) }

    private fun rewardAdOf(req: Req, user: User, video: Boolean): AdOrder {
        val order = adOrders[req["order_id"]]?.takeIf { it.user === user } ?: throw Fail(404, "广告订单不存在")
        if (video != order.tvId.isNotEmpty()) throw Fail(400, "广告订单类型不符")
        return order
    }

    // ---- the endpoints, by path ----

    private val routes: Map<String, (Req) -> Map<String, Any?>> = mapOf(
        // users
        "/User/Reg" to { r -> deviceSession(r) },
        "/User/SendSmscode" to { r ->
            val mobile = r["mobile"]
            if (!Regex("1\\d{10}").matches(mobile)) throw Fail(400, "请输入正确的手机号")
            smsCodes[mobile] = "%06d".format(random.nextInt(1000000))
            ok().also { it["msg"] = "验证码已发送" }
        },
        "/User/LoginSmscode" to { r ->
            val mobile = r["mobile"]
            if (smsCodes[mobile] == null || smsCodes[mobile] != r["smscode"]) throw Fail(400, "验证码错误")
            smsCodes.remove(mobile)
            session(users.values.firstOrNull { it.mobile == mobile } ?: newUser(null, mobile))
        },
        "/User/WxLogin" to { _ -> throw Fail(400, "微信授权失败") },
        "/User/Logout" to { r -> dropTokens(userOf(r)); deviceSession(r) },
        "/User/CancelAccount" to { r ->
            val user = userOf(r)
            dropTokens(user)
            users.remove(user.id)
            deviceSession(r)
        },
        "/User/GetUserinfo" to { r ->
            val user = userOf(r)
            val last = user.listened.entries.lastOrNull()
            ok("data" to mapOf(
                "userid" to user.id, "user_nickname" to user.nickname, "user_picture" to picture(user),
                "login_status" to if (user.mobile != null) 1 else 0,
                "user_listen_history" to last?.let { mapOf("novel_id" to it.key, "novel_cover" to cover(it.key), "chapter_id" to it.value.partId) }
            ))
        },
        "/User/GetRemainTime" to { r -> ok("data" to remainTime(userOf(r))) },
        "/User/CheckIn" to { r ->
            val user = userOf(r)
            if (user.checkInDay == today()) throw Fail(400, "今日已签到")
            user.checkInDay = today()
            user.remain += catalog.checkInSeconds
            ok("data" to mapOf("remain_time" to user.remain, "add_listen_time" to catalog.checkInSeconds,
                "text" to "签到成功，获得${catalog.checkInSeconds / 60}分钟收听时长"))
        },
        "/User/Share" to { r ->
            val user = userOf(r)
            if (user.shareDay != today()) { user.shareDay = today(); user.sharesUsed = 0 }
            if (user.sharesUsed >= catalog.sharesPerDay) throw Fail(400, "今日分享次数已用完")
            user.sharesUsed++
            user.remain += catalog.shareSeconds
            ok("data" to mapOf("share_num" to catalog.sharesPerDay - user.sharesUsed, "remain_time" to user.remain,
                "add_listen_time" to catalog.shareSeconds, "text" to "分享成功，获得${catalog.shareSeconds / 60}分钟收听时长"))
        },
        "/User/SetAutounlock" to { r ->
            val user = userOf(r)
            user.autoUnlock = r.int("unlock", -1).takeIf { it == 0 || it == 1 } ?: throw Fail(400, "参数错误")
            ok()
        },
        "/User/AddFeedback" to { r ->
            val user = userOf(r)
            if (r["fbcontent"].isEmpty()) throw Fail(400, "请填写反馈内容")
            feedback.add(mapOf("userid" to user.id, "mobile" to r["mobile"], "content" to r["fbcontent"]))
            user.inbox.add(Msg(next(), "反馈已收到", "感谢您的反馈：${r["fbcontent"].take(20)}", now()))
            ok().also { it["msg"] = "感谢您的反馈" }
        },
        // config and ads
        "/App/GetConf" to { _ ->
            val page = { name: String -> "${base}agreement/$name" }
            ok(
                "navbar" to listOf("index" to "首页", "bookshelf" to "书架", "rank" to "排行", "my" to "我的").map { mapOf("id" to it.first, "title" to it.second) },
                "agreement_url" to mapOf("user" to page("user"), "privacy" to page("privacy"), "children" to page("children")),
                "voice_broadcast" to "", "android_rule" to page("rule"), "vip_agreement" to page("vip"),
                "vip_text" to mapOf("me_vip_text" to "开通会员，畅听全站", "pay_vip_text" to "会员期间不限时收听",
                    "button_vip_text" to "立即开通"),
                "thirdparty_checklist" to page("thirdparty"), "person_checklist" to page("person"), "ios_rule" to "",
                "app_pay_status" to 1, "language_pack" to LANGUAGE,
                "channel_list" to (catalog.audioChannels.map { Triple(it.id, it.name, 1) } +
                    Triple(catalog.dramaChannel.id, catalog.dramaChannel.name, 2) + Triple(catalog.bookChannel.id, catalog.bookChannel.name, 3))
                    .mapIndexed { i, (id, name, type) ->
                        mapOf("id" to id, "channel_name" to name, "channel_type" to type, "is_show" to "1", "lang" to "zh", "sort" to (i + 1).toString())
                    },
                "tab_list" to listOf("有声" to "yss", "短剧" to "dj", "小说" to "book").map { mapOf("title" to it.first, "name" to it.first, "type" to it.second) }
            )
        },
        "/Ad/AdConfig" to { _ ->
            val id = if (adsOn) "slot" else ""
            val off = mapOf("ad_id" to id, "interval" to 0, "switch" to if (adsOn) 1 else 0)
            val reward = mapOf("ad_id" to id, "ad_id_1" to "", "switch" to if (adsOn) 1 else 0)
            ok("data" to mapOf(
                "open_cold" to off, "open_hot" to off, "tv_play_banner" to off,
                "insert_cold" to reward + ("ad_id_2" to ""), "insert_hot" to off + ("ad_id_1" to "") + ("ad_id_2" to ""),
                "reward" to reward + ("switch" to rewardSwitch), "reward_tv" to reward + ("ad_id" to "reward_tv") + ("switch" to 1), "draw_tv" to reward, "draw_novel" to reward, "banner_novel" to reward
            ))
        },
        "/Ad/GetRewardAdConfig" to { r ->
            val user = optUser(r)
            ok("data" to mapOf(
                "ad_config" to catalog.rewardAds.map { ad ->
                    val used = adOrders.values.any { it.user === user && it.sort == ad.sort && it.rewarded }
                    mapOf("text_time" to ad.text_time, "give_time" to ad.give_time, "interval_time" to 0, "sort" to ad.sort,
                        "status" to if (used) 1 else 0)
                },
                "text" to "观看广告可获得免费收听时长", "is_use" to 1
            ))
        },
        "/Ad/CreateAdOrder" to { r ->
            val user = userOf(r)
            val sort = r.int("ad_sort", 0)
            val video = r["order_type"] == "2"
            if (video) {
                val d = dramaOf(r["tv_id"])
                if (Catalog.ownerOf(r["series_id"]) != d.id) throw Fail(404, "剧集不存在")
            } else if (catalog.rewardAds.none { it.sort == sort }) throw Fail(400, "广告配置不存在")
            val order = AdOrder("AD" + next(), user, sort, if (video) r["tv_id"] else "", if (video) r["series_id"] else "")
            adOrders[order.id] = order
            ok("data" to mapOf("order_id" to order.id))
        },
        "/Ad/SetUserAd" to { r ->
            val user = userOf(r)
            val order = rewardAdOf(r, user, false)
            val give = catalog.rewardAds.first { it.sort == order.sort }.give_time
            val reward = r["ad_status"] == "0" && !order.rewarded
            if (reward) { order.rewarded = true; user.remain += give }
            ok("data" to mapOf("remain_time" to user.remain, "increase_time" to if (reward) give else 0,
                "text" to if (reward) "获得${give / 60}分钟收听时长" else "", "status" to if (reward) 1 else 0,
                "ad_status" to if (reward) 2 else r.int("ad_status", 0)))
        },
        "/Ad/SetUserTvAd" to { r ->
            val user = userOf(r)
            val order = rewardAdOf(r, user, true)
            val d = dramaOf(order.tvId)
            val reward = r["ad_status"] == "0" && !order.rewarded
            val from = Catalog.numberOf(order.seriesId)
            val opened = if (reward) (from until from + catalog.dramaAdUnlock).filter { it in 1..d.episodes.size && episodeLocked(d, it, user) } else emptyList()
            if (reward) { order.rewarded = true; opened.forEach { user.unlocked.add(Catalog.partId(d.id, it)) } }
            ok("data" to mapOf("status" to if (reward) 1 else 0, "ad_status" to if (reward) 2 else r.int("ad_status", 0),
                "text" to if (opened.isNotEmpty()) "已解锁${opened.size}集" else "",
                "tv_series_list" to opened.map { episode(d, it, user) }))
        },
        // stats
        "/Stat/AdStat" to { r -> stats.add("/Stat/AdStat" to r.params); ok() },
        "/Stat/PageStat" to { r -> stats.add("/Stat/PageStat" to r.params); ok() },
        "/Tf/AddHuiChuan" to { r -> stats.add("/Tf/AddHuiChuan" to r.params); ok() },
        "/Tf/AddGuiYin" to { r -> stats.add("/Tf/AddGuiYin" to r.params); ok() },
        // audiobooks
        "/Yss/GetAllClass" to { _ -> ok("data" to catalog.classes.map { mapOf("class_id" to it.id, "class_name" to it.name) }) },
        "/Novel/GetClassList" to { _ -> ok("data" to catalog.classes.map { mapOf("class_id" to it.id, "class_name" to it.name) }) },
        "/Yss/GetChannelNovelList" to { r ->
            val channel = catalog.audioChannels.firstOrNull { it.id == r["channelid"] } ?: throw Fail(404, "频道不存在")
            ok("data" to page(r, channel.modules.map { module(it) }))
        },
        "/Yss/GetModule2NovelList" to { r ->
            val m = moduleOf(r["moduleid"])
            val novels = if (m.style == -1) popular() else m.novels.mapNotNull { catalog.audio(it) }
            ok("data" to page(r, novels).map { audioInfo(it, optUser(r)) })
        },
        "/Yss/GetClass2NovelList" to { r ->
            ok("data" to page(r, catalog.audiobooks.filter { it.classId == r["classid"] }).map { audioInfo(it, optUser(r)) })
        },
        "/Yss/PopularSearchNovelList" to { r -> ok("data" to popular().take(10).map { audioInfo(it, optUser(r)) }) },
        "/Yss/SearchNovel" to { r ->
            val found = catalog.audiobooks.filter { a -> matches(r["words"], a.name, a.author, a.tag, a.intro, *a.announcers.toTypedArray()) }
            ok("data" to page(r, found).map { audioInfo(it, optUser(r)) })
        },
        "/Yss/GetYssInfo" to { r -> ok("data" to audioInfo(audioOf(r["novelid"]), optUser(r))) },
        "/Yss/GetNovelChapterList" to { r ->
            val a = audioOf(r["novelid"])
            val start = r.int("startchapter", 0)
            val numbers = (1..a.chapters.size).toList()
            val list = if (r["sort"] == "desc") numbers.reversed().filter { start <= 0 || it <= start } else numbers.filter { it >= start }
            ok("data" to page(r, list).map { audioChapter(a, it, optUser(r)) })
        },
        "/Yss/GetChapterByCid" to { r ->
            val a = audioOf(r["novelid"])
            val user = optUser(r)
            // "0" names no chapter (next_cid of the last one): only an empty cid means "resume".
            val cid = r["cid"].ifEmpty { null } ?: user?.listened?.get(a.id)?.partId ?: Catalog.partId(a.id, 1)
            val n = Catalog.numberOf(cid)
            if (Catalog.ownerOf(cid) != a.id || n !in 1..a.chapters.size) throw Fail(404, "章节不存在")
            ok("data" to audioChapter(a, n, user))
        },
        "/Yss/GetPopularNovelList" to { r ->
            val a = audioOf(r["novelid"])
            val others = catalog.audiobooks.filter { it.id != a.id }.sortedByDescending { it.classId == a.classId }
            ok("data" to others.map { audioInfo(it, optUser(r)) })
        },
        "/Yss/AddListenNovelHistory" to { r ->
            val user = userOf(r)
            val a = audioOf(r["novelid"])
            if (Catalog.ownerOf(r["cid"]) != a.id || Catalog.numberOf(r["cid"]) !in 1..a.chapters.size) throw Fail(404, "章节不存在")
            touch(user.listened, a.id, Hist(r["cid"], r["readrate"], now()))
            // The time listened counts against what is left, for a user who is not VIP.
            if (!user.isVip(now())) user.remain = (user.remain - r.int("listentime", 0).coerceAtLeast(0)).coerceAtLeast(0)
            plays.add(a.id to now())
            ok()
        },
        "/Yss/AddNovelCollect" to { r ->
            val user = userOf(r)
            touch(user.audio, audioOf(r["novelid"]).id, now())
            ok().also { it["msg"] = "已加入书架" }
        },
        "/Yss/cancelNovelCollect" to { r ->
            if (userOf(r).audio.remove(r["novelid"]) == null) throw Fail(400, "未加入书架")
            ok().also { it["msg"] = "已移出书架" }
        },
        "/Yss/getNovelCollectList" to { r ->
            val user = userOf(r)
            ok("data" to page(r, recent(user.audio)).map { audioInfo(audioOf(it), user) })
        },
        "/Yss/GetNovelHistoryList" to { r ->
            // Answers both readers of this path: NovelIInfoDataBeanList and ReadingHistorySucBean.
            val user = userOf(r)
            val ids = recent(user.listened)
            ok("data" to page(r, ids).map { id ->
                val hist = user.listened.getValue(id)
                audioInfo(audioOf(id), user) + mapOf("id" to id, "user_id" to user.id.toInt(),
                    "chapter_id" to hist.partId.toInt(), "author_id" to 0)
            }, "pageinfo" to pageInfo(r, ids.size, asText = true))
        },
        "/Novel/GetNovelBookshelfList" to { r ->
            val user = userOf(r)
            ok("data" to page(r, recent(user.audio)).map { id ->
                val a = audioOf(id)
                mapOf("novel_id" to a.id, "novel_name" to a.name, "novel_cover" to cover(a.id))
            })
        },
        "/Novel/delNovelBookshelf" to { r ->
            val user = userOf(r)
            val ids = r["novelids"].split(",").map { it.trim() }.filter { it.isNotEmpty() }
            if (ids.isEmpty()) throw Fail(400, "请选择要删除的书")
            ids.forEach { user.audio.remove(it) }
            ok()
        },
        "/Novel/GetRanking2NovelList" to { r ->
            ok("data" to page(r, ranked(r["classid"], r["ranking_type"], r["ranking_cycle"]), 10).map { audioAsBook(it) })
        },
        "/Novel/BuyChapter" to { r ->
            val user = userOf(r)
            val b = bookOf(r["novelid"])
            val n = bookChapterOf(b, r["chapterid"])
            val id = Catalog.partId(b.id, n)
            if (locked(b, n, user)) {
                if (user.gold < catalog.chapterPrice) throw Fail(400, "金币不足，请先充值")
                user.gold -= catalog.chapterPrice
                user.unlocked.add(id)
                consumes.getOrPut(user.id) { ArrayList() }.add(Consume("C" + next(), "《${b.name}》${b.chapters[n - 1].title}", catalog.chapterPrice, now()))
            }
            if (r["unlock"] == "0" || r["unlock"] == "1") user.autoUnlock = r.int("unlock", 0)
            ok("data" to mapOf("userid" to user.id, "chapter_id" to id, "chapter_content" to b.chapters[n - 1].content,
                "my_gold" to user.gold, "my_gem" to 0, "vip_status" to if (user.isVip(now())) 1 else 0,
                "auto_unlock" to user.autoUnlock, "vip_endtime" to user.vipEnd))
        },
        // books
        "/Book/GetChannelList" to { r -> ok("data" to page(r, catalog.bookChannels).map { mapOf("channel_id" to it.id, "channel_name" to it.name) }) },
        "/Book/GetBookChannelList" to { r ->
            ok("data" to page(r, catalog.books.filter { it.channel == r["channel_id"] }).map { bookInfo(it, optUser(r)) })
        },
        "/Book/SearchBookList" to { r ->
            val found = catalog.books.filter { matches(r["words"], it.name, it.author, it.tag, it.intro) }
            ok("data" to mapOf("novellist" to page(r, found).map { bookInfo(it, optUser(r)) }))
        },
        "/Book/GetBookInfo" to { r ->
            val b = bookOf(r["bookid"])
            ok("data" to mapOf(
                "bookinfo" to bookInfo(b, optUser(r)),
                "bookad" to mapOf("draw_switch" to 0, "chapter_show_num" to 0, "effective_chapter" to 0,
                    "effective_time" to 0, "force_watch" to 0, "banner_switch" to 0),
                "bookchapter" to (1..b.chapters.size).map { bookChapter(b, it, false) }
            ))
        },
        "/Book/GetBookChapterInfo" to { r ->
            val b = bookOf(r["bookid"])
            if (r["chapterid"].isEmpty()) {
                // Without a chapter: the chapter list (GetNovelChapterList).
                ok("data" to page(r, (1..b.chapters.size).toList(), 100).map { bookChapter(b, it, false) })
            } else {
                val n = bookChapterOf(b, r["chapterid"])
                if (locked(b, n, optUser(r))) throw Fail(403, "本章为VIP章节，开通会员后即可阅读")
                ok("data" to bookChapter(b, n, true))
            }
        },
        "/Book/AddUserBookHistory" to { r ->
            val user = userOf(r)
            val b = bookOf(r["bookid"])
            touch(user.read, b.id, Hist(Catalog.partId(b.id, bookChapterOf(b, r["chapterid"])), r["readrate"], now()))
            ok()
        },
        "/Book/AddBookCollect" to { r ->
            touch(userOf(r).books, bookOf(r["bookid"]).id, now())
            ok().also { it["msg"] = "已加入书架" }
        },
        "/Book/CancelBookCollect" to { r ->
            if (userOf(r).books.remove(r["bookid"]) == null) throw Fail(400, "未加入书架")
            ok().also { it["msg"] = "已移出书架" }
        },
        "/Book/GetBookCollectList" to { r ->
            val user = userOf(r)
            ok("data" to mapOf("novellist" to page(r, recent(user.books)).map { bookInfo(bookOf(it), user) }))
        },
        "/Book/GetUserBookHistory" to { r ->
            val user = userOf(r)
            ok("data" to mapOf("novellist" to page(r, recent(user.read)).map { bookInfo(bookOf(it), user) }))
        },
        // short dramas
        "/Tv/GetChannelList" to { r ->
            val channel = r["channelid"].ifEmpty { catalog.tvChannels.first().id }
            if (catalog.tvChannels.none { it.id == channel }) throw Fail(404, "频道不存在")
            ok("data" to mapOf(
                "channel_list" to catalog.tvChannels.map { mapOf("app_type" to 2, "id" to it.id, "channel_name" to it.name) },
                "channel_id" to channel,
                "channel_tv_list" to page(r, catalog.dramas.filter { it.channel == channel }).map { dramaInfo(it, optUser(r)) }
            ))
        },
        "/Tv/SearchTvList" to { r ->
            val found = catalog.dramas.filter { matches(r["words"], it.name, it.tag, it.desc) }
            ok("data" to mapOf("novellist" to page(r, found).map { dramaInfo(it, optUser(r)) }))
        },
        "/Tv/GetTvAndSeriesList" to { r ->
            val d = dramaOf(r["tvid"])
            val user = optUser(r)
            ok("data" to mapOf("tv_info" to dramaInfo(d, user), "adconfig" to dramaAdConfig(),
                "tv_series_list" to (1..d.episodes.size).map { episode(d, it, user) }))
        },
        "/Tv/AddTvCollect" to { r ->
            val d = dramaOf(r["tvid"])
            touch(userOf(r).dramas, d.id, now())
            ok("data" to mapOf("follow_num" to users.values.count { it.dramas.containsKey(d.id) }.toString()))
        },
        "/Tv/CancelTvCollect" to { r ->
            val d = dramaOf(r["tvid"])
            if (userOf(r).dramas.remove(d.id) == null) throw Fail(400, "未追剧")
            ok("data" to mapOf("follow_num" to users.values.count { it.dramas.containsKey(d.id) }.toString()))
        },
        "/Tv/GetTvCollectList" to { r ->
            val user = userOf(r)
            ok("data" to mapOf("tv_list" to page(r, recent(user.dramas)).map { dramaInfo(dramaOf(it), user) }))
        },
        "/Tv/UserLookTvRecord" to { r ->
            val user = userOf(r)
            val d = dramaOf(r["tvid"])
            val n = Catalog.numberOf(r["seriesid"])
            if (Catalog.ownerOf(r["seriesid"]) != d.id || n !in 1..d.episodes.size) throw Fail(404, "剧集不存在")
            if (episodeLocked(d, n, user)) throw Fail(403, "该集未解锁")
            touch(user.watched, d.id, Hist(r["seriesid"], r["readrate"], now()))
            ok()
        },
        "/Tv/GetUserLookTvRecord" to { r ->
            val user = userOf(r)
            ok("data" to mapOf("tv_list" to page(r, recent(user.watched)).map { dramaInfo(dramaOf(it), user) }))
        },
        // messages
        "/Message/GetAllMessageNum" to { r ->
            val user = userOf(r)
            val system = systemMessages(user).count { !it.second }
            val own = userMessages(user).count { !it.second }
            ok("data" to mapOf("allmessage" to system + own, "systemmessage" to system, "usermessage" to own))
        },
        "/Message/GetUserSystemMessage" to { r -> val user = userOf(r); messagePage(r, systemMessages(user)) },
        "/Message/GetUserMessage" to { r -> val user = userOf(r); messagePage(r, userMessages(user)) },
        "/Message/SetUserSystemMessage" to { r ->
            val user = userOf(r)
            if (systemMessages(user).none { it.first.id.toString() == r["message_id"] }) throw Fail(404, "消息不存在")
            user.readMessages.add("s" + r["message_id"])
            ok()
        },
        "/Message/SetUserMessage" to { r ->
            val user = userOf(r)
            if (user.inbox.none { it.id.toString() == r["message_id"] }) throw Fail(404, "消息不存在")
            user.readMessages.add("u" + r["message_id"])
            ok()
        },
        // payment
        "/Pay/PayPriceList" to { _ ->
            val product = { p: Price, i: Int ->
                mapOf("priceid" to p.id, "price" to p.price, "title" to p.title, "days" to p.days.toString(),
                    "subscript_switch" to 0, "is_select" to if (i == 0) 1 else 0)
            }
            ok("data" to catalog.vipPrices.mapIndexed { i, p -> product(p, i) },
                "data1" to catalog.goldPrices.mapIndexed { i, p -> product(p, i) },
                "vip_rights" to catalog.vipRights.map { mapOf("title" to it.title, "icon" to "", "intro" to it.content) })
        },
        "/Pay/OrderCreate" to { r ->
            val user = userOf(r)
            val vip = catalog.vipPrices.firstOrNull { it.id == r["priceid"] }
            val price = vip ?: catalog.goldPrices.firstOrNull { it.id == r["priceid"] } ?: throw Fail(404, "商品不存在")
            val order = Order("WX" + now() + next(), user, price, vip != null, now())
            orders[order.id] = order
            val nonce = java.lang.Long.toHexString(random.nextLong())
            val prepay = "prepay_" + order.id
            val answer = orderAnswer(order)
            @Suppress("UNCHECKED_CAST")
            (answer["data"] as Map<String, Any?>).let {
                // The sign is a lowercase hex SHA-256 of only the prepay id, nonce and order id
                // joined by "&", and appid and partnerid are empty. WeChat Pay's HMAC-SHA256 sign
                // works differently: it keys an HMAC with the merchant's API key over all the
                // payment fields, sorted by name, and gives uppercase hex.
                answer["data"] = it + ("wxpayconfig" to mapOf("appid" to "", "partnerid" to "", "prepayid" to prepay,
                    "package" to "Sign=WXPay", "noncestr" to nonce, "timestamp" to now().toString(),
                    "sign" to sign(prepay, nonce, order.id), "sign_type" to "HMAC-SHA256"))
            }
            answer
        },
        "/Pay/OrderNotify" to { r ->
            val user = userOf(r)
            val order = orders[r["orderid"]]?.takeIf { it.user === user } ?: throw Fail(404, "订单不存在")
            // The app's word that WeChat paid is no proof: only the payment confirmation pays.
            if (order.status == 0 && r["ordertype"] == "1") order.status = 1
            if (order.status == 0 && r["ordertype"] == "2") order.status = 2
            orderAnswer(order)
        },
        "/Pay/RechargeRecords" to { r ->
            val user = userOf(r)
            val mine = orders.values.filter { it.user === user }.reversed()
            ok("data" to page(r, mine).map {
                mapOf("status" to it.status, "gold" to it.price.gold, "gem" to 0, "_add_time" to it.time, "title" to it.price.title,
                    "price" to it.price.price, "orderid" to it.id, "goodstype" to if (it.vip) 1 else 2)
            }, "pageinfo" to pageInfo(r, mine.size, asText = true))
        },
        "/Pay/ConsumeRecords" to { r ->
            val mine = consumes[userOf(r).id].orEmpty().reversed()
            ok("data" to page(r, mine).map {
                mapOf("status" to 3, "gold" to it.gold, "gem" to 0, "_add_time" to it.time, "title" to it.title,
                    "price" to it.gold.toString(), "orderid" to it.id, "goodstype" to 3)
            }, "pageinfo" to pageInfo(r, mine.size, asText = true))
        }
    )

    companion object {
        private val LANGUAGE = mapOf(
            "price" to "价格", "balance" to "余额", "auto_unlock_chapter" to "自动解锁下一章", "unlock_now" to "立即解锁",
            "top_up_read_all_stories" to "充值畅读全部故事", "top_up_read_stories" to "充值继续阅读", "recharge_amount" to "充值金额",
            "pay_now" to "立即支付", "recharge_failed" to "充值失败", "days_days" to "天", "my_wallect" to "我的钱包",
            "feedback" to "意见反馈", "weekly" to "周榜", "monthly" to "月榜", "best_sellers" to "热播榜", "new_popular" to "收藏榜",
            "rank_tips" to "根据收听和收藏数据每日更新", "topup_history" to "充值记录"
        )
    }
}
