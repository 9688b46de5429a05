// Stand-in for LabelsView (com.donkingliang.labels, not served by any registry): labels built from
// a list and a text provider, laid out in rows that wrap. Once a selection listener is set or a
// selection is made in code, a tap selects one label (tapping it again keeps it selected) and the
// listener hears of every label whose selection changed.
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class LabelsView extends ViewGroup {
    private static final int SELECTED_COLOR = 0xFFDE4C11;

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    private OnLabelSelectChangeListener selectListener;
    private boolean selectable;
    private final int wordMargin;
    private final int lineMargin;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * XML attributes are ignored in this stub, and label colors, text size and both margins are
     * fixed here; the LabelsView library reads these from attributes such as wordMargin,
     * lineMargin, labelTextColor and labelBackground.
     */
    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wordMargin = dp(8);
        lineMargin = dp(8);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Replaces the labels: one per item of the list, showing the provider's text. A null list clears them. */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        if (labels == null) return;
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            TextView label = newLabel();
            label.setTag(data);
            CharSequence text = provider == null ? String.valueOf(data) : provider.getLabelText(label, i, data);
            label.setText(text);
            final int position = i;
            label.setOnClickListener(v -> {
                if (selectable && !v.isSelected()) select(position);
            });
            label.setClickable(selectable);
            addView(label);
        }
    }

    private TextView newLabel() {
        TextView label = new TextView(getContext());
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        label.setGravity(Gravity.CENTER);
        label.setSingleLine();
        label.setPadding(dp(10), dp(4), dp(10), dp(4));
        label.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFFFFFFFF, 0xFF333333}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, shape(SELECTED_COLOR));
        background.addState(new int[]{}, shape(0xFFEEEEEE));
        label.setBackground(background);
        return label;
    }

    private GradientDrawable shape(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(dp(4));
        return shape;
    }

    /** Selects the labels at these positions and deselects the others, telling the listener of each change. */
    public void setSelects(int... positions) {
        setSelectable();
        boolean[] wanted = new boolean[getChildCount()];
        for (int position : positions) {
            if (position >= 0 && position < wanted.length) wanted[position] = true;
        }
        for (int i = 0; i < wanted.length; i++) {
            if (!wanted[i]) change(i, false);
        }
        for (int i = 0; i < wanted.length; i++) {
            if (wanted[i]) change(i, true);
        }
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        selectListener = listener;
        setSelectable();
    }

    private void setSelectable() {
        selectable = true;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setClickable(true);
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            if (i != position) change(i, false);
        }
        change(position, true);
    }

    private void change(int position, boolean selected) {
        TextView label = (TextView) getChildAt(position);
        if (label.isSelected() == selected) return;
        label.setSelected(selected);
        if (selectListener != null) selectListener.onLabelSelectChange(label, label.getTag(), selected, position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (bounded && x > 0 && x + w > maxWidth) {
                y += rowHeight + lineMargin;
                x = 0;
                rowHeight = 0;
            }
            x += w + wordMargin;
            widest = Math.max(widest, x - wordMargin);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int width = widest + getPaddingLeft() + getPaddingRight();
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x + w > maxRight) {
                y += rowHeight + lineMargin;
                x = getPaddingLeft();
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + wordMargin;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
