/*
 * A singleton of helpers shared by the app's screens: window set-up for a full-screen look,
 * package and device lookups, number and size formatting, phone and permission checks, and SHA-256
 * signing of sorted parameters. Device ids are read from CacheUtil first and are fetched and
 * stored only when the cache is empty. A connectivity BroadcastReceiver posts string events on the
 * default EventBus and writes network flags to CacheUtil, with the type it records in net_type
 * steering the mobile flag. The last block posts listening reports through RestApi, runs a
 * listening-time countdown in shared preferences on a daemon Timer, and signs the user out by
 * clearing PrefUtilsData.
 */
package com.gw.listen.free.utils

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.webkit.WebSettings

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.gw.listen.free.AppApplication
import com.gw.listen.free.R
import com.google.gson.JsonObject
import com.gw.listen.free.basic.BaseApiConstants
import com.gw.listen.free.basic.BaseApplication
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon
import com.gw.listen.free.utils.netapi.OnRequestResultForEmpty
import com.gw.listen.free.utils.netapi.RestApi
import com.gw.listen.free.utils.toast.AppToastUtils
import com.umeng.commonsdk.UMConfigure

import java.io.File
import java.math.BigDecimal
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.util.Locale
import java.util.TreeMap
import java.util.UUID
import java.util.regex.Matcher
import java.util.regex.Pattern

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

object AppUtils {

    /**
     * Kept only in memory through setToken and getToken, so it is null again in each new process
     * until setToken runs.
     */
    private var userToken: String? = null
    /**
     * The decor view is laid out behind the status bar and the bar is made transparent; isDark is
     * passed to StatusBarUtils.setStatusBarMode last.
     */
    fun addChenJinShi(activity: Activity,isDark: Boolean) {
        val window: Window = activity.window
        val decorView = window.decorView
        val uiOptions: Int = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.systemUiVisibility = uiOptions
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // This writes systemUiVisibility again with a fresh value, so the view ends with the
        // immersive, fullscreen and hide-navigation flags in place of the two layout flags set
        // above.
        hideSystemNavigationBar(activity)
        StatusBarUtils.setStatusBarMode(activity, isDark)

    }

    /**
     * A cached id is returned synchronously; otherwise the answer comes from UMConfigure.getOaid
     * and is cached only when non-null, so a null answer means the next call asks again.
     */
    fun getOAID(context: Context, callback: (String?) -> Unit) {
        val cacheOAID = CacheUtil.getYMOAID()
        if (!TextUtils.isEmpty(cacheOAID)) {
            callback(cacheOAID)
            return
        }
        UMConfigure.getOaid(context) { id ->
            if (id != null) CacheUtil.setYMOAID(id)
            callback(id)
        }
    }
    /**
     * With IMMERSIVE_STICKY a swipe from the screen edge shows the bars briefly and they hide
     * again by themselves.
     */
    private fun hideSystemNavigationBar(activity: Activity) {
        val decorView: View = activity.window.decorView
        val uiOptions = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        decorView.systemUiVisibility = uiOptions
    }
    // 获取渠道号
    @JvmStatic
    fun getChannelCode(mContext: Context): String {
        // getMetaData returns "" both for a missing key and for a failed lookup, so either case
        // yields "NONE"; a found channel is also logged at error level.
        val channel = getMetaData(mContext, "UMENG_CHANNEL")
        if (!channel.isNullOrEmpty()) {
            Log.e("!!", "渠道号:$channel")
            return channel
        }
        return "NONE"
    }

