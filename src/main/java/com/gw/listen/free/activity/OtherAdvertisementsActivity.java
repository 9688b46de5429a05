/*
 * Splash advertisement screen. It logs a display event to the analytics service, shows the image
 * from the KpBean passed in the intent, and after five seconds moves on to MainActivity. Tapping
 * skip goes to MainActivity at once. Tapping the image logs a click event and opens
 * AdDetailsWebActivity, and returning from it with request code 7 leads to MainActivity. The click
 * handlers, the timer task and onDestroy all cancel the shared timer so the delayed jump does not
 * fire after the user has already moved on.
 */
package com.gw.listen.free.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.gw.listen.free.MainActivity;
import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.bean.KpBean;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.RandomUntil;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 开屏广告
 */
public class OtherAdvertisementsActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_tg;
    private ImageView img_start;
    private Timer timer;
    private KpBean kpBean;
    /**
     * Id attached to both analytics events. It is the logged-in user, or for guests the value from
     * RandomUntil.getRandom(11), kept in the Sp_Ls_Name preferences so it stays the same across
     * launches.
     */
    private String usertempname;

    @Override
    public int setLayoutResource() {
        return R.layout.activity_other_advertisements;
    }

    @Override
    protected void onInitView() {
        tv_tg = (TextView) bindView(R.id.tv_tg);
        img_start = (ImageView) bindView(R.id.img_start);
        img_start.setOnClickListener(this);
        tv_tg.setOnClickListener(this);
    }

    @Override
    protected void onLoadData2Remote() {
        SimpleDateFormat simper = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        //获取当前时间
        Date date = new Date(System.currentTimeMillis());

        if (!PrefUtilsData.getIsLogin()){
            SharedPreferences sp_ls = getSharedPreferences("Sp_Ls_Name", MODE_PRIVATE);
            usertempname = sp_ls.getString("Ls_Name", "");
            // An empty string means no guest id was saved yet, so a new one is generated once and
            // stored with apply.
            if (TextUtils.isEmpty(usertempname)){
                usertempname = RandomUntil.getRandom(11);
                SharedPreferences.Editor edit = getSharedPreferences("Sp_Ls_Name", MODE_PRIVATE).edit();
                edit.putString("Ls_Name",usertempname);
                edit.apply();
            }
        }else {
            usertempname = PrefUtilsData.getUser();
        }

        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", usertempname);
        map.put("time", simper.format(date));

        MobclickAgent.onEvent(this, "DisplayNum", map);


        // The caller must put a KpBean under "mKp". If the extra is absent, kpBean is null and the
        // next line throws.
        kpBean = (KpBean) getIntent().getSerializableExtra("mKp");
        Glide.with(this).load(kpBean.getSplashimage0()).into(img_start);

        timer = new Timer();
        TimerTask timerTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs once, five seconds after scheduling, on the Timer's own background thread.
                startActivity(new Intent(OtherAdvertisementsActivity.this, MainActivity.class));
                finish();
                timer.cancel();
            }
        };
        timer.schedule(timerTimerTask, 5000);

    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the pending five-second jump if the screen closes first. timer is null only if
        // onLoadData2Remote never ran.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.img_start) {

            SimpleDateFormat simper = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            //获取当前时间
            Date date = new Date(System.currentTimeMillis());

            Map<String, String> map = new HashMap<String, String>();
            map.put("userId", usertempname);
            map.put("time", simper.format(date));

            MobclickAgent.onEvent(this, "DisplayClickNum", map);


            Intent intent = new Intent(this, AdDetailsWebActivity.class);
            intent.putExtra("url", kpBean.getSplashjumpurl0());
            // Request code 7 is matched in onActivityResult. The timer is cancelled so the splash
            // does not jump to MainActivity while the web page is open.
            startActivityForResult(intent, 7);
            timer.cancel();

        } else if (id == R.id.tv_tg) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            timer.cancel();

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 7 continues to MainActivity, whatever the resultCode.
        if (requestCode == 7) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
}
