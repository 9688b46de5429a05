package com.gw.listen.free.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;

/**
 * LabelsView whose labels can all be given one width (setmLabelWidth), so they line up in
 * columns.
 */
public class AppLabelsView extends LabelsView {

    private int mLabelWidth;

    public AppLabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Width in pixels of every label; 0 lets each label take its text's width. */
    public void setmLabelWidth(int labelWidth) {
        mLabelWidth = labelWidth;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mLabelWidth > 0) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof TextView && ((TextView) child).getMinWidth() != mLabelWidth) {
                    ((TextView) child).setWidth(mLabelWidth);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Gives the text each label shows for its data item. */
    public interface LabelTextProvider<T> extends LabelsView.LabelTextProvider<T> {
    }
}
