package com.gw.listen.free.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that takes no emoji: typed or pasted emoji are dropped, the rest of the text stays.
 * Filters set in the layout (such as maxLength) still apply.
 */
public class ContainsEmojiEditText extends AppCompatEditText {

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new EmojiFilter();
        setFilters(filters);
    }

    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)    // pictographs, emoticons, flags
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)      // symbols and dingbats
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)      // arrows and stars
                || codePoint == 0x200D || codePoint == 0xFE0F        // joiner, emoji presentation
                || codePoint == 0x20E3;                              // keycap
    }

    private static final class EmojiFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = null;
            for (int i = start; i < end; ) {
                int codePoint = Character.codePointAt(source, i);
                int length = Character.charCount(codePoint);
                if (isEmoji(codePoint)) {
                    if (kept == null) kept = new StringBuilder(source.subSequence(start, i));
                } else if (kept != null) {
                    kept.append(source, i, i + length);
                }
                i += length;
            }
            return kept; // null keeps the input as it is
        }
    }
}
