/*
 * Shows a confirm dialog warning that playback over mobile data uses traffic, hosted in its own
 * activity so any Context can open it. start stores two click listeners in static fields and
 * launches the activity; onLoadData2Remote then builds and shows the dialog, wiring its cancel
 * button to mCl and its confirm button to mC2. Both buttons, and a release on the background view,
 * dismiss the dialog and finish the activity, and onDestroy clears the static listeners once the
 * activity is finishing.
 */
package com.gw.listen.free.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.basic.BasePresenter;

public class DialogActivity extends BaseActivity<BasePresenter> {


    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as a service or the application,
     * start this screen. Because the listeners are static, a second call replaces those of any
     * dialog already showing.
     */
    public static void start(Context mContext, View.OnClickListener mCl, View.OnClickListener mC2) {
        DialogActivity.mCl = mCl;
        DialogActivity.mC2 = mC2;
        Intent intent = new Intent(mContext, DialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private AlertDialog dialog1;

    @Override
    protected void onInitView() {
        // Portrait is locked only below API 26; on newer versions the orientation is not set here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        final View lin_View = bindView(R.id.lin_View);
        // Taps outside the dialog reach this background view because the dialog window uses
        // FLAG_NOT_TOUCH_MODAL. Every event is consumed, but only ACTION_UP acts: it calls mC2
        // when mCl is set, then closes dialog and activity. dialog1 is assigned in
        // onLoadData2Remote, which must have run before a release here.
        lin_View.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                }
                if (mCl != null) {
                    mC2.onClick(lin_View);
                }
                dialog1.dismiss();
                finish();
                return true;
            }
        });
    }

    @Override
    protected void onLoadData2Remote() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view1 = LayoutInflater.from(getContext()).inflate(R.layout.catalog_dialog3, null);
        ((TextView) view1.findViewById(R.id.pupop_title_text)).setText("正在使用移动网络，播放会消耗流量");
        dialog1 = builder.create();

        // Cancel button: mCl is optional and is checked for null before use.
        view1.findViewById(R.id.deletefriend_canle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCl != null) {
                    mCl.onClick(view);
                }
                dialog1.dismiss();
                finish();
            }
        });
        // Confirm button: mC2 is called without a null check, so callers of start must supply it.
        view1.findViewById(R.id.deletefriend_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mC2.onClick(view);
                dialog1.dismiss();
                finish();
            }
        });
        dialog1.setView(view1);
        dialog1.show();
        // Outside taps and the back key cannot close the dialog, leaving the two buttons and the
        // background view as the ways to close it.
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setCancelable(false);

        Window window = dialog1.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout((int) getResources().getDimension(R.dimen.x530), (int) getResources().getDimension(R.dimen.x320));
        window.setWindowAnimations(R.style.AnimShareDialog2);  //添加动画
        // FLAG_NOT_TOUCH_MODAL lets touches outside this window pass to the activity behind it
        // instead of being blocked.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the shown dialog so it does not outlive the activity whose window it is
        // attached to.
        dialog1.dismiss();
        // Listeners are cleared only when finishing, so an instance recreated after a
        // configuration change still has them.
        if (isFinishing()) {
            mCl = null;
            mC2 = null;
        }
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_dialog;
    }

    private static View.OnClickListener mC2;
    private static View.OnClickListener mCl;
}
