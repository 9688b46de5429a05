/*
 * A TextView that can collapse to one ellipsized line or expand to full height. setText records
 * every text it receives as originalText. toggleFold switches between the two styles.
 * applyDefaultFold picks the starting state from the laid-out line count and tells an
 * OnFoldStateChangeListener whether folding is needed. Both re-apply originalText through
 * super.setText so the new maxLines and ellipsize take effect.
 */
package com.gw.listen.free.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class ExpandableTextView extends AppCompatTextView {

    public interface OnFoldStateChangeListener {
        /**
         * need is true when the laid-out text spans more than one line.
         */
        void onNeedFold(boolean need);
    }

    private OnFoldStateChangeListener foldStateChangeListener;

    private CharSequence originalText;

    /**
     * true means unlimited lines; false means one line ending in an ellipsis.
     */
    private boolean expanded = false;

    public ExpandableTextView(Context context) {
        super(context);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 此覆盖保证任何（包括 TextView 内部）对 setText 的调用都会更新原始文本。
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        originalText = text;
        super.setText(text, type);
        // 下一次布局完成时移除监听
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void init() {
    }

    /**
     * 应用折叠状态，设置 maxLines/ellipsize 并触发折叠回调
     */
    private void applyDefaultFold() {
        if (originalText == null) return;
        // 确定是否需要折叠：超过一行即认为需要折叠
        if (getLayout() == null) {
            return;
        }
        // E.g. text that wraps to three lines gives needFold true, so the view collapses to one
        // line; single-line text is marked expanded.
        final boolean needFold = getLayout().getLineCount() > 1;

        // 通知是否需要折叠显示
        if (foldStateChangeListener != null) {
            foldStateChangeListener.onNeedFold(needFold);
        }

        // 根据折叠需求设置实际显示的折叠样式并重新设置文本，使样式生效
        if (needFold) {
            expanded = false;
            setMaxLines(1);
            setEllipsize(TextUtils.TruncateAt.END);
        } else {
            expanded = true;
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        }

        // 重新设置文本以应用样式
        super.setText(originalText, BufferType.NORMAL);
    }

    /**
     * Flips the state on each call and restyles. Calling super.setText bypasses this class's
     * override, so originalText is not reassigned and no extra layout listener is added.
     */
    void toggleFold() {
        expanded = !expanded;
        if (expanded) {
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        } else {
            setMaxLines(1);
            setEllipsize(TextUtils.TruncateAt.END);
        }
        // 重新设置文本以应用样式
        super.setText(originalText, BufferType.NORMAL);
    }

    public void setOnFoldStateChangeListener(OnFoldStateChangeListener listener) {
        this.foldStateChangeListener = listener;
    }

}
