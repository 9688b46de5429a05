// Stands in for the old version's API: the paths of basic/BaseApiConstants and the literal paths
// the old presenters reach through utils.netapi.RestApi at utils/netapi/Host (BASE_URL, the
// live-room API at BASE_URL_ZHIBO, jokes and messages at BASE_URL_CS, the identity service at
// BAIDU_URL*, which refuses). It shares Backend's users, catalogue, collections, histories,
// messages and orders, seen under the old field names (the bean.* classes); what only the old API
// has (passwords, profiles, comments, download counts, jokes, live rooms) is kept here. A user is
// named by the mobile it logged in with, by its id, or, for a guest, by the temporary name the
// app makes up (Sp_Ls_Name). Orders stay unpaid: only Backend.payOrder (a test's own call) pays.
package backend

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random

class Upload(val name: String, val bytes: ByteArray)

/** What the old API keeps of a user beside Backend's User. */
class OldProfile {
    var password: String? = null
    var editToken = ""
    var sex = ""
    var birthday = ""
    var city = ""
    var interests = ""
    var downloadDay = ""
    var downloads = 0
    val follows = LinkedHashSet<String>()
}

class Comment(val id: String, val bookId: String, val user: User, val text: String, val time: Long) {
    val likes = LinkedHashSet<User>()
}

class Room(val id: String, val owner: User, val topic: String, val label: String, val picture: String) {
    val music = ArrayList<Map<String, String>>()
    /** The room's lists by the type /room/list names them: "1" administrators, "2" blacklist. */
    val members = mapOf("1" to LinkedHashSet<User>(), "2" to LinkedHashSet<User>())
}

class Joke(val id: String, val user: User, val url: String, val duration: String, val time: Long)

class OldApi(private val b: Backend) {
    private val random = Random()
    private val guests = HashMap<String, User>()
    private val profiles = HashMap<User, OldProfile>()
    private val comments = ArrayList<Comment>()
    private val rooms = LinkedHashMap<User, Room>()
    private val jokes = ArrayList<Joke>()
    private val imageCodes = HashSet<String>()
    /** Uploaded files by the name they are served under (GET /upload/<name>). */
    val uploads = HashMap<String, Upload>()

    // ---- users ----

    private fun profile(user: User) = profiles.getOrPut(user) { OldProfile() }

    /** The user a mobile, id or guest name stands for. */
    private fun find(key: String): User? = key.ifEmpty { null }?.let { k ->
        b.users.values.firstOrNull { it.mobile == k || it.id == k } ?: guests[k]?.takeIf { b.users.containsKey(it.id) }
    }

    /** The same, making a guest of a temporary name seen for the first time. */
    private fun findOrGuest(key: String): User? =
        find(key) ?: key.ifEmpty { null }?.let { b.newUser(null, null).also { guests[key] = it } }

    private fun byMobile(mobile: String) = mobile.ifEmpty { null }?.let { m -> b.users.values.firstOrNull { it.mobile == m } }

    /** TokenBean: loginstate 0, with a token for setting the password while the user has none. */
    private fun login(user: User): Map<String, Any?> {
        val p = profile(user)
        if (p.password == null) p.editToken = "e" + b.newToken(user)
        return mapOf(
            "loginstate" to "0", "userid" to user.id, "username" to user.mobile, "nickname" to user.nickname,
            "mobile" to user.mobile, "user_token" to b.newToken(user), "isaddinterest" to (p.interests.isNotEmpty()).toString(),
            "jump_setpassword" to if (p.password == null) "1" else "0", "user_editpassword_token" to p.editToken
        )
    }

    /** Checks the SMS code issued to [mobile] and uses it up: null when right, else the old API's code for why. */
    private fun useCode(mobile: String, code: String, expired: String): String? {
        val issued = b.smsCodes[mobile] ?: return expired
        if (issued != code) return "1"
        b.smsCodes.remove(mobile)
        return null
    }

    private fun goodPassword(pass: String) = pass.length in 6..16

    // ---- books ----

