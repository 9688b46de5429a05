/*
 * Builds a comment box in code, docked at the bottom, when the dialog is created: a rounded text
 * field beside a send label, in a white row as wide as the screen. The window resizes with the
 * keyboard and opens with it shown. A layout listener on the window's decor view measures the
 * keyboard after each layout and reports each new height to the keyboard listener. Tapping send
 * passes the typed text to the publishing listener and dismisses the dialog. Both listeners are
 * read only when their events happen, so they can be set before or after show.
 */
package com.gw.listen.free.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Comment box at the bottom of the screen: a text field with the keyboard open and a send
 * button. Send hands the text (when not blank) to the PublishingDynamics listener and closes the
 * box; the keyboard listener hears the keyboard's height each time it changes.
 */
public class InputTextDialog extends Dialog {

    public interface OnKeyboardDisplayListener {
        void onKeyboardDisplayListener(int height);
    }

    public interface PublishingDynamics {
        void Release(String etContent);
    }

    private OnKeyboardDisplayListener keyboardListener;
    private PublishingDynamics publishingDynamics;
    private EditText editText;
    /**
     * Starts at -1, a height the clamped measure never yields, so the first layout always reports
     * a height, even 0.
     */
    private int lastKeyboardHeight = -1;

    public InputTextDialog(Context context) {
        super(context);
    }

    public void setOnKeyboardDisplayListener(OnKeyboardDisplayListener listener) {
        this.keyboardListener = listener;
    }

    public void setPublishingDynamicsLister(PublishingDynamics publishingDynamics) {
        this.publishingDynamics = publishingDynamics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // 12 dp in pixels, used as the row padding and halved for the vertical padding of the
        // field and the send label.
        int pad = (int) (12 * density);

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setBackgroundColor(0xFFFFFFFF);
        row.setPadding(pad, pad, pad, pad);

        editText = new EditText(context);
        editText.setHint("说点什么吧");
        editText.setTextSize(14);
        editText.setMaxLines(4);
        GradientDrawable field = new GradientDrawable();
        field.setColor(0xFFF2F2F2);
        field.setCornerRadius(18 * density);
        editText.setBackground(field);
        editText.setPadding(pad, pad / 2, pad, pad / 2);
        // Width 0 with weight 1 lets the field take all the width left after the send label.
        row.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView send = new TextView(context);
        send.setText("发送");
        send.setTextSize(15);
        send.setTextColor(0xFFFF663C);
        send.setPadding(pad, pad / 2, 0, pad / 2);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString();
                // Blank or whitespace-only text does nothing and keeps the dialog open; otherwise
                // the untrimmed text is passed on, and the dialog closes even when no listener is
                // set.
                if (TextUtils.isEmpty(text.trim())) return;
                if (publishingDynamics != null) publishingDynamics.Release(text);
                dismiss();
            }
        });
        row.addView(send);
        setContentView(row);

        Window window = getWindow();
        if (window != null) {
            // A transparent background replaces the default dialog frame, so only the white row
            // shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // ADJUST_RESIZE shrinks the window's visible frame when the keyboard opens, and that
            // frame is what the layout listener below measures.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            final View decor = window.getDecorView();
            decor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect visible = new Rect();
                    decor.getWindowVisibleDisplayFrame(visible);
                    int screen = decor.getResources().getDisplayMetrics().heightPixels;
                    // Keyboard height is the screen height minus the visible frame's bottom: 2000
                    // - 1200 gives 800, and a visible bottom past the screen height is clamped to
                    // 0.
                    int keyboard = Math.max(0, screen - visible.bottom);
                    // Layouts happen often, so only a change of height reaches the listener.
                    if (keyboard != lastKeyboardHeight) {
                        lastKeyboardHeight = keyboard;
                        if (keyboardListener != null) keyboardListener.onKeyboardDisplayListener(keyboard);
                    }
                }
            });
        }
        // Focusing the field gives the always-visible soft input mode a target for the keyboard.
        editText.requestFocus();
    }
}
