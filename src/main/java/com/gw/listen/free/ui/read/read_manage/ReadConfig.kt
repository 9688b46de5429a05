/*
 * Holds the names of reading-setting preference keys, all private here, and a public default font
 * size of 18 that other code can read.
 */
package com.gw.listen.free.ui.read.read_manage

object ReadConfig {
    private const val READ_NIGHT_MODEL = "read_night_model"

    private const val READ_AUTO_BUY = "read_auto_buy"

    private const val READ_FONT_SIZE = "read_font_size"

    private const val READ_PAGE_EFFECT = "read_page_effect"

    private const val READ_PAGE_THEME = "read_page_theme"

    private const val READ_SCREEN_LIGHT = "read_screen_light"

    /**
     * 行间距
     */
    private const val READ_LINE_SPACE = "read_line_space"

    const val DEFAULT_FONT_SIZE = 18

}
