/*
 * Sorts a character into one of seven kinds: CJK ideograph, Latin letter, digit, opening mark,
 * closing mark, spacing symbol, or other. fusion(a, b) then reads the table cell at the kind of a
 * (row) and the kind of b (column). isSright and isSleft expose the two mark sets directly.
 */
package com.gw.listen.free.utils.read;

public class CharUtil {
    private static final String sLeft = "(<[{\u2018\u201c\u3014\uff3b\u3008\u300a\u300c\u300e\u3010\uff1c\uff08\u3016\uff5b";

    //下面的左右是站在汉字方向的左边
    private static final String sRight = "\n \"!),:;>]}" + "\u00b7\u201d\u2019\u2236\u3000\u3001\u3002\u3009" + "\u300b\u300d\u300f\u3011\u3015\u3017\uff01\uff02\uff09\uff0c\uff0e\uff1a\uff1b\uff1e\uff1f\uff3d\uff5d\u2026%";

    private static final String symbol = ".'";

    /**
     * Row is the first character's kind, column the second's. For example, fusion('a', '1') reads
     * row 1, column 2, which is true. fusion('中', 'a') reads row 0, column 1, which is false. The
     * opening-mark row and the closing and spacing columns are all true.
     */
    private static final boolean[][] fusion = new boolean[][]{
            //汉    字     数    左     右    字距   溢
            {false, false, false, false, true, true, false},            //汉
            {false, true, true, false, true, true, false},              //字
            {false, true, true, false, true, true, false},              //数
            {true, true, true, true, true, true, true},                 //左
            {false, false, false, false, true, true, false},            //右
            {false, true, true, false, true, true, false},              //字距
            {false, false, false, false, true, true, false},};          //溢

    public static boolean fusion(char a, char b) {
        //关于符号融合判断可以自己对照符号融合规则（和上面的fusion数组）
        return fusion[getType(a)][getType(b)];
    }

    private static int getType(char c) {
        // The tests run in order and the first match wins; for example, the ideographic space
        // U+3000 is found only in sRight and gets kind 4.
        if ('\u4e00' <= c && c <= '\u9fbb')
            return 0;
        if (('a' <= c && c <= 'z') || ('A' <= c && c <= 'Z'))
            return 1;
        if ('0' <= c && c <= '9')
            return 2;
        if (sLeft.indexOf(c) > -1) //其它左
            return 3;
        if (sRight.indexOf(c) > -1) //其它右
            return 4;
        if (symbol.indexOf(c) > -1) //字距
            return 5;
        // Everything unmatched, including characters outside this ideograph range, lands in the
        // last row and column.
        return 6; //溢
    }

    public static boolean isSright(char c) {
        return sRight.indexOf(c) > -1;
    }

    public static boolean isSleft(char c) {
        return sLeft.indexOf(c) > -1;
    }
}
