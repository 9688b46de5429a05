/*
 * Collects a new password twice, checks it locally and hands it to
 * SeetingPasswordPresenter.SetPassWord together with the name and token from the launching intent.
 * The intent extra 'type' sets the mode: '1' is first-time setup with a skip button, and any other
 * value uses 'mtype' to choose between setting ('0') and changing the password. Two TextWatchers
 * keep the confirm button's background in step with whether both fields hold text. onClick
 * debounces taps before it validates. When the presenter reports success through SetPassWordSuc,
 * the string 'logsuc' is posted on the default EventBus and the screen closes.
 */
package com.gw.listen.free.activity;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.basic.BaseTitleView;
import com.gw.listen.free.presenter.login.SeetingPasswordConstact;
import com.gw.listen.free.presenter.login.SeetingPasswordPresenter;
import com.gw.listen.free.utils.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class SettingPasswordActivity extends BaseActivity<SeetingPasswordPresenter> implements SeetingPasswordConstact.View, View.OnClickListener {

    private AutoCompleteTextView password1;
    private AutoCompleteTextView password2;
    private TextView tv_wrond;
    private String username;
    private String token;
    private TextView tv_srue;
    /**
     * Minimum gap, in milliseconds, between two accepted taps on the confirm button.
     */
    private static final int FAST_CLICK_DELAY_TIME = 1500;  // 快速点击间隔
    /**
     * Time of the last accepted tap. It starts at 0, so the first tap always passes, because
     * currentTimeMillis is far above 1500.
     */
    private long lastClickTime = 0;
    @Override
    protected void onInitView() {
        BaseTitleView baseTitleView = setDefaultTitle("");
        baseTitleView.showOrHideBottomLine(false);
        // The launching intent must carry 'type'. Mode '1' also reads 'is', and every other mode
        // reads 'mtype'.
        String s = getIntent().getStringExtra("type");
        TextView tv_szmm = bindView(R.id.tv_szmm);

      if(s.equals("1")){
          tv_szmm.setText("设置密码");
          // Skipping posts the same 'logsuc' event as a successful save. When 'is' equals 'false',
          // the collection dialog is still started after finish(), because finish() only schedules
          // the close.
          baseTitleView.addRightTextButton("跳过", new View.OnClickListener() {

              @Override
              public void onClick(View view) {
                  EventBus.getDefault().post("logsuc");
                  finish();
                  if(getIntent().getStringExtra("is").equals("false")){
                      PersonalCollectionDialogActivity.start(SettingPasswordActivity.this);
                  }

              }
          });
      }else {
          if(getIntent().getStringExtra("mtype").equals("0")){
              tv_szmm.setText("设置密码");
          }else {
              tv_szmm.setText("修改密码");
          }

      }
        tv_wrond = (TextView) bindView(R.id.tv_wrond);
        password1 = (AutoCompleteTextView) bindView(R.id.edtTxt_login_password1);
        Spannable span = new SpannableString("请输入6-16位密码");
        // The value 16 with dip=true sizes the whole hint at 16dp, independent of the size of the
        // text typed into the field.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);
        span.setSpan(ass, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        password1.setHint(span);

        password2 = (AutoCompleteTextView) bindView(R.id.edtTxt_login_password2);

        Spannable span2 = new SpannableString("请再次输入密码");
        AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(16, true);
        span2.setSpan(ass2, 0, span2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        password2.setHint(span2);


        tv_srue = (TextView) bindView(R.id.tv_srue);
        tv_srue.setOnClickListener(this);
        password1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit hides the previous error message.
                tv_wrond.setVisibility(View.INVISIBLE);
                // The background switches to orange2_90 only when both fields hold text; with
                // 'abc' in one field and the other empty it stays orange_90. The checks in onClick
                // run either way.
                if (!TextUtils.isEmpty(charSequence.toString()) && !TextUtils.isEmpty(password2.getText().toString())){
                    tv_srue.setBackground(getResources().getDrawable(R.drawable.orange2_90));
                }else {
                    tv_srue.setBackground(getResources().getDrawable(R.drawable.orange_90));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        password2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tv_wrond.setVisibility(View.INVISIBLE);

                // Mirrors the first watcher, with the roles of the two fields swapped.
                if (!TextUtils.isEmpty(charSequence.toString()) && !TextUtils.isEmpty(password1.getText().toString())){
                    tv_srue.setBackground(getResources().getDrawable(R.drawable.orange2_90));
                }else {
                    tv_srue.setBackground(getResources().getDrawable(R.drawable.orange_90));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    @Override
    protected void onLoadData2Remote() {
        // username and token hold whatever this reads from the intent and are passed unchanged to
        // SetPassWord.
        username = getIntent().getStringExtra("name");

        token = getIntent().getStringExtra("token");
    }

    @Override
    protected SeetingPasswordPresenter onInitLogicImpl() {
        return new SeetingPasswordPresenter();
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_setting_password;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_srue) {


            // Debounce example: after a tap accepted at 10000 ms, a tap at 11000 ms (gap 1000) is
            // dropped and one at 11600 ms (gap 1600) passes.
            long currentTime = System.currentTimeMillis();    //获取当前时间
            if ( currentTime - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return;
            }
            // The time is recorded before validation, so a tap that fails a check also blocks taps
            // for the next 1.5 seconds.
            lastClickTime = currentTime;
        String pw1 = password1.getText().toString();
        String pw2 = password2.getText().toString();
        if (TextUtils.isEmpty(pw1)){
            tv_wrond.setVisibility(View.VISIBLE);
            tv_wrond.setText("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(pw2)){
            tv_wrond.setVisibility(View.VISIBLE);
            tv_wrond.setText("请输入确认密码");
            return;
        }
            // Only the first field's length is checked; the equality check below then forces the
            // second to the same length. Both 'abc12' (5 characters) and a 17-character entry are
            // rejected.
            if (password1.length() < 6 || password1.length() > 16){
                tv_wrond.setVisibility(View.VISIBLE);
                tv_wrond.setText("请输入6-16位密码");
                return;
            }

            if (!pw1.equals(pw2)){
                tv_wrond.setVisibility(View.VISIBLE);
                tv_wrond.setText("两次密码输入不一致，请重新输入密码");
                return;
            }
           tv_wrond.setVisibility(View.INVISIBLE);
         // pw2 equals pw1 at this point, so either value could be sent.
         mPresenter.SetPassWord(username,pw2,token);
        }
    }

  @Override
    public void SetPassWordSuc() {
        // Toast text and follow-up match the mode chosen in onInitView. Mode '1' does the same as
        // the skip button, while other modes only use 'mtype' to pick the toast text.
        if(getIntent().getStringExtra("type").equals("1")){
            ToastUtils.popUpToast("密码设置成功");

            EventBus.getDefault().post("logsuc");
            finish();
            if(getIntent().getStringExtra("is").equals("false")){
                PersonalCollectionDialogActivity.start(SettingPasswordActivity.this);
            }

        }else {
            if(getIntent().getStringExtra("mtype").equals("0")){
                ToastUtils.popUpToast("密码设置成功");
            }else {
                ToastUtils.popUpToast("密码修改成功");
            }
          EventBus.getDefault().post("logsuc");
            finish();
        }

    }
}
