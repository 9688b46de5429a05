/*
 * Collects a feedback text of at most 200 characters plus a contact entry, and hands both to
 * FeedBackActivityPresenter when the submit button is pressed. Two text watchers share one rule:
 * while both fields are non-empty, the submit button has this activity as its click listener and
 * the highlighted background, and otherwise it loses both. The content watcher also keeps the
 * counter label current and trims input that runs over the limit. After the presenter reports
 * success through getAddDataSuc, a toast is shown and the screen closes.
 */
package com.gw.listen.free.activity;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.presenter.mine.FeedBackActivityConstact;
import com.gw.listen.free.presenter.mine.FeedBackActivityPresenter;
import com.gw.listen.free.utils.toast.ToastUtils;
import com.gw.listen.free.view.ContainsEmojiEditText;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity<FeedBackActivityPresenter> implements FeedBackActivityConstact.View, View.OnClickListener {

    private ContainsEmojiEditText inputEdit;
    private ContainsEmojiEditText inputEdit_phone;

    @Override
    protected void onInitView() {
        setDefaultTitle("建议反馈");

        inputEdit = (ContainsEmojiEditText) findViewById(R.id.inputEdit);
        inputEdit.setTextIsSelectable(true);
        // Clicking the field asks the input method to show the soft keyboard for it; the phone
        // field below does the same.
        inputEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(inputEdit, 0);
            }
        });
        inputEdit_phone = (ContainsEmojiEditText) findViewById(R.id.inputEdit_phone);
        inputEdit_phone.setTextIsSelectable(true);
        inputEdit_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(inputEdit_phone, 0);
            }
        });
        tv_textsize = (TextView) findViewById(R.id.tv_textsize);
        final TextView submitBtn = findViewById(R.id.submitBtn);
        // The button starts with no listener, so taps do nothing until a watcher sees both fields
        // filled.
        submitBtn.setOnClickListener(null);
        inputEdit_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the phone field's new text arrives as s; the content field is read
                // directly, so both must be non-empty. Example: with content "abc", typing "1"
                // into an empty phone field enables submit, and deleting that "1" disables it
                // again.
                if (!TextUtils.isEmpty(inputEdit.getText().toString()) &&
                        !TextUtils.isEmpty(s.toString())) {
                    submitBtn.setBackground(getResources().getDrawable(R.drawable.orange2_90_jb));
                    submitBtn.setOnClickListener(FeedbackActivity.this);
                } else {
                    submitBtn.setOnClickListener(null);
                    submitBtn.setBackground(getResources().getDrawable(R.drawable.orange_90_jb));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count is drawn in orange, followed by the plain limit, e.g. 37 characters
                // gives 37/200.
                Spanned sp = Html.fromHtml("<font color='#FF663C'>" + s.length() + "</font>" + "/200");
                tv_textsize.setText(sp);
                // Example: pasting text that reaches 205 characters shows 205/200, toasts, then
                // keeps the first 200. The setText call fires this watcher again with length 200,
                // which takes the else branch, shows 200/200 and re-checks the button, so the
                // recursion stops after one extra pass.
                if (s.length() > 200) {
                    ToastUtils.popUpToast("文字已达上限");
                    sp = Html.fromHtml("<font color='#FF663C'>200/200</font>");
                    tv_textsize.setText(sp);
                    inputEdit.setText(s.subSequence(0, 200));
                    // Moves the cursor to the end of the trimmed text.
                    inputEdit.setSelection(200);
                } else {
                    if (s.length() == 200) {
                        sp = Html.fromHtml("<font color='#FF663C'>200/200</font>");
                        tv_textsize.setText(sp);
                    }
                    if (!TextUtils.isEmpty(inputEdit_phone.getText().toString()) &&
                            !TextUtils.isEmpty(s.toString())) {
                        submitBtn.setBackground(getResources().getDrawable(R.drawable.orange2_90_jb));
                        submitBtn.setOnClickListener(FeedbackActivity.this);
                    } else {
                        submitBtn.setOnClickListener(null);
                        submitBtn.setBackground(getResources().getDrawable(R.drawable.orange_90_jb));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Counter label for the content field; assigned in onInitView before the watcher that writes
     * to it is attached.
     */
    private TextView tv_textsize;

    @Override
    protected void onLoadData2Remote() {

    }

    @Override
    protected FeedBackActivityPresenter onInitLogicImpl() {
        return new FeedBackActivityPresenter();
    }

    @Override
    public void noNet() {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.old_activity_feedback;
    }

    @Override
    public void onClick(View view) {
        // Only the submit button is handled, and it reaches here only while a watcher has set this
        // activity as its listener.
        switch (view.getId()) {
            case R.id.submitBtn:
                mPresenter.getAddData(inputEdit.getText().toString(), inputEdit_phone.getText().toString());
                break;
        }
    }

    @Override
    public void getAddDataSuc() {
        ToastUtils.popUpToast("提交成功");
        finish();
    }
}
