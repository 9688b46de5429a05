/*
 * Formats a phone number in an EditText into 3-4-4 groups separated by spaces while the user types
 * or deletes one character at a time. Each edit rebuilds the whole text from its digits and then
 * moves the cursor. removeCharAt helps the delete path drop the digit in front of a deleted
 * separator.
 */
package com.gw.listen.free.utils

import android.text.TextWatcher
import android.widget.EditText

object UserUtils {

    /**
     * Only a one-character insert (before 0, count 1) or a one-character delete (before 1, count
     * 0) is handled; any other edit, such as a paste, leaves the text as it is. cursorPosition is
     * the index where the change happened.
     */
    @JvmStatic
    fun formatPhoneNumber(
        s: CharSequence, cursorPosition: Int, before: Int, count: Int,
        mEditText: EditText, mTextWatcher: TextWatcher?
    ) {
        if (before == 0 && count == 1) {
            val originalNumber = s.toString()
            if (originalNumber != null && originalNumber.length > 0) {
                var first = ""// 第一部分数
                var second = ""// 第二部分数
                var three = ""// 第三部分数
                // Spaces are stripped and the digits regrouped: for example "13812345678" gives
                // first "138", second "1234", three "5678" and the text "138 1234 5678".
                val numbers = originalNumber.replace(" ", "")

                // 按 3-4-4 的规则把号码分为三段
                if (numbers.length >= 3) {
                    first = numbers.substring(0, 3)
                } else if (numbers.length < 3) {
                    first = numbers.substring(0, numbers.length)
                }

                if (numbers.length >= 7) {
                    second = numbers.substring(3, 7)
                    three = numbers.substring(7, numbers.length)
                } else if (numbers.length > 3 && numbers.length < 7) {
                    second = numbers.substring(3, numbers.length)
                }
                val sb = StringBuffer()
                if (null != first && first.length > 0) {
                    sb.append(first)
                }
                if (null != second && second.length > 0) {
                    sb.append(" ")
                    sb.append(second)
                }
                if (null != three && three.length > 0) {
                    sb.append(" ")
                    sb.append(three)
                }
                // The watcher is detached while the text is set, so this change does not run the
                // formatting again; it is attached again once the cursor is placed.
                mEditText.removeTextChangedListener(mTextWatcher);
                mEditText.setText(sb.toString());
                // 设置内容之后重新设置光标，要判断该光标是否越界,
                var cursorPos = cursorPosition;
                // 若当前光标为3或8时，加1之后，是一个空格位置，所以要再加1继续后移一位
                if (cursorPos == 3 || cursorPos == 8) {
                    cursorPos += 2;
                } else {
                    cursorPos++;
                }
                // The cursor is clamped to the text length so that setSelection never gets an
                // index past the end.
                if (cursorPos <= mEditText.getText().toString().length) {
                    mEditText.setSelection(cursorPos);
                } else {
                    mEditText.setSelection(mEditText.getText().toString().length);
                }
                mEditText.addTextChangedListener(mTextWatcher);

            } else {
                mEditText.removeTextChangedListener(mTextWatcher);
                mEditText.setText("");
                mEditText.addTextChangedListener(mTextWatcher);
            }
        }
        if (before == 1 && count == 0) {
            val originalNumber = s.toString()
            if (originalNumber != null && originalNumber.length > 0) {
                var numbers = originalNumber.replace(" ", "")
                val curPos = cursorPosition;
                // 删除的是空格时，同时删除空格前的数字
                if (curPos == 3) {
                    numbers = removeCharAt(numbers, cursorPosition - 1, s.toString().length - 1)

                } else if (curPos == 8) {
                    // Deleting the second space, at index 8, drops numbers[6], which is the last
                    // digit of the middle group.
                    numbers = removeCharAt(numbers, cursorPosition - 2, s.toString().length - 2)
                }

                var first = ""// 第一部分数
                var second = ""// 第二部分数
                var three = ""// 第三部分数

                // 按 3-4-4 的规则把号码分为三段
                if (numbers.length >= 3) {
                    first = numbers.substring(0, 3)
                } else if (numbers.length < 3) {
                    first = numbers.substring(0, numbers.length)
                }

                if (numbers.length >= 7) {
                    second = numbers.substring(3, 7)
                    three = numbers.substring(7, numbers.length)
                } else if (numbers.length > 3 && numbers.length < 7) {
                    second = numbers.substring(3, numbers.length)
                }


                val sb = StringBuffer()
                if (null != first && first.length > 0) {
                    sb.append(first)
                }
                if (null != second && second.length > 0) {
                    sb.append(" ")
                    sb.append(second)
                }
                if (null != three && three.length > 0) {
                    sb.append(" ")
                    sb.append(three)
                }
                // 设置内容之后重新设置光标，要判断该光标是否越界,
                mEditText.removeTextChangedListener(mTextWatcher);
                mEditText.setText(sb.toString());
                var cursorPos = cursorPosition;
                // After a separator is deleted the cursor steps back one place to follow the
                // removed digit; other deletions keep the cursor at cursorPosition.
                if (cursorPos == 3 || cursorPos == 8) {
                    cursorPos--;
                }
                if (cursorPos <= mEditText.getText().toString().length) {
                    mEditText.setSelection(cursorPos);
                } else {
                    mEditText.setSelection(mEditText.getText().toString().length);
                }
                mEditText.addTextChangedListener(mTextWatcher);


            } else {
                mEditText.removeTextChangedListener(mTextWatcher);
                mEditText.setText("");
                mEditText.addTextChangedListener(mTextWatcher);
            }
        }
    }

      /**
       * Returns s without the character at pos. The tail after pos is kept only when length is
       * greater than pos; otherwise everything from pos on is dropped. Callers pass length from
       * the spaced text minus an offset, not from s.
       */
      fun removeCharAt(s: String, pos: Int, length: Int): String {
        var tailString: String = ""
        if (length > pos) {
            tailString = s.substring(pos + 1)
        }

        val headString = s.substring(0, pos)
        return headString + tailString
    }
}
