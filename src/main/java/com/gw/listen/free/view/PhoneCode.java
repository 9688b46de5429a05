/*
 * Lays out a row of four framed boxes in code and stacks a number field over them that fills the
 * whole view and shows no text or cursor, so taps and typed digits go to that field. After each
 * change a text watcher copies the field's text into the boxes, frames the box for the next digit
 * in the accent colour, and then calls the listener. show focuses the field and asks for the
 * keyboard once the view's message queue runs.
 */
package com.gw.listen.free.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Input of a 4-digit code, one box a digit. The digits are typed into a hidden field over the
 * boxes; each change reports onSucess(code) once all four are in, onInput() otherwise.
 */
public class PhoneCode extends FrameLayout {

    public interface OnInputListener {
        void onSucess(String code);

        void onInput();
    }

    private static final int LENGTH = 4;
    private static final int COLOR_LINE = 0xFFDDDDDD;
    private static final int COLOR_CURRENT = 0xFFFF663C;

    private final TextView[] boxes = new TextView[LENGTH];
    private final EditText input;
    private OnInputListener onInputListener;

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            box.setTextColor(0xFF333333);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (48 * density), (int) (48 * density));
            if (i > 0) params.leftMargin = (int) (16 * density);
            row.addView(box, params);
            boxes[i] = box;
        }
        // Added first, so the field added after it lies on top and takes the touches.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter replaces any earlier filters and caps the text at four digits.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.setTextColor(Color.TRANSPARENT);
        input.setBackground(null);
        input.setCursorVisible(false);
        // Turning off long press keeps the selection and paste menu from opening on the hidden
        // field.
        input.setLongClickable(false);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                showCode(code);
                if (onInputListener == null) return;
                // Deleting a digit also calls onInput, so a listener can undo a finished state.
                if (code.length() == LENGTH) {
                    onInputListener.onSucess(code);
                } else {
                    onInputListener.onInput();
                }
            }
        });
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Draws the empty frames at once with the first box marked; no listener is set yet, so
        // nothing is reported.
        showCode("");
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /** Puts the focus in the code and opens the keyboard. */
    public void show() {
        input.requestFocus();
        // Posted so that the keyboard request runs after the focus change has been handled.
        input.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    private void showCode(String code) {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < LENGTH; i++) {
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            GradientDrawable frame = new GradientDrawable();
            frame.setCornerRadius(4 * density);
            // Marks the box for the next digit: with 2 digits box 2 is marked, and with all 4
            // typed min(4, 3) keeps the last box marked. The stroke is about 1 dp in pixels.
            frame.setStroke((int) density, i == Math.min(code.length(), LENGTH - 1) ? COLOR_CURRENT : COLOR_LINE);
            boxes[i].setBackground(frame);
        }
    }
}
