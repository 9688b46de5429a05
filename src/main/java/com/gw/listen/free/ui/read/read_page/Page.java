/*
 * Holds one page's rows together with its zero-based index and the total number of pages in the
 * split that produced it.
 */
package com.gw.listen.free.ui.read.read_page;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class Page {

    private List<Line> lineList = new ArrayList<>();

    public View view;
    public int index;
    public int pageSize;

    public Page() {
    }

    public void clear() {
        lineList.clear();
    }

    /**
     * Returns the live list, so edits made by the caller change this page.
     */
    public List<Line> getLineList() {
        return lineList;
    }

    public void setLineList(List<Line> lineList) {
        // Clearing first means a second call replaces the rows instead of appending; rows are
        // copied into this page's own list, but the Line objects themselves are shared.
        clear();
        this.lineList.addAll(lineList);
    }

    public void addLine(Line line) {
        lineList.add(line);
    }

    public View checkBuyButtonClick(float x, float y) {
        return null;
    }

    public View checkRechargedButtonClick(float x, float y) {
        return null;
    }

    public View checkAutoBuyButtonClick(float x, float y) {
        return null;
    }

    public View checkRecommendButtonClick(float x, float y) {
        return null;
    }
}
