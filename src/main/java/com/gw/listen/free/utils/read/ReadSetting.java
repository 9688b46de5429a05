/*
 * Defines the calls that the reading screen's menus and panels use to report user actions. These
 * cover display changes such as brightness, font size, theme, page effect, line spacing and day or
 * night, as well as chapter navigation and jumps from the chapter list. They also cover bookshelf
 * changes, sharing, downloading and switching to listening. Implementers hold all the behaviour;
 * the interface fixes only the calls and their argument types.
 */
package com.gw.listen.free.utils.read;

import com.gw.listen.free.bean.CatalogBean;
import com.gw.listen.free.utils.readenum.EnumReadEffect;
import com.gw.listen.free.utils.readenum.EnumReadLineSpace;
import com.gw.listen.free.utils.readenum.EnumReadTheme;

import java.util.List;

public interface ReadSetting {

    /**
     * 点击设置屏幕亮度
     */
    void brightnessChange(float add);

    /**
     * 点击返回关闭阅读界面
     */
    void clickBack();

    void gotoXiaZai();

    /**
     * 点击设置显示设置界面 滑动seekbar设置章节
     */
    void clickSetting();

    /**
     * 点击上一章
     */
    void clickPreChapter();

    /**
     * 点击下一章
     */
    void clickNextChapter();

    /**
     * 点击章节列表
     */
    void clickChapterList();

    /**
     * 设置字体大小
     */
    void fontSizeChange(int clickType);

    /**
     * 切换阅读主题
     */
    void pageThemeChange(EnumReadTheme sort);

    /**
     * 切换动画效果
     */
    void pageEffectChange(EnumReadEffect sort);


    /**
     * 切换阅读行距
     */
    void lineSpaceChange(EnumReadLineSpace sort);


    /**
     * 点击切换夜晚或白天
     */
    void clickDarOrNinght();


    /**
     * 去听书的活动界面
     */
    void GotoTing();

    void gotoShare();

    void setChapterProgress(int progress);

    void goReadDetais();

    void shuaxinScView();

    void shuaxinSRecycler();

    void goMuluRead(int chapterindext);

    /**
     * 跟新当前目录内容
     */
    void gengxinCtaList(List<CatalogBean.DataBean.ChapterArrayBean> ls);

    /**
     * 添加馆
     */
    void saveCollection();

    /**
     * 从书架取消收藏
     */
    void cancleCollection();
    
}
