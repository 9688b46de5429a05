/*
 * Classifies characters for line breaking: which ones may not start a row, which may not end one,
 * and whether two neighbours can stay together. PageFactory's wrapping uses the two set checks,
 * while fusion looks up a 7×7 table indexed by the category that getType assigns to each
 * character.
 */
package com.gw.listen.free.ui.read.read_page;

public class CharUtil {

    //左符号
    private final static String sLeft = "(<[{‘“〔［〈《「『【＜（〖｛";
    // 右符号
    private final static String sRight = "\n \"!),:;>]}·”’∶　、。〉》」』】〕〗！＂）" +
            "，．：；＞？］｝…%";
    // 特殊符号
    private final static String symbol = ".'";

    /**
     * 按 [左字符类型][右字符类型] 查询两个字符能否连在一起
     */
    private final static boolean[][] fusion = {
            {false, false, false, false, true, true, false},     // 0
            {false, true, true, false, true, true, false},      // 1
            {false, true, true, false, true, true, false},      // 2
            {true, true, true, true, true, true, true},         // 3
            {false, false, false, false, true, true, false},    // 4
            {false, true, true, false, true, true, false},      // 5
            {false, false, false, false, true, true, false}     // 6
    };

    /**
     * @param l 左边字符
     * @param r 右边字符
     * @return 是否合并（true-合并，false-换行）
     */
    public static boolean fusion(char l, char r) {
        return fusion[getType(l)][getType(r)];
    }

    /**
     * 判断当前字符所处位置的组数
     *
     * @param c
     * @return 0代表汉字 1代表英文字 2代表数字 3代表左符号 4代表右符号 5代表特殊符号 . ' 6表示其他
     */
    private static int getType(char c) {
        // Tests run in this order and the first match wins; for example fusion('好','。') reads cell
        // [0][4], which is true.
        if ('\u4e00' <= c && c <= '\u9fbb') return 0;                  // 0
        if ('a' <= c && c <= 'z' || 'A' <= c && c <= 'Z') return 1;     // 1
        if ('0' <= c && c <= '9') return 2;         // 2
        if (sLeft.indexOf(c) > -1) return 3;             // 3
        if (sRight.indexOf(c) > -1) return 4;        // 4
        if (symbol.indexOf(c) > -1) return 5;        // 5
        return 6;                                   // 6
    }

    /**
     * 分割时候用到，开头不能是右边字符
     */
    public static boolean isSright(char s) {
        return sRight.indexOf(s) > -1;
    }

    /**
     * 分割时候用到，结尾不能是左边字符
     */
    public static boolean isSleft(char s) {
        return sLeft.indexOf(s) > -1;
    }
}
