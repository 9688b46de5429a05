/*
 * Maps each reader theme id to the colour resources a page is painted with. Callers turn a stored
 * id into a theme with getEnum, then read its background and text colours; they must handle the
 * null returned for any id other than 0 or 1.
 */
package com.gw.listen.free.ui.read.read_enum;

import com.gw.listen.free.R;

/**
 * 阅读主题 0日间 1夜间
 * bgColor and textColor are colour resource ids; bgImage is a drawable id, 0 for a plain colour.
 */
public enum EnumReadTheme {

    /**
     * Both themes pass 0 as bgImage, so each one draws a plain colour background.
     */
    THEME0(0, R.color.read_theme_day_bg, 0, R.color.read_theme_day_text),
    THEME1(1, R.color.read_theme_night_bg, 0, R.color.read_theme_night_text);

    private final int id;
    private final int bgColor;
    private final int bgImage;
    private final int textColor;

    EnumReadTheme(int id, int bgColor, int bgImage, int textColor) {
        this.id = id;
        this.bgColor = bgColor;
        this.bgImage = bgImage;
        this.textColor = textColor;
    }

    public int getId() {
        return id;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getBgImage() {
        return bgImage;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * 按id查找，找不到时返回null
     */
    public static EnumReadTheme getEnum(int id) {
        // Scans values() in declaration order and returns the first matching id, which takes at
        // most two comparisons here.
        for (EnumReadTheme type : EnumReadTheme.values()) {
            if (type.getId() == id) {
                return type;
            }
        }
        return null;
    }
}
