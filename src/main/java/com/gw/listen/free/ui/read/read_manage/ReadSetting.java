/*
 * Declares the callbacks that a reading screen's controls fire, one method per user action. They
 * cover chapter navigation, display settings such as theme, font size, line spacing, brightness
 * and page-turn effect, and shelf or purchase actions. The interface holds no state and sets no
 * call order; each implementer decides how a change is applied.
 */
package com.gw.listen.free.ui.read.read_manage;

import com.gw.listen.free.ui.read.read_enum.EnumReadEffect;
import com.gw.listen.free.ui.read.read_enum.EnumReadLineSpace;
import com.gw.listen.free.ui.read.read_enum.EnumReadTheme;

public interface ReadSetting {

    /**
     * 点击返回（返回按钮）
     */
    void clickBack();

    /**
     * 白天和黑夜切换
     */
    void clickDarOrNinght();

    /**
     * 上一章
     */
    void clickPreChapter();

    /**
     * 下一章节
     */
    void clickNextChapter();

    /**
     * 点击设置
     */
    void clickSetting();

    void brightnessChange(float p);

    void clickAddShelf();

    void clickChapterList();

    void clickBookDetail();

    /**
     * 设置阅读进度
     */
    void setChapterProgress(int currentPage);

    /**
     * 设置背景颜色
     */
    void pageThemeChange(EnumReadTheme enumReadTheme);

    /**
     * 设置阅读内容字体大小
     */
    void fontSizeChange(int fontSize);

    void lineSpaceChange(EnumReadLineSpace enumReadTheme);

    /**
     * 动画模式
     */
    void pageEffectChange(EnumReadEffect pos);

    /**
     * 自动购买
     */
    void clickPopAutoBuy(boolean status);
}
