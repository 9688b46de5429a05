/*
 * Mutable record for one laid-out row: its kind as one of the int constants, its text, image or
 * view, and its size and position. PageFactory sets content, lineType, lineHeight, lineWidth, end
 * and bgColor.
 */
package com.gw.listen.free.ui.read.read_page;

import android.graphics.Bitmap;
import android.view.View;

public class Line {

    public final static int TEXT = 1;
    public final static int IMAGE = 2;
    public final static int VIEW = 3;
    public final static int ERROR_VIEW = 4;         //错误界面

    public final static int CHAPTER_NAME = 5;       //章节名

    public final static int RECOMMEND_VIEW = 6;   //推荐入口

    public final static int RECHARGE_VIEW = 7;//充值入口


    public float x;
    public float y;
    public Bitmap image;
    public String content = "";
    public int lineType;
    public boolean end;//自然段最后
    public float lineHeight;
    public float lineMarginTop;
    public int bgColor;     //背景标记（标题首行为1）
    public View view;
    public float lineWidth;


    public int getLength() {
        return content.length();
    }
}
