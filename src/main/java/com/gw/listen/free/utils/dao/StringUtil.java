/*
 * Groups static string checks and formatting used by the rest of the app. isNull treats the
 * literal text "null" as empty, while strNotNull also rejects strings made only of whitespace or
 * full-width spaces.
 */
package com.gw.listen.free.utils.dao;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 该类用于存放字符串相关的一些业务逻辑处理
 */

public class StringUtil {

    /**
     * 数量格式化，小于10000原样输出，大于等于10000则以万为单位只取一位小数
     * @param order
     * @param unit
     * @return
     */
    public static String formatNum(int order, String unit){
        // For example, 9999 with unit "次" gives "9999次", and 12345 gives 1.2345 rounded to one
        // decimal, "1.2万次".
        return order < 10000 ? order+unit : String.format("%.1f", order / 10000f)+"万"+unit;
    }


    public static boolean isNull(String text) {
        // True for null, "", or the four-character text "null".
        return TextUtils.isEmpty(text) || text.equals("null");
    }


    public static boolean checkNickname(String str) {
        if (isNull(str)) {
            return false;
        }
        str = str.trim();
        // After trimming, it accepts 2 to 10 characters, each a CJK unified ideograph, an ASCII
        // letter, a digit or an underscore.
        String checkRegex = "^[\\u4E00-\\u9FFF\\w]{2,10}$";
        Pattern r = Pattern.compile(checkRegex);
        Matcher m = r.matcher(str);
        return m.matches();
    }

    public static boolean strNotNull(String str) {
        // Returns false for null, for strings that trim to nothing, and for strings made only of
        // full-width spaces.
        if (str == null || str.trim().length() == 0 || str.replaceAll("　", "").length() == 0) return false;
        return true;
    }

    public static boolean strIsNull(String str) {
        return !strNotNull(str);
    }
}
