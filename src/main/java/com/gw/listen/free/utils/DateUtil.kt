/*
 * Converts between epoch timestamps, Date objects and formatted strings, builds labels for the
 * current day, months and weekdays, and formats second counts as clock durations. Almost every
 * member is a helper that keeps no state between calls. Two things are shared: the field s, which
 * getToday overwrites on each call, and the Constant formatters, which are shared instances meant
 * to be used through the synchronized format method. Month arguments differ by method:
 * monthNumToMonthName takes 1-based text, while getMonthDays, getFirstDayWeek and getDayWeek take
 * Calendar's zero-based month.
 */
package com.gw.listen.free.utils

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtil {

    const val ymd: String = "yyyy-MM-dd"
    const val ymdhms: String = "yyyy-MM-dd HH:mm:ss"

    /**
     * Maps the text "1" through "12" to Chinese month labels; anything else, including zero-padded
     * "01" or text with spaces, comes back unchanged.
     */
    fun monthNumToMonthName(month: String): String {
        var m = month
        m = if (month == "1") {
            "一月份"
        } else if (month == "2") {
            "二月份"
        } else if (month == "3") {
            "三月份"
        } else if (month == "4") {
            "四月份"
        } else if (month == "5") {
            "五月份"
        } else if (month == "6") {
            "六月份"
        } else if (month == "7") {
            "七月份"
        } else if (month == "8") {
            "八月份"
        } else if (month == "9") {
            "九月份"
        } else if (month == "10") {
            "十月份"
        } else if (month == "11") {
            "十一月份"
        } else if (month == "12") {
            "十二月份"
        } else {
            month
        }
        return m
    }

    /**
     * Treats timestamp as seconds since the epoch and multiplies by 1000 for Date; a timestamp of
     * 0 returns the literal "0" instead of a formatted epoch start.
     */
    fun timestampToDate(timestamp: Long, format: String = "yyyy.MM.dd"): String {
        return if (timestamp.toInt() == 0) {
            "0"
        } else {
            val date = Date(timestamp *1000)
            return SimpleDateFormat(format, Locale.getDefault()).format(date)
        }
    }

    /**
     * Uses the same seconds-based conversion as timestampToDate, but with no zero check and a
     * default pattern that includes seconds.
     */
    fun timestampToDate1(timestamp: Long, format: String = "yyyy.MM.dd HH:mm:ss"): String {
        val date = Date(timestamp *1000)
        return SimpleDateFormat(format, Locale.getDefault()).format(date)
    }

    /**
     * Minute-precision variant of timestampToDate1, formatted in the device locale and time zone.
     */
    fun timestampToDate2(timestamp: Long, format: String = "yyyy.MM.dd HH:mm"): String {
        val date = Date(timestamp *1000)
        return SimpleDateFormat(format, Locale.getDefault()).format(date)
    }

    /**
     * Adds one day through Calendar, so month and year roll over, then builds year-month-day text;
     * only the month, taken as the 1-based MONTH + 1, is zero-padded.
     */
    fun getTomorrow(): String {
        val c = Calendar.getInstance() //获取当前时间
        c.add(Calendar.DAY_OF_MONTH, 1)
        val now = c[Calendar.YEAR].toString() + "-" + (if (c[Calendar.MONTH] + 1 > 9) (c[Calendar.MONTH] + 1).toString() else "0" + (c[Calendar.MONTH] + 1)) + "-" + c[Calendar.DAY_OF_MONTH]
        return now
    }

    fun getYear(): Int {
        val c = Calendar.getInstance()
        return c[Calendar.YEAR]
    }

    /**
     * Holds the English month name from the latest getToday call; getToday reads it back right
     * after setting it.
     */
    var s: String = ""
    fun getToday(): String {
        val c = Calendar.getInstance() //获取当前时间
        val year = c[Calendar.YEAR].toString()
        val month = c[Calendar.MONTH] + 1
        val day = c[Calendar.DATE].toString()
        // Padding only serves the "01".."09" keys below, e.g. month 3 becomes "03" and maps to
        // March.
        val monthString = if (month > 9) month.toString() else "0$month"
        when (monthString) {
            "01" -> { s = "January"}
            "02" -> { s = "February"}
            "03" -> { s = "March"}
            "04" -> { s = "April"}
            "05" -> { s = "May"}
            "06" -> { s = "June"}
            "07" -> { s = "July"}
            "08" -> { s = "August"}
            "09" -> { s = "September"}
            "10" -> { s = "October"}
            "11" -> { s = "November"}
            "12" -> { s = "December"}
        }
        // Two spaces follow the month name and the comma.
        return "$s  $day,  $year"
    }

    fun getTodays(): String {
        val c = Calendar.getInstance() //获取当前时间
        val year = c[Calendar.YEAR].toString()
        val month = c[Calendar.MONTH] + 1
        val day = c[Calendar.DATE].toString()
        // Puts the day first, with month and day unpadded, joined by slashes.
        return "$day/$month/$year"
    }

    fun getCishi(): Int {
        return System.currentTimeMillis().toInt()
    }
    /**
     * 按 "-" 拆分日期字符串
     * return List<Int> 类型 --> [1990, 1, 1]
     */
    fun getDateForString(date: String): List<Int> {
        // Splits on every dash, e.g. "1990-1-1" gives [1990, 1, 1]; fewer than three parts, as in
        // "1990-01", throws an index exception, and non-numeric parts throw NumberFormatException.
        val sub = date.split("-".toRegex()).toTypedArray()
        val listDate: MutableList<Int> = ArrayList()
        listDate.add(sub[0].toInt())
        listDate.add(sub[1].toInt())
        listDate.add(sub[2].toInt())
        return listDate
    }

    /**
     * Starts from the current instant and replaces its time with date, so the result carries the
     * device's default time zone and locale.
     */
    fun getCalendar(date: Date?): Calendar {
        val c = Calendar.getInstance()
        c.time = date
        return c
    }

    /**
     * 日期转换成指定格式的字符串
     *
     */
    fun formatDate(baseDateStr: String?, dateFormat: String?): String? {
        // Parses and reformats with the same pattern, so the text is normalized to that pattern;
        // if parsing fails, the stack trace is printed and the input is returned unchanged.
        var dateStr = baseDateStr
        val sdf = SimpleDateFormat(dateFormat)
        try {
            val date = sdf.parse(baseDateStr)
            dateStr = sdf.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dateStr
    }
    /**
     * Here timestamp is milliseconds, unlike timestampToDate, which takes seconds; any exception
     * leaves the empty string.
     */
    fun formatDate(timestamp: Long, dateFormat: String?): String {
        val sdf = SimpleDateFormat(dateFormat)
        var dateStr = ""
        try {
            dateStr = sdf.format(Date(timestamp))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return dateStr
    }

    /**
     * 将字符串转换成日期
     *
     */
    fun formatDateStr(baseDateStr: String?, dateFormat: String?): Date? {
        // Returns null when parsing fails, after printing the stack trace.
        val sdf = SimpleDateFormat(dateFormat)
        var date: Date? = null
        try {
            date = sdf.parse(baseDateStr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return date
    }

    /**
     * 输入日期 返回月份天数
     *
     */
    fun getMonthDays(year: Int, month: Int): Int {
        // Month is zero-based as in Calendar, so 1 means February. Leap years follow the Gregorian
        // rule, e.g. 2000 gives 29 and 1900 gives 28, and any month outside 0..11 gives -1.
        return when (month + 1) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            4, 6, 9, 11 -> 30
            2 -> if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) 29 else 28
            else -> -1
        }
    }

    /**
     * 输入日期 返回月第一天星期
     *
     */
    fun getFirstDayWeek(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        // Sets the date to day 1 of the zero-based month, then reads DAY_OF_WEEK, which runs from
        // 1 for Sunday to 7 for Saturday whatever firstDayOfWeek is.
        calendar[year, month] = 1
        Log.d("DateView", "DateView:First:" + calendar.firstDayOfWeek)
        return calendar[Calendar.DAY_OF_WEEK]
    }

    /**
     * 输入日期 返回星期
     *
     */
    fun getDayWeek(year: Int, month: Int, day: Int): String {
        val calendar = Calendar.getInstance()
        // Keeps the current time of day; Calendar is lenient by default, so a day past the month's
        // end rolls into the next month before the weekday is read.
        calendar.set(year, month, day)
        Log.d("DateView", "DateView:First:" + calendar.firstDayOfWeek)
        var week = ""
        // Maps Calendar's 1..7, starting with Sunday, to Chinese weekday labels.
        when (calendar[Calendar.DAY_OF_WEEK]) {
            1 -> week = "周日"
            2 -> week = "周一"
            3 -> week = "周二"
            4 -> week = "周三"
            5 -> week = "周四"
            6 -> week = "周五"
            7 -> week = "周六"
        }
        return week
    }


    fun GetMinutes(second: Int): String {
        // Below one hour the result is mm:ss, e.g. 125 gives "02:05". Otherwise it is hh:mm:ss,
        // e.g. 3725 gives hour 1, minute 125 / 60 = 2 and second 3725 - 3600 - 120 = 5, so
        // "01:02:05".
        if(second/60 < 60 ){
            val min:Int = second / 60
            val sec:Int = second%60
            return unitFormat(min) + ":" + unitFormat(sec)
        }else{
            val hour:Int = second / 3600
            // Only two-digit hours are formatted: 360000 seconds or more return an empty string.
            if(hour > 99)
            {
                return ""
            }else{
                val min:Int = second%3600/60
                val sec:Int = second - (3600 * hour) - (60 * min)
                return unitFormat(hour) + ":" + unitFormat(min) + ":" + unitFormat(sec)
            }
        }
    }

    /**
     * Pads 0..9 to two digits; negative values and values from 10 up are returned as plain
     * numbers.
     */
    private fun unitFormat(i:Int):String {
         return   (if (i in 0..9) {
            StringBuilder().append("0").append(i)
        } else {
            StringBuilder().append(i)
        }).toString()
    }


    /**
     * Shared formatter instances with a Chinese locale, some with Chinese year, month and day
     * markers. SimpleDateFormat holds mutable state, so these are meant to be called through
     * format rather than used directly from several threads.
     */
    interface Constant {
        companion object {
            val yyyy = SimpleDateFormat("yyyy", Locale.CHINA)
            val yy = SimpleDateFormat("yy", Locale.CHINA)
            val MM = SimpleDateFormat("MM", Locale.CHINA)
            val dd = SimpleDateFormat("dd", Locale.CHINA)
            val HH = SimpleDateFormat("HH", Locale.CHINA)
            val mm = SimpleDateFormat("mm", Locale.CHINA)
            val ss = SimpleDateFormat("ss", Locale.CHINA)

            val yyyy_MM_dd_HH_mm_ss = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            val yyyy_MM_dd_HH_mm_ss2 = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.CHINA)
            val yyyy_MM_dd_HH_mm_ss3 = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA)
            val yyyy_MM_dd_HH_mm_ss4 = SimpleDateFormat("yyyy-MM-ddHH:mm:ss", Locale.CHINA)

            val yyyy_MM_dd_HH_mm = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA)
            val yyyy_MM_dd_HH_mm2 = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA)

            val yyyy_MM_dd = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            val yyyy_MM_dd2 = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)
            val yyyy_MM_dd3 = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)
            val yyyy_MM_dd4 = SimpleDateFormat("yyyy-MM/dd", Locale.CHINA)
            val yyyy_MM_dd5 = SimpleDateFormat("yyyyMMdd", Locale.CHINA)

            val yyyy_MM = SimpleDateFormat("yyyy-MM", Locale.CHINA)
            val yyyy_MM2 = SimpleDateFormat("yyyy年MM月", Locale.CHINA)

            val MM_dd_HH_mm = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
            val MM_dd_HH_mm2 = SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA)

            val MM_dd = SimpleDateFormat("MM-dd", Locale.CHINA)
            val MM_dd2 = SimpleDateFormat("MM月dd日", Locale.CHINA)
            val MM_dd3 = SimpleDateFormat("MM月dd", Locale.CHINA)
            val MM_dd4 = SimpleDateFormat("MM/dd", Locale.CHINA)

            val dd_HH_mm = SimpleDateFormat("dd日 HH:mm", Locale.CHINA)

            val HH_mm_ss = SimpleDateFormat("HH:mm:ss", Locale.CHINA)
            val HH_mm_ss2 = SimpleDateFormat("HHmmss", Locale.CHINA)

            val HH_mm = SimpleDateFormat("HH:mm", Locale.CHINA)
            val HH_mm2 = SimpleDateFormat("HHmm", Locale.CHINA)
        }
    }

    /**
     * Locks on the DateUtil object, so calls made through this method run one at a time even when
     * they share a Constant formatter.
     */
    @Synchronized
    fun format(dateFormatter: SimpleDateFormat, date: Date): String? {
        return dateFormatter.format(date)
    }

}
