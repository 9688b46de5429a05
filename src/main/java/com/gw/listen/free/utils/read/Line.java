/*
 * Mutable record for one laid-out row of a reader page: lineType picks TEXT, IMAGE, VIEW or
 * ERROR_VIEW and says which of content, image or view holds the row, with its position in x and y
 * and its size in the line metrics.
 */
package com.gw.listen.free.utils.read;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 行数据
 */
public class Line {


	public static final int TEXT = 1;
	public static final int IMAGE = 2;
	public static final int VIEW = 3;
	public static final int ERROR_VIEW = 4;





	public int lineType;//内容类型

	public String content = "";//文字内容
	public Bitmap image;//图片内容

	public View view;//自定义View



	public float x;//X坐标
	public float y;//Y坐标

	public float lineMarginTop;//行间距
	public float lineHeight;//行高
	public float lineWidth;//行宽

	public int bgColor;//背景颜色
	
	public int getLength(){
		// content starts as "", so the length is 0 rather than a NullPointerException for rows
		// that never set it.
		return content.length();
	}
	
}
