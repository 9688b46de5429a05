/*
 * Holds the lines of one rendered reader page plus flags marking view pages and error pages.
 * lineList is private and refilled in place by setLineList, while getLineList hands out the live
 * list. The two hit-test methods scan for ERROR_VIEW lines whose view is the chapter purchase
 * layout and check whether a touch falls inside the buy button or the auto-buy checkbox,
 * offsetting the child's position by the line's x and y.
 */
package com.gw.listen.free.utils.read;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import com.gw.listen.free.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面数据
 */
public class Page {

	//是否是View页面
	public boolean isViewPage;
	//是否是错误页面
	public boolean isErrorPage;
	public int index;

	private List<Line> lineList = new ArrayList<>();

	public View view;

	public int pageSize;


	public void clear(){
		lineList.clear();
	}

	public List<Line> getLineList() {
		return lineList;
	}

	public void setLineList(List<Line> lineList) {
		clear();
		// Copies the caller's lines into the existing list after clearing it, so lists already
		// returned by getLineList stay current.
		this.lineList.addAll(lineList);
	}

	public void addLine(Line line) {
		this.lineList.add(line);
	}


	/*
	判断是否点击到购买按钮
	 */
	public View checkBuyButtonClick(float x, float y) {

		for (int i = 0; i < lineList.size(); i++) {
			Line line = lineList.get(i);
			if (line.lineType == Line.ERROR_VIEW){
				// An ERROR_VIEW line must have view set, or getId throws NullPointerException.
				View view = line.view;
				if (view.getId() == R.id.layout_chapter_buy){
					View buyBtnView = view.findViewById(R.id.tv_buy_btn);
					float buy_x = buyBtnView.getX();
					float buy_y = buyBtnView.getY();

					int width = buyBtnView.getWidth();
					int height = buyBtnView.getHeight();

					float p_x = line.x+buy_x;
					float p_y = line.y+buy_y;

					// Edges are exclusive, so a touch exactly on a border misses. E.g. a line at
					// (0, 500) with the button at (40, 200), 200 by 80 in size, matches x between
					// 40 and 240 and y between 700 and 780.
					if (x > p_x && x < (p_x+width) && y > p_y && y < (p_y+height)){
						Log.i("wz","点充值了");
						return buyBtnView;
					}
				}
			} else {
				continue;
			}
		}
		return null;
	}

	public View checkAutoBuyButtonClick(float x,float y){
		for (int i = 0; i < lineList.size(); i++) {
			Line line = lineList.get(i);
			if (line.lineType == Line.ERROR_VIEW){
				View view = line.view;
				if (view.getId() == R.id.layout_chapter_buy){
					CheckBox checkBox = view.findViewById(R.id.cb_auto_buy);
					float check_x = checkBox.getX();
					float check_y = checkBox.getY();

					int width = checkBox.getWidth();
					int height = checkBox.getHeight();

					// Same test as the buy button, using the checkbox's own position and size; the
					// first matching line wins.
					float p_x = line.x+check_x;
					float p_y = line.y+check_y;

					if (x > p_x && x < (p_x+width) && y > p_y && y < (p_y+height)){
						return checkBox;
					}
				}
			} else {
				continue;
			}
		}
		return null;
	}
}
