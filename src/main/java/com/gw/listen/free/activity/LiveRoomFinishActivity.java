/*
 * Shows the screen after a live room closes, with one layout for the host and another for a
 * viewer. onInitView reads the type extra: "1" hides the viewer section and the stream time and
 * shows the host statistics and a second back button, and any other value does the reverse. Both
 * back buttons finish the activity, and nothing is loaded from the remote side.
 */
package com.gw.listen.free.activity;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.view.RoundImageView;

public class LiveRoomFinishActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout re_guanzhu;

    private RoundImageView img_head;
    private TextView tv_zxrs;
    private TextView tv_time;
    private TextView tv_num;
    private TextView tv_xzfs;
    private TextView tv_back;
    private TextView tv_back2;
    private TextView tv_zbsj;
    private LinearLayout lin_yh;
    private LinearLayout lin_zb;

    @Override
    protected void onInitView() {

        setAndroidNativeLightStatusBar(this, false);


        img_head = (RoundImageView) bindView(R.id.img_head);

        tv_zxrs = (TextView) bindView(R.id.tv_zxrs);
        tv_time = (TextView) bindView(R.id.tv_time);
        tv_num = (TextView) bindView(R.id.tv_num);
        tv_xzfs = (TextView) bindView(R.id.tv_xzfs);
        tv_back2 = (TextView) bindView(R.id.tv_back2);


        tv_back2 = (TextView) bindView(R.id.tv_back2);
        tv_back = (TextView) bindView(R.id.tv_back);
        tv_zbsj = (TextView) bindView(R.id.tv_zbsj);

        re_guanzhu = (RelativeLayout) bindView(R.id.re_guanzhu);
        lin_yh = (LinearLayout) bindView(R.id.lin_yh);
        //直播时间统计
        lin_zb = (LinearLayout) bindView(R.id.lin_zb);

        // The extra is compared directly, so callers must supply a type, and only the exact string
        // "1" selects the host layout.
        if (getIntent().getStringExtra("type").equals("1")) {
            //主播
            lin_yh.setVisibility(View.GONE);
            tv_zbsj.setVisibility(View.GONE);

            tv_back2.setVisibility(View.VISIBLE);
            lin_zb.setVisibility(View.VISIBLE);

        } else {
            lin_yh.setVisibility(View.VISIBLE);
            tv_zbsj.setVisibility(View.VISIBLE);

            tv_back2.setVisibility(View.GONE);
            lin_zb.setVisibility(View.GONE);
        }

        tv_back.setOnClickListener(this);
        re_guanzhu.setOnClickListener(this);
        tv_back2.setOnClickListener(this);
    }

    @Override
    protected void onLoadData2Remote() {

    }


    @Override
    public void onClick(View v) {
        // Only the two back buttons have cases here, and each one closes this screen.
        switch (v.getId()) {
            case R.id.tv_back2:
            case R.id.tv_back:
                finish();

                break;
        }

    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_live;
    }

    /**
     * 设置亮、暗状态栏
     *
     * @param light
     */
    private void setAndroidNativeLightStatusBar(Activity activity, boolean light) {
        // With light false, layout-fullscreen and layout-stable are set and the light-status-bar
        // flag is left out, so the content is drawn under a status bar with light icons.
        View decor = activity.getWindow().getDecorView();
        if (light) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }
}