    /**
     * Any meta-data value is returned through toString, so numeric entries come back as text; a
     * missing entry, or an exception from the lookup (a manifest with no meta-data leaves metaData
     * null), yields "".
     */
    private fun getMetaData(context: Context, key: String): String? {

        try {
            val info = context.packageManager.getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA
            )
            val obj = info.metaData[key]
            if (null != obj) {
                return obj.toString()
            }
        } catch (e: Exception) {

        }
        return ""
    }


    /**
     * matches needs the whole string to fit: 11 digits, a leading 1, then 3 to 9. "13812345678"
     * passes; "12812345678", "1381234567" and "+8613812345678" fail.
     */
    fun isValidChinesePhoneNumber(phoneNumber: String): Boolean {
        val regex = "^1[3-9]\\d{9}$".toRegex()
        return phoneNumber.matches(regex)
    }

    /**
     * Yields "" when the package is not found or its versionName is null.
     */
    @JvmStatic
    fun getVersionName(mContext: Context): String {
        var versionname = ""
        try {
            val pm = mContext.packageManager
            versionname = pm.getPackageInfo(mContext.packageName, 0).versionName ?: ""
            return versionname

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return versionname
    }

    /**
     * Reads the int versionCode field; 0 when the package is not found.
     */
    @JvmStatic
    fun getVersionCode(mContext: Context): Int {
        var versionCode = 0
        try {
            val pm = mContext.packageManager
            versionCode = pm.getPackageInfo(mContext.packageName, 0).versionCode
            return versionCode

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return versionCode
    }

    /**
     * Toast and Toast2 both hand the text straight to AppToastUtils.show and behave the same.
     */
    fun Toast(text: String) {
        AppToastUtils.show(text)
    }

    fun Toast2(text: String) {
        AppToastUtils.show(text)
    }

    /**
     * 用于格式化数字
     *
     * @param precision 保留小数点的位数
     *
     * @return 数字字符串
     */
    val sDecimalFormatMap = SparseArray<DecimalFormat>(8)

    /**
     * The pattern is "0." followed by precision zeros, or "0" when precision is 0 or less.
     * Precision 2 gives "0.00", so 3.14159 becomes "3.14" and 5.0 becomes "5.00"; DecimalFormat
     * rounds half-even and uses the default locale's decimal separator.
     */
    @JvmStatic
    fun formatNumber(d: Double, precision: Int): String {
        val format = sDecimalFormatMap[precision]
            ?: DecimalFormat(if (precision > 0) "0." + "0".repeat(precision) else "0")
                .also { sDecimalFormatMap.put(precision, it) }
        return format.format(d)
    }

    /**
     * 格式化数字，千以上用 k，百万以上用 M 表示
     *
     * @param number 数字
     *
     * @return 格式化后的字符串
     */

    fun formatNumber(number: Long): String {
        // Below 1000 the plain digits are returned, negatives included. 1500 gives "1.5k", 2500000
        // gives "2.5M", and 999999 gives "1000.0k" because %.1f rounds 999.999 up; String.format
        // here follows the default locale.
        var formattedNumber  = number.toString()

        if (number >= 1000000) {
            formattedNumber = String.format("%.1fM", number / 1000000.0)
        } else if (number >= 1000) {
            formattedNumber = String.format("%.1fk", number / 1000.0)
        }

        return formattedNumber
    }
    /**
     * Adding 0.5 before truncating rounds positive results to the nearest pixel: 10dp at density
     * 2.75 is 27.5 + 0.5, giving 28.
     */
    fun dip2px(ctx: Context, dp: Float): Int {
        val scale = ctx.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    val REQUEST_READ = 10111

    /**
     * Works for any permission string. Returns true only when it is already granted; otherwise the
     * system dialog is started and false is returned at once, and the user's answer arrives later
     * in the activity's onRequestPermissionsResult with request_code.
     */
    fun checkReadPermission(
        context: Activity,
        string_permission: String,
        request_code: Int
    ): Boolean {
        var flag = false
        val isHasPermission = ContextCompat.checkSelfPermission(
            context,
            string_permission
        )
        if (isHasPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                context,
                arrayOf(string_permission),
                request_code
            )
        } else {
            flag = true
        }
        return flag
    }

    @JvmStatic
    fun open(context: Context, clzz: Class<*>) {
        // Starts the class through an explicit Intent that carries no extras and no flags.
        context.startActivity(Intent(context, clzz))
    }

    /**
     * Plays R.anim.img_animation once at constant speed; the caller attaches it to a view.
     */
    fun getDonghua1(context: Context): Animation {
        val animation = AnimationUtils.loadAnimation(context, R.anim.img_animation)
        animation.interpolator = LinearInterpolator()
        animation.repeatCount = 0 //设置动画的重复次数
        return animation
    }

    /**
     * Same set-up with R.anim.img_animation2, but it repeats until the animation is cancelled or
     * cleared from its view.
     */
    fun getDonghua2(context: Context): Animation {
        val animation2 = AnimationUtils.loadAnimation(context, R.anim.img_animation2)
        animation2.interpolator = LinearInterpolator()
        animation2.repeatCount = Animation.INFINITE
        return animation2
    }

    /**
     * 获取sha1
     *
     * @param context
     * @return
     */
    fun sHA1(context: Context): String? {
        // Hashes the bytes of the first signing certificate with SHA1 and prints them as uppercase
        // hex pairs joined by colons; only the two caught exceptions yield null, and any other
        // exception propagates.
        try {
            val info = context.packageManager.getPackageInfo(
                context.getPackageName(), PackageManager.GET_SIGNATURES
            )
            val cert = info.signatures!![0].toByteArray()
            val md: MessageDigest = MessageDigest.getInstance("SHA1")
            val publicKey = md.digest(cert)
            val hexString = StringBuffer()
            for (i in publicKey.indices) {
                // Masking with 0xFF turns a negative byte into 0..255, so -1 prints as "FF" rather
                // than "FFFFFFFF"; the padding below makes 0x0A print as "0A".
                val appendString: String = Integer.toHexString(0xFF and publicKey[i].toInt())
                    .uppercase(Locale.US)

                if (appendString.length == 1) hexString.append("0")
                hexString.append(appendString)
                hexString.append(":")
            }
            val result = hexString.toString()
            // Every pair is followed by ":", so the last character is cut off: bytes 0x0A, 0xFF
            // give "0A:FF:" and then "0A:FF".
            return result.substring(0, result.length - 1)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return null
    }

    fun getBasePath(context: Context): String {
        // The app-specific external files root, which needs no storage permission;
        // getExternalFilesDir returns null when external storage is unavailable, and !! then
        // throws.
        val file_dir: File = context.getExternalFilesDir("")!!
        return file_dir.absolutePath
    }

    @JvmStatic
    fun getBasePath(mulu: String): String {
        // The named subdirectory of the app's external files dir, created by the platform when
        // missing; it uses the application instance, so no caller context is needed.
        val file_dir: File =
            AppApplication.getInstance().getExternalFilesDir(mulu)!!
        return file_dir.absolutePath
    }

    @JvmStatic
    fun setToken(token: String?) {
        this.userToken = token
    }

    @JvmStatic
    fun getToken(): String? {
        return userToken
    }

    /**
     * Only the first and last characters are checked: "{...}" or "[...]" returns true without
     * parsing what is between; empty input and text with leading or trailing whitespace return
     * false.
     */
    fun isJson(date: String): Boolean {
        if (TextUtils.isEmpty(date))
            return false
        return if (date.startsWith("{") && date.endsWith("}"))
            true
        else date.startsWith("[") && date.endsWith("]")
    }

    // 全角字符转半角
    fun ToDBC(input1: String): String {
        // The ideographic space (12288) becomes an ASCII space, and full-width forms 65281..65374
        // are shifted down by 65248 to ASCII 33..126; for example 65313 becomes 65, "A".
        val c: CharArray = input1.toCharArray()
        for (i in c.indices) {
            if (c[i].code == 12288) {
                c[i] = 32.toChar()
                continue
            }
            if (c[i].code > 65280 && c[i].code < 65375) c[i] = (c[i].code - 65248).toChar()
        }
        return stringFilter(String(c))
    }

    fun stringFilter(str: String): String {
        // 全角标点换成半角，并去掉『』
        var str = str
        // None of these single characters is a regex metacharacter, so each pattern matches
        // literally. When reached from ToDBC the full-width ! and : have already been converted,
        // so those two steps matter only for direct calls.
        var regEx = "\u3010"
        str = str.replace(regEx.toRegex(), "[")
        regEx = "\u3011"
        str = str.replace(regEx.toRegex(), "]")
        regEx = "！"
        str = str.replace(regEx.toRegex(), "!")
        regEx = "："
        str = str.replace(regEx.toRegex(), ":")
        regEx = "[『』]"
        val p: Pattern = Pattern.compile(regEx)
        val m: Matcher = p.matcher(str)
        str = m.replaceAll("").trim()
        return str
    }

    /**
     * Whatever UuidUtils returns is stored, including an empty string, and an empty cache makes
     * the next call ask UuidUtils again.
     */
    fun getIMEI(): String {
        var IMEI = CacheUtil.getIMEI()
        if (!TextUtils.isEmpty(IMEI)) {
            return IMEI
        } else {
            IMEI = UuidUtils.getIMEI(AppApplication.getInstance())
            CacheUtil.setIMEI(IMEI)
            return IMEI
        }
    }

    /**
     * Same cache-then-fetch rule as getIMEI, using CacheUtil's Android id slot.
     */
    fun getAndroidId(): String {
        var AndroidID = CacheUtil.getAndroidID()
        if (!TextUtils.isEmpty(AndroidID)) {
            return AndroidID
        } else {
            AndroidID = UuidUtils.getAndroidId(AppApplication.getInstance())
            CacheUtil.setAndroidID(AndroidID)
            return AndroidID
        }
    }

    /**
     * Same cache-then-fetch rule as getIMEI, using CacheUtil's MAC slot.
     */
    fun getMac(): String {
        var MAC = CacheUtil.getMac()
        return when {
            !TextUtils.isEmpty(MAC) -> MAC
            else -> {
                MAC = UuidUtils.getMacAddress(AppApplication.getInstance())
                CacheUtil.setMac(MAC)
                MAC
            }
        }
    }

    @JvmStatic
    fun getLanguage(): String? {
        return LanguageUtils.currentLanguage
    }

    /**
     * The prefix is "35" followed by the last digit of the length of each of thirteen Build
     * fields, a 15-character string; BOARD of length 7, for example, adds "7", and a null CPU_ABI
     * counts as 0.
     */
    private fun getUUID(): String {
        var m_szDevIDShort = "35" + Build.BOARD.length % 10 + Build.BRAND.length % 10 +
                (if (Build.CPU_ABI != null) Build.CPU_ABI.length else 0) % 10 +
                Build.DEVICE.length % 10 +
                Build.DISPLAY.length % 10 +
                Build.HOST.length % 10 +
                Build.ID.length % 10 +
                Build.MANUFACTURER.length % 10 +
                Build.MODEL.length % 10 +
                Build.PRODUCT.length % 10 +
                Build.TAGS.length % 10 +
                Build.TYPE.length % 10 +
                Build.USER.length % 10
        var serial: String? = null
        // Above Android Q the serial is Build.UNKNOWN. On older releases the device serial is
        // tried; a SecurityException from getSerial without phone permission lands in the catch
        // and leaves the literal "serial".
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            serial = Build.UNKNOWN
        } else {
            serial = "serial"
            try {
                val deviceSerial =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Build.getSerial() else Build.SERIAL
                // Each Int hash is sign-extended to a Long, so each half of the UUID carries only
                // 32 bits of variation.
                return UUID(m_szDevIDShort.hashCode().toLong(), deviceSerial.hashCode().toLong()).toString()
            } catch (e: Exception) {

            }
        }
        return UUID(m_szDevIDShort.hashCode().toLong(), serial.hashCode().toLong()).toString()
    }

    //获取user-agent
    fun getUserAgent(context: Context?): String {
        // WebView's default agent can throw, for example while WebView is missing or updating, so
        // any Throwable falls back to the JVM's http.agent property.
        var userAgent: String? = null
        try {
            userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (e: Throwable) {
            // Ignore
        }
        if (userAgent == null) {
            userAgent = System.getProperty("http.agent");
        }

        // 非可见 ASCII 字符转成 \uXXXX
        val sb = StringBuilder()
        if (userAgent != null) {
            var i = 0
            val length = userAgent.length;
            while (i < length) {
                val c: Char = userAgent[i]
                if (c <= '\u001f' || c >= '\u007f') {
                    sb.append(String.format("\\u%04x", c.code))
                } else {
                    sb.append(c)
                }
                i++
            }
        }
        userAgent = sb.toString();
        return userAgent;

    }

    @JvmStatic
    fun checkMobile(mobiles: String): Boolean {
        // A fixed list of three-digit prefixes followed by 8 digits: "16612345678" and
        // "19912345678" pass, while "16512345678" and "19012345678" fail.
        val regex = Regex("^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$")
        return mobiles.matches(regex)
    }



    /**
     * Interfaces are walked in the order the system lists them, and the first address that is not
     * loopback and whose text has no ":" (an IPv4 address) wins; the result is null when there is
     * none or a SocketException occurs.
     */
    fun getLocalInetAddress(): InetAddress? {
        var ip: InetAddress? = null
        try {
            // 列举
            val en_netInterface = NetworkInterface.getNetworkInterfaces()
            while (en_netInterface.hasMoreElements()) {
                var ni: NetworkInterface = en_netInterface.nextElement() // 得到每一个网络接口绑定的所有ip
                val en_ip = ni.getInetAddresses()
                while (en_ip.hasMoreElements()) {
                    ip = en_ip.nextElement()
                    // Resetting ip to null on a rejected address keeps a loopback or IPv6 address
                    // that is last in an interface from ending the outer loop as a result.
                    if (!ip.isLoopbackAddress && ip.getHostAddress().indexOf(":") == -1) break
                    else ip = null
                }
                if (ip != null) {
                    break
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }
        return ip
    }
    /**
     * Joins entries as "k=v&k=v" in the map's ascending key order, drops the trailing "&", appends
     * the key suffix and returns the uppercase SHA-256 hex. For example, {b=2, a=1} is hashed as
     * "a=1&b=2&key=…". An empty map leaves query as "", and substring(0, -1) then throws.
     */
    fun key_sort(map: TreeMap<String, String>): String {
        val map_return: TreeMap<String, String> =
            TreeMap<String, String>(Comparator { o1, o2 -> o2.compareTo(o1) })
        val set: Set<String> = map.keys
        var query = ""
        var result = ""
        for (i in set) {
            // Values are neither escaped nor encoded: a null value is written as "null", and a
            // value containing "&" or "=" goes into the hash as written.
            query += i + "=" + map.get(i).toString() + "&"
        }
        result = query.substring(0, query.length - 1)
        Log.i("ceshishuju-------1", result)
        result = query.substring(0, query.length - 1)
        Log.i("ceshishuju-------2", result)
        result = query.substring(0, query.length - 1)
        Log.i(
            "ceshishuju-------3",
            getSHA256(result + "&key=SIGN_KEY_PLACEHOLDER")
        )
        result = query.substring(0, query.length - 1)
        result = getSHA256(result + "&key=SIGN_KEY_PLACEHOLDER")
        return result
    }
    /**
     * Hashes the UTF-8 bytes, pads each byte to two hex digits and uppercases the result, so the
     * output is always 64 characters; SHA-256 is required on every Java platform, so the
     * RuntimeException path does not run in practice.
     */
    fun getSHA256(input: String): String {
        return try {
            val digest = MessageDigest.getInstance("SHA-256")
            val hash = digest.digest(input.toByteArray(Charsets.UTF_8))
            val hexString = StringBuilder()
            for (byte in hash) {
                val hex = Integer.toHexString(0xff and byte.toInt())
                if (hex.length == 1) hexString.append('0')
                hexString.append(hex)
            }
            hexString.toString().uppercase(Locale.getDefault())
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    fun getDeviceBrand(): String {
        // Only spaces are removed, so a brand "A B" becomes "AB"; other characters stay.
        val brand = Build.BRAND
        return brand.replace(" ", "")
    }

    fun getDeviceModel(): String {
        // Only spaces are removed, so a model "ABC 12" becomes "ABC12".
        val model = Build.MODEL
        return model.replace(" ", "")
    }

    /**
     * Draws the view at its current size; before layout its width or height is 0 and createBitmap
     * throws. ARGB_8888 uses 4 bytes per pixel, so 1080 by 1920 needs 8,294,400 bytes.
     */
    fun convertViewToBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }
    /**
     * True after a broadcast found Wi-Fi enabled with a non-zero IP address, false after one that
     * did not.
     */
    private var netChange: Boolean = false
    private var info: NetworkInfo? = null
    private var connectivityManager: ConnectivityManager? = null
    /**
     * 0 for Wi-Fi and 1 for mobile, set from the broadcast's network info; a broadcast of any
     * other type leaves the previous value in place.
     */
    private var net_type = 0
    private val TAG = "Apputils"
    /**
     * Only CONNECTIVITY_ACTION intents are handled, in two passes: first "net_wifi" or
     * "net_yidong" is posted and net_type set from the extra, then the live active network decides
     * "net_ok" or "net_no" and the CacheUtil flags.
     */
    val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
                val parcelableExtra: NetworkInfo? =
                    intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO)
                // The !! throws when the broadcast carries no EXTRA_NETWORK_INFO.
                if (parcelableExtra!!.type == ConnectivityManager.TYPE_WIFI) { //wifi网络
                    EventBus.getDefault().post("net_wifi")
                    net_type = 0
                } else if (parcelableExtra.type == ConnectivityManager.TYPE_MOBILE) { //移动网络
                    EventBus.getDefault().post("net_yidong")
                    net_type = 1
                }
            }
            if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
                connectivityManager =
                    context
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                info = connectivityManager!!.activeNetworkInfo
                if (info != null && info!!.isAvailable()) { //是否联网
                    EventBus.getDefault().post("net_ok")
                    CacheUtil.setHaveNet(true)
                    val wifiManager: WifiManager =
                        context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val wifiInfo: WifiInfo = wifiManager.connectionInfo
                    // A non-zero ipAddress is the test for Wi-Fi actually being connected rather
                    // than only switched on.
                    if (wifiManager.isWifiEnabled() && wifiInfo.ipAddress != 0) { //检查wifi处于连接还是断开状态
                        //网络是否连接
                        Log.d(TAG, " wifi MSG_WIFI...............CONNECT......")
                        netChange = true
                        CacheUtil.setYdNet(false)
                    } else {
                        //网络断开
                        Log.d(TAG, " wifi MSG_WIFI................DISCONNECT......")
                        netChange = false
                    }
                    // The mobile flag is set only when this broadcast was mobile and Wi-Fi is not
                    // connected: a mobile broadcast with Wi-Fi off gives net_type 1 and netChange
                    // false, so YdNet becomes true.
                    if (net_type == 1) {
                        if (!netChange) {
                            CacheUtil.setYdNet(true)
                        }
                    }
                } else {
                    //无网络
                    EventBus.getDefault().post("net_no")
                    CacheUtil.setHaveNet(false)
                    // Going offline clears netChange after a Wi-Fi broadcast and clears YdNet
                    // after a mobile one; neither branch touches the other flag.
                    if (net_type == 0) {
                        netChange = false
                    }
                    if (net_type == 1) {
                        CacheUtil.setYdNet(false)
                    }

                }
            }
        }
    }
    private var duar = 0
    private var meida_duar = 0
    private var curPos = 0
    private var meida_curPos = 0
    /**
     * The formula splits milliseconds into minutes and leftover seconds (125000 gives 2 and 5),
     * but as property initialisers these run once, while meida_curPos is still 0.
     */
    private var min = meida_curPos / 60000 //分钟
    private  var sec = (meida_curPos - min * 60000) / 1000 //秒

    private var i_min = meida_curPos / 60000 //分钟
    private  var i_sec = (meida_curPos - i_min * 60000) / 1000 //秒
    private var last = 0
    private var preSeekProgress = -1f
    private var bookunb: String? = null
    private var isShowLoadState = false

    private var currentChaptername: String? = null

    // The old version's calls (activity/, presenter/): its reports to the old API
    // (basic.BaseApiConstants), its sign-out, the countdown of listening time earned by a video ad
    // and a few sums.

    /** The signed-in user, or the guest id the old screens keep in Sp_Ls_Name. */
    private fun oldUser(): String =
        if (PrefUtilsData.getIsLogin()) PrefUtilsData.getUser() else PrefUtilsData.getLsUserId()

    /**
     * Builds a flat JSON object from the pairs, where a null value goes in as JSON null and a
     * repeated key keeps its last value; the response goes to OnRequestResultForEmpty and is not
     * examined here.
     */
    private fun report(path: String, vararg fields: Pair<String, String?>) {
        val json = JsonObject()
        for ((key, value) in fields) json.addProperty(key, value)
        RestApi.getInstance().post(path, json.toString(), OnRequestResultForEmpty())
    }

    /** Counts a promotion event of a kind (the old screens' "1".."8") with what it was about. */
    @JvmStatic
    fun AddSpot(type: String, content: String) {
        // The userid is resolved through oldUser at call time, so it follows the current login
        // state.
        report(BaseApiConstants.API_SPOT, "type" to type, "content" to content, "userid" to oldUser())
    }

    /** Reports a member's listening of a chapter that began at playstarttime. */
    @JvmStatic
    fun AddVipSpot(bookid: String?, chapterid: String?, chaptername: String?, playstarttime: String?, cishi: String?, type: String?) {
        // Any of the passed fields may be null and is then sent as JSON null.
        report(BaseApiConstants.API_HUIYUANVIPTJ, "bookid" to bookid, "chapterid" to chapterid,
            "chaptername" to chaptername, "playstarttime" to playstarttime, "cishi" to cishi,
            "type" to type, "userid" to oldUser())
    }

    /** Counts one more play of the book. */
    @JvmStatic
    fun AddFrequency(bookid: String?) {
        // Only the book id is sent, with no user field.
        report(BaseApiConstants.API_ADDCISHU, "bookid" to bookid)
    }

    /**
     * Records the chapter and place a user listened to last, as the presenters' addLately do; when
     * the server has it, the label "book第N章" (or the chapter) is kept in Sp_Last/Last_book.
     */
    @JvmStatic
    fun addLately(bookName: String?, bookUnb: String?, bookId: String?, userCode: String?, chapter: String?, progress: String?) {
        // Nothing is sent when bookId, userCode or chapter is null or empty; progress may be null.
        if (TextUtils.isEmpty(bookId) || TextUtils.isEmpty(userCode) || TextUtils.isEmpty(chapter)) return
        val json = JsonObject()
        json.addProperty("bookid", bookId)
        json.addProperty("username", userCode)
        json.addProperty("chapter", chapter)
        json.addProperty("progress", progress)
        RestApi.getInstance().post(BaseApiConstants.API_ADDLATELY, json.toString(), object : OnRequestResultForCommon() {
            override fun onSuccess(result: String) {
                // The label comes from the captured arguments, not from result, so any success
                // response overwrites Last_book; apply writes it to disk asynchronously.
                val label = if (!TextUtils.isEmpty(bookName) && !TextUtils.isEmpty(bookUnb)) bookName + "第" + bookUnb + "章" else chapter
                BaseApplication.getApp().getSharedPreferences("Sp_Last", Context.MODE_PRIVATE).edit()
                    .putString("Last_book", label).apply()
            }
        })
    }

    /** Asks the old API whether the user is a member and keeps the answer for PrefUtilsData.getIsVip. */
    @JvmStatic
    fun isVip() {
        val json = JsonObject()
        json.addProperty("userid", oldUser())
        RestApi.getInstance().post(BaseApiConstants.API_HYCZ, json.toString(), object : OnRequestResultForCommon() {
            override fun onSuccess(result: String) {
                // A body that is not JSON or has no "data" object leaves the stored flag
                // unchanged; a data object without "isvip" stores "false".
                val data = try { JSONObject(result).optJSONObject("data") } catch (e: JSONException) { null }
                if (data != null) PrefUtilsData.setIsVip(data.optString("isvip", "false"))
            }
        })
    }

    /**
     * Holds the one countdown started through getCanJS; starting a new one cancels the previous
     * first.
     */
    private var listenTimer: java.util.Timer? = null

    /**
     * Starts counting down the listening time a watched video ad earned: Sp_ds_time/ds_time (at
     * first the ad's Sp_duration/duration) loses a second each second until it is 0 or
     * [TimerStop] stops it; the player screens read it before they play.
     */
    @JvmStatic
    fun getCanJS(bookId: String?, chapterName: String?) {
        TimerStop()
        val app = BaseApplication.getApp()
        // The earned duration is read once as a String when the countdown starts; missing or
        // non-numeric text counts as 0 through toIntOrNull below.
        val earned = app.getSharedPreferences("Sp_duration", Context.MODE_PRIVATE).getString("duration", "0")
        // The daemon flag keeps this thread from holding the process open; the name only labels
        // the thread.
        val timer = java.util.Timer("listen time $bookId", true)
        listenTimer = timer
        timer.schedule(object : java.util.TimerTask() {
            override fun run() {
                val prefs = app.getSharedPreferences("Sp_ds_time", Context.MODE_PRIVATE)
                // The earned value is the default only when ds_time has never been stored. With
                // "30" and no ds_time the first tick stores 29, and after 30 ticks 0 is stored and
                // the timer ends; a stored 0 gives -1, stores 0 and ends at the first tick.
                val left = prefs.getInt("ds_time", earned?.toIntOrNull() ?: 0) - 1
                prefs.edit().putInt("ds_time", maxOf(left, 0)).apply()
                if (left <= 0) timer.cancel()
            }
        }, 1000, 1000)
    }

    /** Stops the countdown [getCanJS] started; the time left stays stored. */
    @JvmStatic
    fun TimerStop() {
        // Cancelling a Timer that already cancelled itself is harmless, so this also works after
        // the countdown reached 0.
        listenTimer?.cancel()
        listenTimer = null
    }

    /** a + b without binary rounding (0.1 + 0.2 is 0.3). */
    @JvmStatic
    fun add(a: Double, b: Double): Double = BigDecimal(a.toString()).add(BigDecimal(b.toString())).toDouble()

    /** a - b without binary rounding. */
    @JvmStatic
    fun sub(a: Double, b: Double): Double = BigDecimal(a.toString()).subtract(BigDecimal(b.toString())).toDouble()

    /** The episode picker's ranges of [per] chapters over [total] chapters (41 by 20: 1-20, 21-40, 41-41). */
    @JvmStatic
    fun getListNum(total: Int, per: Int): List<com.gw.listen.free.beans.SelectJsBean> =
        (0 until (total + per - 1) / per).map { com.gw.listen.free.beans.SelectJsBean(it * per + 1, minOf((it + 1) * per, total), false) }

    /** A byte count as "12.50MB", or "512.00KB" below a megabyte. */
    @JvmStatic
    fun bytes2kb(bytes: Long): String {
        // The switch happens at 1024 KB, that is 1,048,576 bytes: 1,572,864 bytes is 1536 KB and
        // prints "1.50MB"; Locale.US keeps the decimal point a dot on any device.
        val kb = bytes / 1024.0
        return if (kb >= 1024) String.format(Locale.US, "%.2fMB", kb / 1024) else String.format(Locale.US, "%.2fKB", kb)
    }

    /** Signs the old version's user out; with [clearUser] their name and profile are forgotten too. */
    @JvmStatic
    fun exitApp(context: Context, clearUser: Boolean) {
        // Login, stored token, third-party login and member flags are always reset; the in-memory
        // token held through setToken is separate and stays as it is.
        PrefUtilsData.setIsLogin(false)
        PrefUtilsData.setToken("")
        PrefUtilsData.putIsThirdLogin(false)
        PrefUtilsData.setIsVip("false")
        if (clearUser) {
            PrefUtilsData.setUser("")
            PrefUtilsData.setUserId("")
            PrefUtilsData.setMobile("")
            PrefUtilsData.setNickName("")
            PrefUtilsData.setPhotoMiddle("")
        }
    }

    @JvmStatic
    fun getImei(context: Context): String = getIMEI()

    /** The kind of the active network ("WIFI", or the mobile kind such as "LTE"), or "" with none. */
    @JvmStatic
    fun getSubtype(context: Context): String {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return ""
        val active = manager.activeNetworkInfo ?: return ""
        // Any active type other than TYPE_WIFI, ethernet included, reports its subtypeName, and a
        // null name becomes "".
        return if (active.type == ConnectivityManager.TYPE_WIFI) "WIFI" else active.subtypeName ?: ""
    }

    /**
     * Only checks ACCESS_FINE_LOCATION and never requests it, so an app holding only coarse
     * location gets false.
     */
    class LocationPermissionChecker(private val context: Context
                                    ) {

        fun hasLocationPermission(): Boolean {
            return ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        }
    }
}
