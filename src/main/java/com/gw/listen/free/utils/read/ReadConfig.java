/*
 * Persists reading preferences through ConfigService, with one key per setting and a fixed default
 * for each getter. Enum settings are stored by their id and turned back into enums with each
 * enum's getEnum.
 */
package com.gw.listen.free.utils.read;

import com.gw.listen.free.utils.readenum.EnumReadEffect;
import com.gw.listen.free.utils.readenum.EnumReadLineSpace;
import com.gw.listen.free.utils.readenum.EnumReadTheme;

/**
 * 阅读相关配置
 *
 */

public class ReadConfig {

    //默认字号大小
    public static final int DEFAULT_FONT_SIZE = 14;

    //字号大小
    private static final String READ_FONT_SIZE = "read_font_size";

    //行间距
    private static final String READ_LINE_SPACE = "read_line_space";

    //屏幕亮度
    private static final String READ_SCREEN_LIGHT = "read_screen_light";

    //翻页动画效果
    private static final String READ_PAGE_EFFECT = "read_page_effect";

    //翻页背景主题
    private static final String READ_PAGE_THEME = "read_page_theme";

    //是否夜间模型
    private static final String READ_NIGHT_MODEL = "read_night_model";

    //自动购买
    private static final String READ_AUTO_BUY = "read_auto_buy";


    /**
     * The stored value is the unconverted size. ReadManager runs it through DensityUtil.dip2px
     * before use and saves the unconverted argument back.
     */
    public static int getFontSize() {
        return ConfigService.getIntValue(READ_FONT_SIZE, DEFAULT_FONT_SIZE);
    }

    public static void saveFontSize(int fontSize) {
        ConfigService.saveValue(READ_FONT_SIZE, fontSize);
    }

    /**
     * Stores the enum id, not the spacing rate. Id 10 is used when nothing has been saved.
     */
    public static EnumReadLineSpace getLineSpace() {
        return EnumReadLineSpace.getEnum(
                ConfigService.getIntValue(READ_LINE_SPACE, 10));
    }

    public static void saveLineSpace(EnumReadLineSpace lineSpaceEnum) {
        ConfigService.saveValue(READ_LINE_SPACE, lineSpaceEnum.getId());
    }


    public static void saveBrightness(float brightness) {
        ConfigService.saveValue(READ_SCREEN_LIGHT, brightness);
    }

    /**
     * Returns -1f when no brightness has been saved.
     */
    public static float getBrightness() {
        return ConfigService.getFloatValue(READ_SCREEN_LIGHT, -1f);
    }


    public static void savePageEffect(EnumReadEffect readEffect) {
        ConfigService.saveValue(READ_PAGE_EFFECT, readEffect.getId());
    }

    public static EnumReadEffect getPageEffect() {
        // With nothing saved, effect id 1 and theme id 0 are used.
        return EnumReadEffect.getEnum(ConfigService.getIntValue(READ_PAGE_EFFECT, 1));
    }

    public static void savePageTheme(EnumReadTheme readTheme) {
        ConfigService.saveValue(READ_PAGE_THEME, readTheme.getId());
    }

    public static EnumReadTheme getPageTheme() {
        return EnumReadTheme.getEnum(ConfigService.getIntValue(READ_PAGE_THEME, 0));
    }


    public static void changeNightModel() {
        // Reads the current flag and writes its inverse, so two calls restore the original value.
        boolean isNight = !ConfigService.getBooleanValue(READ_NIGHT_MODEL);
        ConfigService.saveValue(READ_NIGHT_MODEL, isNight);
    }

    public static boolean getNightModel() {
        return ConfigService.getBooleanValue(READ_NIGHT_MODEL);
    }

    public static boolean getAutoBuy() {
        return ConfigService.getBooleanValue(READ_AUTO_BUY);
    }

    public static void setAutoBuy(boolean is) {
        ConfigService.saveValue(READ_AUTO_BUY, is);
    }

}
