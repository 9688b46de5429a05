/*
 * Lets the user type a personal signature of up to 120 characters and shows a live length counter
 * under the field. A text watcher on the emoji-aware edit field updates the counter, trims any
 * overflow and recolours the title bar's save button: grey while the field is empty, orange
 * otherwise. The back key is intercepted, so leaving with non-empty text first shows a
 * confirmation dialog.
 */
package com.gw.listen.free.activity;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.basic.BaseTitleView;
import com.gw.listen.free.utils.DialogUtils;
import com.gw.listen.free.utils.toast.ToastUtils;
import com.gw.listen.free.view.ContainsEmojiEditText;

public class PersonalSignatureActivity extends BaseActivity {

    /**
     * When true, the back key closes the screen without asking; it starts false.
     */
    private boolean isYanZhengSuc =false;
    private ContainsEmojiEditText inputEdit;
    private TextView tv_textsize,textView;

    @Override
    public int setLayoutResource() {
        return R.layout.activity_personal_signature;
    }

    @Override
    protected void onInitView() {
        BaseTitleView baseTitleView=setDefaultTitle("个性签名");
        tv_textsize = findViewById(R.id.tv_textsize);
        inputEdit = findViewById(R.id.inputEdit);
        inputEdit.setTextIsSelectable(true);
        // Save button on the title bar, kept in a field so the text watcher can recolour it; its
        // click handler only warns when the field is empty.
        textView = baseTitleView.addRightTextButton("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(inputEdit.getText().toString())){
                    ToastUtils.popUpToast("请先填写签名");
                }

            }
        });
        // Tapping the field asks the input method to show the soft keyboard for it.
        inputEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(inputEdit, 0);
            }
        });
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length in orange, then "/120". For example, 35
                // characters shows "35/120".
                Spanned spanned = Html.fromHtml("<font color='#FF663C'>" + s.length() + "</font>" + "/120");
                tv_textsize.setText(spanned);
                // Over the limit, for example a paste that brings the length to 130, the text is
                // cut back to its first 120 characters and the cursor is placed at the end. The
                // setText call fires this watcher again with length 120, and the early return
                // skips the colour logic for the overlong pass.
                if (s.length() > 120) {
                    ToastUtils.popUpToast("文字已达上限");
                    Spanned s1 = Html.fromHtml("<font color='#FF663C'>120/120</font>");
                    tv_textsize.setText(s1);
                    inputEdit.setText(s.subSequence(0, 120));
                    inputEdit.setSelection(120);
                    return;
                } else if(s.length() == 120){
                    Spanned s1 = Html.fromHtml("<font color='#FF663C'>120/120</font>");
                    tv_textsize.setText(s1);
                }
                // An empty field repaints the counter grey as 0/120 and greys the save button; any
                // other length turns the button orange.
                if(s.length() == 0){
                    Spanned s1 = Html.fromHtml("<font color='#999999'>" + s.length() + "</font>" + "/120");
                    tv_textsize.setText(s1);
                    textView.setTextColor(getResources().getColor(R.color.color_999));
                }else {
                    textView.setTextColor(getResources().getColor(R.color.color_FF663C));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onLoadData2Remote() {

    }


    /**
     * Only the back key's down event is handled here, and it is always consumed; every other key
     * goes to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if(isYanZhengSuc){
                finish();
            }else {
                if(TextUtils.isEmpty(inputEdit.getText().toString())){
                    finish();
                }else {
                    // Text is present and the flag is not set, so the user is asked before
                    // leaving; only the second button's listener finishes the activity.
                    DialogUtils.showCatalogDialog(PersonalSignatureActivity.this, "嘿，你个性签名还没保存哇～",
                            "存了吧", "下次吧", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finish();
                                }
                            }, true);
                }
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
