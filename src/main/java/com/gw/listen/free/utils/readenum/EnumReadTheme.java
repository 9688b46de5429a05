package com.gw.listen.free.utils.readenum;

import com.gw.listen.free.R;

/**
 * Day themes of the old reader (night mode is a separate switch), stored by id: 0 white,
 * 1 parchment, 2 green. bgColor and textColor are colour resource ids; bgImage a drawable id,
 * 0 for a plain colour.
 */
public enum EnumReadTheme {

    THEME0(0, R.color.white, 0, R.color.read_theme_day_text),
    THEME1(1, R.color.read_theme_day_bg, 0, R.color.read_theme_day_text),
    THEME2(2, R.color.views_read_theme_green_bg, 0, R.color.read_theme_day_text);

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

    /** The theme with this id; the white one for an unknown id. */
    public static EnumReadTheme getEnum(int id) {
        for (EnumReadTheme type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return THEME0;
    }
}