    private fun date(seconds: Long) = if (seconds <= 0) "" else SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(seconds * 1000))

    private fun feeType(book: Book) = if (book.vipFrom > 0) "1" else "0"

    private fun reads(id: String) = b.users.values.count { it.read.containsKey(id) }

    private fun chapterCount(id: String) = b.catalog.audio(id)?.chapters?.size ?: b.catalog.book(id)?.chapters?.size ?: 0

    /** An audiobook or a book as every old list shows it (txtoraudio 0 audio, 1 text). */
    private fun item(id: String): Map<String, Any?>? {
        b.catalog.audio(id)?.let { a ->
            return linkedMapOf(
                "bookid" to a.id, "bookname" to a.name, "bookpic" to b.cover(a.id), "bookpic_url" to b.cover(a.id),
                "bookauthor" to a.author, "announcer" to a.announcers.joinToString(" "), "profile" to a.intro,
                "note" to a.intro, "playcount" to b.audioPlays(a.id).toString(), "bookfeetype" to "0", "txtoraudio" to "0"
            )
        }
        val book = b.catalog.book(id) ?: return null
        return linkedMapOf(
            "bookid" to book.id, "bookname" to book.name, "bookpic" to b.cover(book.id), "bookpic_url" to b.cover(book.id),
            "bookauthor" to book.author, "announcer" to "", "profile" to book.intro, "note" to book.intro,
            "playcount" to reads(book.id).toString(), "bookfeetype" to feeType(book), "txtoraudio" to "1"
        )
    }

    private fun items(ids: List<String>) = ids.mapNotNull { item(it) }

    /** Every audiobook by plays, then every book by readers. */
    private fun everything() = b.popular().map { it.id } + b.catalog.books.sortedByDescending { reads(it.id) }.map { it.id }

    /** startpos is an offset, endpos a count (-1: all). */
    private fun <T> slice(r: Req, list: List<T>): List<T> {
        val rest = list.drop(r.int("startpos", 0).coerceAtLeast(0))
        val count = r.int("endpos", -1)
        return if (count < 0) rest else rest.take(count)
    }

    private fun novels(m: Module) = if (m.style == -1) b.popular() else m.novels.mapNotNull { b.catalog.audio(it) }

    private fun modules() = b.catalog.audioChannels.flatMap { it.modules }.filter { novels(it).isNotEmpty() }

    /** An audio chapter; from the book's vipFrom on it is a VIP chapter (isvip, islock 1), as a book's. */
    private fun chapter(a: AudioBook, n: Int) = (if (a.vipFrom in 1..n) "1" else "0").let { vip -> mapOf(
        "id" to Catalog.partId(a.id, n), "chaptername" to a.chapters[n - 1], "chapter_num" to n.toString(),
        "mp3Filepath" to b.audioUrl(Catalog.partId(a.id, n)), "bookfeetype" to "0", "isvip" to vip, "islock" to vip,
        "duration" to "%02d:%02d".format(Media.AUDIO_SECONDS / 60, Media.AUDIO_SECONDS % 60),
        "filesize" to "%.2fMB".format(Media.wavSize() / 1048576.0), "isshowtime" to NO_TIME
    ) }

    /** A VIP chapter (from the book's vipFrom on) has isvip and islock 1: it needs an account and VIP. */
    private fun chapter(book: Book, n: Int): Map<String, Any?> {
        val vip = if (book.vipFrom in 1..n) "1" else "0"
        return mapOf(
            "id" to Catalog.partId(book.id, n), "chaptername" to book.chapters[n - 1].title, "chapter_num" to n.toString(),
            "mp3Filepath" to "", "bookfeetype" to feeType(book), "isvip" to vip, "islock" to vip, "duration" to "",
            "filesize" to "", "isshowtime" to NO_TIME
        )
    }

    /** CatalogBean: a page of the chapters (asc 1: last first). */
    private fun chapters(r: Req): Map<String, Any?> {
        val a = b.catalog.audio(r["bookid"])
        val book = b.catalog.book(r["bookid"])
        val total = chapterCount(r["bookid"])
        val numbers = (1..total).toList().let { if (r["asc"] == "1") it.reversed() else it }
        return mapOf("data" to mapOf("allchapternum" to total.toString(),
            "chapter_array" to slice(r, numbers).map { if (a != null) chapter(a, it) else chapter(book!!, it) }))
    }

    /** The chapter number a chapter id or title names in a book, 0 for none. */
    private fun chapterNumber(id: String, chapter: String): Int {
        if (Catalog.ownerOf(chapter) == id && Catalog.numberOf(chapter) in 1..chapterCount(id)) return Catalog.numberOf(chapter)
        b.catalog.audio(id)?.let { return it.chapters.indexOf(chapter) + 1 }
        return (b.catalog.book(id)?.chapters?.indexOfFirst { it.title == chapter } ?: -1) + 1
    }

    /** LatelyBean: what [user] listened to and read, last first; note is "上次听到章节：" or "上次读到章节：" (7 characters, as the client cuts them off) and the chapter. */
    private fun lately(user: User?, name: String): List<Map<String, Any?>> {
        if (user == null) return emptyList()
        val all = user.listened.entries.reversed().map { Triple(it.key, it.value, true) } +
            user.read.entries.reversed().map { Triple(it.key, it.value, false) }
        return all.sortedByDescending { it.second.time }.map { (id, hist, audio) ->
            val n = Catalog.numberOf(hist.partId)
            val title = if (audio) b.catalog.audio(id)!!.chapters[n - 1] else b.catalog.book(id)!!.chapters[n - 1].title
            item(id)!! + mapOf(
                "id" to id, "islock" to "0", "progress" to hist.rate, "userloginname" to name,
                "note" to (if (audio) "上次听到章节：" else "上次读到章节：") + title, "chapterpos" to (n - 1).toString(),
                "bookchapternum" to chapterCount(id).toString()
            )
        }
    }

    private fun collected(user: User?, id: String) =
        user != null && (if (b.catalog.audio(id) != null) user.audio.containsKey(id) else user.books.containsKey(id))

    /** ReadDetailBean: the book with the user's collect state and the ones recommended beside it. */
    private fun details(id: String, user: User?): Map<String, Any?> {
        val book = item(id) ?: return mapOf("data" to null)
        return mapOf("data" to mapOf(
            "bookdetails" to book + mapOf(
                "collection" to collected(user, id), "istxtCollection" to (book["txtoraudio"] == "1" && collected(user, id)).toString(),
                "state" to "完结", "booknumber" to chapterCount(id).toString()
            ),
            "recommend" to mapOf("recommend_array" to items(recommended(id)))
        ))
    }

    /** Others of the same kind, those of the same class or channel first. */
    private fun recommended(id: String): List<String> {
        b.catalog.audio(id)?.let { a ->
            return b.catalog.audiobooks.filter { it.id != id }.sortedByDescending { it.classId == a.classId }.map { it.id }.take(6)
        }
        val book = b.catalog.book(id) ?: return emptyList()
        return b.catalog.books.filter { it.id != id }.sortedByDescending { it.channel == book.channel }.map { it.id }.take(6)
    }

    private fun collect(r: Req, add: Boolean): Map<String, Any?> {
        val user = find(r["username"]) ?: return refused("请先登录")
        val id = r["bookid"]
        val shelf = when {
            b.catalog.audio(id) != null -> user.audio
            b.catalog.book(id) != null -> user.books
            else -> return refused("书籍不存在")
        }
        if (add) b.touch(shelf, id, b.now()) else if (shelf.remove(id) == null) return refused("未收藏")
        return done(if (add) "收藏成功" else "已取消收藏")
    }

    private fun collections(r: Req, audio: Boolean?): Map<String, Any?> {
        val user = find(r["username"])
        val ids = if (user == null) emptyList() else when (audio) {
            true -> user.audio.keys.reversed()
            false -> user.books.keys.reversed()
            null -> (user.audio.entries + user.books.entries).sortedByDescending { it.value }.map { it.key }
        }
        return mapOf("data" to mapOf("collectsarray" to items(slice(r, ids))))
    }

    // ---- downloads, VIP and orders ----

    /** DownLoadNumBean: chapters a day, more for each share today (Backend's /User/Share), less those downloaded. */
    private fun quota(user: User?): Map<String, Any?> {
        val shares = if (user != null && user.shareDay == b.today()) user.sharesUsed else 0
        val added = shares * b.catalog.downloadsPerShare
        val used = user?.let { profile(it) }?.let { if (it.downloadDay == b.today()) it.downloads else 0 }
        return mapOf(
            "sharenum" to shares.toString(), "defaultnum" to b.catalog.downloadsPerDay.toString(), "newaddnum" to added.toString(),
            "surplusnum" to if (used == null) "0" else (b.catalog.downloadsPerDay + added - used).coerceAtLeast(0).toString(),
            "onedaymaxsharenum" to b.catalog.sharesPerDay.toString(), "weixinshareoneadddownnum" to b.catalog.downloadsPerShare.toString()
        )
    }

    private fun download(r: Req): Map<String, Any?> {
        val user = find(r["username"])
        val n = r.int("num", 0)
        if (user == null || n <= 0 || n > quota(user)["surplusnum"].toString().toInt()) return quota(user) + ("state" to "1")
        val p = profile(user)
        if (p.downloadDay != b.today()) { p.downloadDay = b.today(); p.downloads = 0 }
        p.downloads += n
        return quota(user) + ("state" to "0")
    }

    /** An unpaid order for a VIP or coin price (feetype), at its price (fee, total_amount). */
    private fun order(r: Req, amount: String, wechat: Boolean): Map<String, Any?> {
        val user = find(r["userid"]) ?: return mapOf("paystate" to "false", "info" to "请先登录")
        val vip = b.catalog.vipPrices.firstOrNull { it.id == r["feetype"] }
        val price = vip ?: b.catalog.goldPrices.firstOrNull { it.id == r["feetype"] } ?: customCoins(r, amount)
            ?: return mapOf("paystate" to "false", "info" to "商品不存在")
        if (r[amount].toDoubleOrNull() != price.price.toDoubleOrNull()) return mapOf("paystate" to "false", "info" to "金额不符")
        val order = Order((if (wechat) "WX" else "ALI") + b.now() + b.next(), user, price, vip != null, b.now())
        b.orders[order.id] = order
        // The Alipay reply's info is a bare query string with only out_trade_no, subject and
        // total_amount, unlike the order string Alipay's app SDK takes, which also carries the app
        // id, method and a signature.
        if (!wechat) return mapOf("paystate" to "true", "orderid" to order.id,
            "info" to "out_trade_no=${order.id}&subject=${price.title}&total_amount=${price.price}")
        val nonce = java.lang.Long.toHexString(random.nextLong())
        // The WeChat reply gives empty appid and partnerid and a prepayid made up here, unlike a
        // real WeChat Pay prepay order, whose app id, merchant id and prepay id come from WeChat.
        return mapOf("paystate" to "true", "orderid" to order.id, "appid" to "", "partnerid" to "", "prepayid" to "prepay_" + order.id,
            "package" to "Sign=WXPay", "noncestr" to nonce, "timestamp" to b.now().toString(), "sign" to b.sign("prepay_" + order.id, nonce, order.id))
    }

    /** The wallet's own amount (feetype 106, whole yuan): ten coins a yuan, as the wallet counts them. */
    private fun customCoins(r: Req, amount: String): Price? {
        val yuan = r[amount].toDoubleOrNull()?.takeIf { r["feetype"] == CUSTOM && it >= 1 && it % 1 == 0.0 }?.toInt() ?: return null
        return Price(CUSTOM, "${yuan * 10}金币", yuan.toString(), gold = yuan * 10)
    }

    /** RechargeRecordBean: the user's paid orders, VIP or coins. */
    private fun records(r: Req, vip: Boolean) = mapOf("data" to b.orders.values.reversed()
        .filter { it.user === find(r["userid"]) && it.vip == vip && it.status == 3 }
        .map { mapOf("chapter_name" to it.price.title, "fee" to fen(it.price.price), "addtime" to date(it.time), "orderid" to it.id) })

    /** A price in yuan ("18") as the fen the records give (1800). */
    private fun fen(yuan: String) = Math.round((yuan.toDoubleOrNull() ?: 0.0) * 100)

    // ---- messages ----

    private class Note(val key: String, val msg: Msg, val read: Boolean)

    private fun notes(user: User) = (b.systemMessages(user).map { Note("s" + it.first.id, it.first, it.second) } +
        b.userMessages(user).map { Note("u" + it.first.id, it.first, it.second) }).sortedByDescending { it.msg.time }

    private fun store(upload: Upload?): String? {
        upload ?: return null
        val name = "f" + b.next() + "." + upload.name.substringAfterLast('.', "bin").ifEmpty { "bin" }
        uploads[name] = upload
        return "${b.base}upload/$name"
    }

    private fun refused(msg: String) = mapOf("code" to "1", "msg" to msg)
    private fun done(msg: String = "success") = mapOf<String, Any?>("code" to "0", "msg" to msg)
    private fun live(code: Int, info: Any?) = mapOf("data" to mapOf("code" to code, "info" to info))

    // ---- the endpoints, by path ----

    val routes: Map<String, (Req) -> Map<String, Any?>> = mapOf(
        // start, ads and version (no ad, no update: the newest version is the one asking)
        "/getShowAdAndUpdateVersion.php" to { r ->
            val version = r["packver"].ifEmpty { "0" }
            mapOf("isshowad" to "false", "adtype" to "0", "version" to version, "packver" to version)
        },
        // videoduration: the free listening time (s) the old player counts down before it asks for VIP
        "/getShowVideoAdAndUpdateVersion.php" to { _ -> mapOf("isshowad" to "false", "videoduration" to b.catalog.freeSeconds.toString()) },
        "/getadid.php" to { _ -> mapOf("appid" to "", "id0" to "", "id1" to "", "id2" to "") },
        "/getSplashAd.php" to { _ -> mapOf("splashimage0" to "", "splashjumpurl0" to "") },
        "/getshareurl.php" to { _ -> mapOf("share_url" to "${b.base}agreement/share") },
        "/recorduserpv.php" to { r -> b.stats.add("/recorduserpv.php" to r.params); done() },
        "/addplaysucesspv.php" to { r -> b.stats.add("/addplaysucesspv.php" to r.params); done() },
        "/updateplaycount.php" to { r ->
            if (b.catalog.audio(r["bookid"]) == null) refused("书籍不存在") else { b.plays.add(r["bookid"] to b.now()); done() }
        },
        // home, more, rankings, categories, search
        "/ts_index_android_h5.php" to { _ ->
            mapOf("data" to mapOf(
                "banners" to mapOf("bannerarray" to b.popular().take(3).map {
                    mapOf("bookid" to it.id, "imageurl" to b.cover(it.id), "backcolor" to "#%06x".format(Media.colour(it.id).rgb and 0xffffff))
                }),
                "icons" to mapOf("iconarray" to b.catalog.classes.map { mapOf("classifyid" to it.id, "icon_url" to b.cover("c" + it.id), "icon_title" to it.name) } +
                    mapOf("classifyid" to b.catalog.bookChannels.first().id, "icon_url" to b.cover("c" + b.catalog.bookChannel.id), "icon_title" to "阅读")),
                "commends" to modules().map { m ->
                    val list = items(novels(m).map { it.id })
                    mapOf("showtype" to if (m.style == 1) "1" else "2", "notename" to m.title, "collectsarray" to list, "commendarray" to list)
                }
            ))
        },
        "/indexbottomload.php" to { r -> mapOf("data" to mapOf("notename" to "猜你喜欢", "commendarray" to items(slice(r, everything())))) },
        "/getcommends_more.php" to { r ->
            val m = modules().firstOrNull { it.title == r["type"] }
            mapOf("data" to mapOf("collectsarray" to items(slice(r, m?.let { novels(it).map { a -> a.id } }.orEmpty()))))
        },
        "/rankingtitle.php" to { _ ->
            mapOf("data" to mapOf("rankingarray" to RANKINGS.map { mapOf("id" to it.id, "rankingId" to it.id, "title" to it.title) }))
        },
        "/rankinglist.php" to { r ->
            val ranking = RANKINGS.firstOrNull { it.id == r["rankingId"] }
            val ids = ranking?.let { b.ranked("", it.type, it.cycle).map { a -> a.id } }.orEmpty()
            mapOf("data" to mapOf("rankarray" to items(slice(r, ids)).map { it + ("state" to "完结") }))
        },
        "/classifytitle.php" to { _ -> mapOf("data" to mapOf("classifyarray" to b.catalog.classes.map { mapOf("classifyid" to it.id, "title" to it.name) })) },
        "/classifytitle_2_0.php" to { _ -> mapOf("data" to mapOf("classifyarray" to b.catalog.bookChannels.map { mapOf("classifyid" to it.id, "title" to it.name) })) },
        "/classifylist.php" to { r ->
            mapOf("data" to mapOf("collectsarray" to items(slice(r, b.popular().filter { it.classId == r["bookclassifyid"] }.map { it.id }))))
        },
        "/classifylist_2_0.php" to { r ->
            mapOf("data" to mapOf("collectsarray" to items(slice(r, b.catalog.books.filter { it.channel == r["bookclassifyid"] }.map { it.id }))))
        },
        "/hotsearchlist.php" to { _ -> mapOf("data" to mapOf("hotsearchitemarray" to b.popular().take(10).map { mapOf("bookId" to it.id, "title" to it.name) })) },
        "/searchbook1.4.0.php" to { r ->
            val found = found(r["bookname"])
            mapOf("data" to mapOf("bookarray" to items(slice(r, found))),
                "recommend_data" to mapOf("bookarray" to items(b.popular().map { it.id }.filter { it !in found }.take(6))))
        },
        "/searchBook" to { r ->
            val names = (b.catalog.audiobooks.map { it.name } + b.catalog.books.map { it.name }).filter { b.matches(r["bookname"], it) }
            mapOf("data" to names.distinct().map { mapOf("bookname" to it, "num" to found(it).size.toString()) })
        },
        // book detail, chapters, comments, collections, recent listening and reading
        "/bookdetails_test.php" to { r -> details(r["bookid"], find(r["username"])) },
        "/bookdetails_recommend.php" to { r -> mapOf("data" to mapOf("recommend" to mapOf("recommend_array" to items(recommended(r["bookid"]))))) },
        "/bookchapterlist0813.php" to { r -> chapters(r) },
        "/tsread/txtbookchapterlist.php" to { r -> chapters(r) },
        "/tsread/gettxtbookchaptercontent.php" to { r ->
            // The old reader names no user: a VIP chapter's text goes only to a request naming a VIP.
            // Paragraphs end in CRLF, as the old reader splits them.
            val book = b.catalog.book(r["bookid"])
            val n = book?.let { chapterNumber(it.id, r["chapterid"]) } ?: 0
            val user = find(r["username"]) ?: find(r["userid"])
            when {
                book == null || n == 0 -> mapOf("status" to "404", "msg" to "章节不存在", "data" to "", "chapterid" to r["chapterid"], "chaptername" to "")
                book.vipFrom in 1..n && user?.isVip(b.now()) != true -> mapOf("status" to "403", "msg" to "本章为VIP章节，开通会员后即可阅读",
                    "data" to "", "chapterid" to r["chapterid"], "chaptername" to book.chapters[n - 1].title)
                else -> mapOf("status" to "200", "msg" to "", "data" to book.chapters[n - 1].content.replace("\n", "\r\n"),
                    "chapterid" to Catalog.partId(book.id, n), "chaptername" to book.chapters[n - 1].title)
            }
        },
        "/getbookcomment.php" to { r ->
            val viewer = find(r["userid"])
            val list = slice(r, comments.filter { it.bookId == r["bookid"] }.reversed()).map { c ->
                mapOf("commentid" to c.id, "userid" to c.user.id, "username" to c.user.nickname, "userimg" to b.picture(c.user),
                    "usercomment" to c.text, "timer" to date(c.time), "supportcount" to c.likes.size.toString(),
                    "iscurrentuseridsupport" to if (viewer != null && viewer in c.likes) "1" else "0")
            }
            mapOf("data" to mapOf("bookdetails" to mapOf("comment" to mapOf("comment_arr" to list))))
        },
        "/addbookcomment.php" to { r ->
            val user = find(r["userid"])
            when {
                user == null -> refused("请先登录")
                item(r["bookid"]) == null -> refused("书籍不存在")
                r["comment"].isEmpty() -> refused("请输入评论内容")
                else -> { comments.add(Comment("c" + b.next(), r["bookid"], user, r["comment"], b.now())); done("评论成功") }
            }
        },
        "/addbookcommentsupport.php" to { r ->
            val user = find(r["userid"])
            val comment = comments.firstOrNull { it.id == r["commentid"] }
            when {
                user == null -> refused("请先登录")
                comment == null -> refused("评论不存在")
                else -> {
                    if (r["addorcancel"] == "0") comment.likes.add(user) else comment.likes.remove(user)
                    done() + ("supportcount" to comment.likes.size.toString())
                }
            }
        },
        "/savecollection.php" to { r -> collect(r, true) },
        "/cancelcollection.php" to { r -> collect(r, false) },
        "/mycollect.php" to { r -> collections(r, null) },
        "/mycollect-audio.php" to { r -> collections(r, true) },
        "/mycollect-txt.php" to { r -> collections(r, false) },
        "/recentlisten.php" to { r ->
            val name = r["username"].ifEmpty { r["usertempname"] }
            mapOf("data" to mapOf("bookinfoarray" to lately(find(name), name)))
        },
        "/recentlisten_add.php" to { r ->
            val id = r["bookid"]
            val n = chapterNumber(id, r["chapter"])
            val user = if (n == 0) null else findOrGuest(r["username"])
            when {
                n == 0 -> refused("章节不存在")
                user == null -> refused("缺少用户")
                else -> {
                    val hist = Hist(Catalog.partId(id, n), r["progress"].ifEmpty { "0" }, b.now())
                    b.touch(if (b.catalog.audio(id) != null) user.listened else user.read, id, hist)
                    done()
                }
            }
        },
        "/delrecentlisten.php" to { r ->
            // Success is code 1 here, as LatelyFragmentPresenter reads it.
            val user = find(r["username"])
            if (user != null && (user.listened.remove(r["bookid"]) != null || user.read.remove(r["bookid"]) != null)) mapOf("code" to "1")
            else mapOf("code" to "0", "msg" to "记录不存在")
        },
        // downloads
        "/getDownNumInfo.php" to { r -> quota(find(r["username"])) },
        "/reduceDownNumInfo.php" to { r -> download(r) },
        // log in, passwords, mobile
        "/getverificationcode.php" to { r ->
            val mobile = r["phonenum"]
            when {
                !Regex("1\\d{10}").matches(mobile) -> mapOf("state" to "1", "accountexis" to "0")
                r["gettype"] == "1" && byMobile(mobile) == null -> mapOf("state" to "1", "accountexis" to "1")
                r["imagecode"].isNotEmpty() && !imageCodes.remove(r["imagecode"]) -> mapOf("state" to "1", "accountexis" to "0")
                else -> {
                    val code = (1000 + random.nextInt(9000)).toString()
                    b.smsCodes[mobile] = code
                    mapOf("state" to "0", "code" to code, "accountexis" to if (byMobile(mobile) != null) "0" else "1")
                }
            }
        },
        "/getimagecode.php" to { _ ->
            val code = (1000 + random.nextInt(9000)).toString()
            imageCodes.add(code)
            mapOf("state" to "0", "code" to code)
        },
        "/getcodeisactive.php" to { r -> mapOf("state" to if (r["code"].isNotEmpty() && r["code"] in b.smsCodes.values) "0" else "1") },
        "/login_fast.php" to { r ->
            val mobile = r["username"]
            val why = useCode(mobile, r["userpass"], "2")
            if (why != null) mapOf("loginstate" to why) else login(byMobile(mobile) ?: b.newUser(null, mobile))
        },
        "/login_password.php" to { r ->
            val user = byMobile(r["username"])
            val password = user?.let { profile(it).password }
            if (user == null || password == null || password != r["userpass"]) mapOf("loginstate" to "1") else login(user)
        },
        // QQ and WeChat sign-in are not rebuilt: their stand-ins never sign in, and this refuses.
        "/otherlogin_fast.php" to { _ -> mapOf("loginstate" to "1") },
        "/wxlogin_fast.php" to { _ -> mapOf("loginstate" to "1") },
        "/setpassword.php" to { r ->
            val user = byMobile(r["username"])
            val token = r["editpasstoken"]
            val allowed = user != null && token.isNotEmpty() && (token == profile(user).editToken || b.tokens[token] === user)
            if (!allowed || !goodPassword(r["pass"])) refused("设置失败")
            else { profile(user!!).password = r["pass"]; profile(user).editToken = ""; done() }
        },
        "/retrievepassword.php" to { r ->
            val user = byMobile(r["username"])
            when {
                user == null || !goodPassword(r["usernewpass"]) -> refused("设置失败")
                else -> useCode(r["username"], r["userpass"], "2")?.let { mapOf("code" to it) } ?: run { profile(user).password = r["usernewpass"]; done() }
            }
        },
        "/getusersetpassword.php" to { r -> mapOf("state" to if (byMobile(r["username"])?.let { profile(it).password } == null) "0" else "1") },
        "/getmobileisexist.php" to { r -> mapOf("state" to if (byMobile(r["username"]) != null) "0" else "1") },
        "/updateusermobile.php" to { r ->
            val user = byMobile(r["oldmobile"])
            val mobile = r["newmobile"]
            val code = when {
                user == null || !Regex("1\\d{10}").matches(mobile) -> "1"
                byMobile(mobile) != null -> "2"
                else -> useCode(mobile, r["code"], "3")
            }
            if (code != null) mapOf("code" to code) else { user!!.mobile = mobile; mapOf("code" to "0", "state" to "0") }
        },
        // profile, interests, avatar, VIP, log off, feedback
        "/getuserinfo.php" to { r ->
            val user = find(r["username"]) ?: find(r["uid"])
            val p = user?.let { profile(it) }
            mapOf("nickname" to (user?.nickname ?: ""), "sex" to (p?.sex ?: ""), "birthday" to (p?.birthday ?: ""),
                "city" to (p?.city ?: ""), "mobile" to (user?.mobile ?: ""), "heardimgurl" to (user?.let { b.picture(it) } ?: ""))
        },
        "/updateduserinfo.php" to { r ->
            val user = find(r["userid"])
            if (user == null) refused("用户不存在") else {
                val p = profile(user)
                r["nickname"].ifEmpty { null }?.let { user.nickname = it }
                r["heardimgurl"].ifEmpty { null }?.let { user.picture = it }
                r["sex"].ifEmpty { null }?.let { p.sex = it }
                r["birthday"].ifEmpty { null }?.let { p.birthday = it }
                r["city"].ifEmpty { null }?.let { p.city = it }
                done()
            }
        },
        "/adduserinteresttype.php" to { r ->
            val user = find(r["userid"])
            if (user == null || r["intereststr"].isEmpty()) refused("设置失败") else { profile(user).interests = r["intereststr"]; done() }
        },
        "/updateheardimg.php" to { r -> store(r.files["file"])?.let { mapOf("status" to 1, "headimgurl" to it) } ?: mapOf("status" to 0) },
        "/getUserVipState.php" to { r ->
            val user = find(r["userid"])
            val vip = user?.isVip(b.now()) == true
            mapOf("data" to mapOf("isvip" to vip.toString(), "expire_time" to if (vip) date(user!!.vipEnd) else ""))
        },
        "/userlogoff.php" to { r ->
            val user = find(r["userid"])
            if (user == null) refused("用户不存在") else {
                b.dropTokens(user)
                b.users.remove(user.id)
                profiles.remove(user)
                done("已注销")
            }
        },
        "/addopinion.php" to { r ->
            if (r["opinion"].isEmpty()) refused("请填写反馈内容")
            else { b.feedback.add(mapOf("mobile" to r["tel"], "content" to r["opinion"])); done("感谢您的反馈") }
        },
        // VIP prices and orders (never paid here: only Backend.payOrder pays)
        "/getVipPricList.php" to { _ ->
            mapOf("data" to mapOf("pricearr" to b.catalog.vipPrices.map { mapOf("feetype" to it.id, "title2" to it.price, "title" to it.title) }))
        },
        "/alipay" to { r -> order(r, "total_amount", false) },
        "/wechatpay" to { r -> order(r, "fee", true) },
        "/ali_order_sn.php" to { _ -> mapOf("sn" to "SN" + b.now() + b.next()) },
        "/getPayNotes" to { r -> records(r, true) },
        "/getLivePayNotes" to { r -> records(r, false) },
        // messages
        "/rePropeInfo" to { r ->
            val user = find(r["userid"])
            val list = user?.let { notes(it) }.orEmpty()
            mapOf("isRed" to list.any { !it.read }, "userList" to slice(r, list).map {
                mapOf("title" to it.msg.title, "text" to it.msg.content, "settime" to date(it.msg.time))
            })
        },
        "/getusechecktime" to { r ->
            // Checked: the message titled so, and every one no newer than checktime.
            val user = find(r["userid"])
            user?.let { u -> notes(u).filter { it.msg.title == r["title"] || date(it.msg.time) <= r["checktime"] }.forEach { u.readMessages.add(it.key) } }
            if (user == null) refused("用户不存在") else done()
        },
        "/getmessagelist.php" to { r ->
            mapOf("messagelist" to find(r["userid"])?.let { notes(it) }.orEmpty().map {
                mapOf("typename" to if (it.key.startsWith("s")) "系统消息" else "我的消息", "messages" to it.msg.content, "isee" to it.read)
            })
        },
        "/getlikelist.php" to { r ->
            val user = find(r["userid"])
            mapOf("likelist" to comments.filter { it.user === user }.flatMap { c ->
                c.likes.map { mapOf("commentid" to c.id, "bookid" to c.bookId, "usercomment" to c.text, "username" to it.nickname, "userimg" to b.picture(it)) }
            })
        },
        // jokes
        "/getjokelist.php" to { _ ->
            mapOf("collectsarray" to jokes.reversed().map {
                mapOf("jokeid" to it.id, "userid" to it.user.id, "username" to it.user.nickname, "heardimgurl" to b.picture(it.user),
                    "audiourl" to it.url, "duration" to it.duration, "addtime" to date(it.time))
            })
        },
        "/uploadaudio.php" to { r ->
            val user = find(r["userid"])
            val url = if (user == null) null else store(r.files["file"])
            if (url == null) refused("上传失败") else { jokes.add(Joke("j" + b.next(), user!!, url, r["duration"], b.now())); done() + ("audiourl" to url) }
        },
        // the live-room API (BASE_URL_ZHIBO)
        "/user/list" to { _ ->
            live(0, rooms.values.map { room ->
                mapOf("account" to (room.owner.mobile ?: room.owner.id), "uid" to room.owner.id, "nickname" to room.owner.nickname,
                    "real_name" to room.owner.nickname, "heardimgurl" to b.picture(room.owner), "background_pic" to room.picture,
                    "lable" to room.label, "topic" to room.topic, "roomId" to room.id)
            })
        },
        "/banner/list" to { _ -> live(0, rooms.values.map { mapOf("background_pic" to it.picture, "roomId" to it.id) }) },
        "/label/list" to { _ -> live(0, b.catalog.classes.map { it.name }) },
        "/room/list" to { r ->
            val members = find(r["uid"])?.let { rooms[it] }?.members?.get(r["type"])
            live(if (members == null) 1 else 0, members.orEmpty().map {
                mapOf("account" to (it.mobile ?: it.id), "uid" to it.id, "nickname" to it.nickname, "real_name" to it.nickname,
                    "heardimgurl" to b.picture(it))
            })
        },
        "/user/startDebut" to { r ->
            val user = find(r["uid"])
            if (user == null || r["topic"].isEmpty()) live(1, null) else {
                val room = Room("r" + b.next(), user, r["topic"], r["lable"], r["background_pic"])
                rooms[user] = room
                live(0, mapOf("roomId" to room.id, "uid" to user.id, "topic" to room.topic, "lable" to room.label, "background_pic" to room.picture))
            }
        },
        "/person/info" to { r ->
            val user = find(r["uid"])
            live(if (user == null) 1 else 0, user?.let { mapOf("nickname" to it.nickname, "sex" to profile(it).sex, "heardimgurl" to b.picture(it)) })
        },
        "/user/follow" to { r -> follow(r, true) },
        "/user/cancelfollow" to { r -> follow(r, false) },
        "/user/followStatus" to { r -> follow(r, null) },
        "/music/add" to { r ->
            val list = com.google.gson.JsonParser.parseString(r["body"].ifEmpty { "[]" }).asJsonArray.map { it.asJsonObject }
            val added = list.mapNotNull { m ->
                val room = rooms.values.firstOrNull { it.id == m.get("roomId")?.asString } ?: return@mapNotNull null
                room.music.add(m.entrySet().associate { it.key to it.value.asString })
            }
            live(if (added.isNotEmpty() && added.size == list.size) 0 else 1, null)
        },
        "/test/upload/img" to { r -> store(r.files["file"])?.let { live(0, listOf(mapOf("res_url" to it))) } ?: live(1, emptyList<Any>()) },
        "/test/upload/video" to { r -> store(r.files["file"])?.let { live(0, listOf(mapOf("res_url" to it))) } ?: live(1, emptyList<Any>()) },
        // the coin tiers, then the wallet's own-amount tile last
        "/coin/list" to { _ -> live(0, b.catalog.goldPrices.map { mapOf("price" to it.price.toInt(), "type" to it.id.toInt(), "coin" to it.gold) } +
            mapOf("price" to 0, "type" to CUSTOM.toInt(), "coin" to 0)) },
        // the identity service (BAIDU_URL, BAIDU_URL2): a plain stand-in that refuses
        "/oauth/2.0/token" to { _ -> mapOf("error" to "invalid_client", "error_description" to "identity service not available") },
        "/rest/2.0/face/v3/person/idmatch" to { _ -> mapOf("error_code" to 110, "error_msg" to "Access token invalid or no longer valid") },
        "/rest/2.0/face/v3/person/verify" to { _ -> mapOf("error_code" to 110, "error_msg" to "Access token invalid or no longer valid") }
    )

    private fun found(words: String): List<String> {
        val audio = b.catalog.audiobooks.filter { b.matches(words, it.name, it.author, it.tag, it.intro, *it.announcers.toTypedArray()) }
        return audio.map { it.id } + b.catalog.books.filter { b.matches(words, it.name, it.author, it.tag, it.intro) }.map { it.id }
    }

    /**
     * Follows or unfollows f_uid (on null: only tells whether uid follows it); the answer has the
     * followed one's picture, as the callers read it.
     */
    private fun follow(r: Req, on: Boolean?): Map<String, Any?> {
        val user = find(r["uid"])
        val other = find(r["f_uid"])
        if (user == null || other == null || user === other) return live(1, emptyList<Any>())
        if (on == true) profile(user).follows.add(other.id) else if (on == false) profile(user).follows.remove(other.id)
        return live(0, listOf(mapOf("res_url" to b.picture(other), "follow" to (other.id in profile(user).follows))))
    }

    private class Ranking(val id: String, val title: String, val type: String, val cycle: String)

    companion object {
        private const val NO_TIME = "0000-00-00 00:00:00"
        private const val CUSTOM = "106"
        private val RANKINGS = listOf(
            Ranking("1", "热播周榜", "read", "week"), Ranking("2", "热播月榜", "read", "month"), Ranking("3", "收藏榜", "pay", "month")
        )
    }
}
