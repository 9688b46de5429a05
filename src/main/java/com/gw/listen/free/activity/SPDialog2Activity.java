/*
 * Shows a prompt activity with two buttons in its own layout while a non-cancelable Dialog stays
 * shown over it. One button closes both the dialog and the activity. The other sends a logged-out
 * user to the login screen and leaves this activity open, or sends a logged-in user to the member
 * center and then closes. The dialog is created and shown in onInitView and dismissed again in
 * onDestroy, and finish replaces the exit transition with anim_no.
 */
package com.gw.listen.free.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.utils.AppUtils;
import com.gw.listen.free.utils.PrefUtilsData;

public class SPDialog2Activity extends BaseActivity<BasePresenter> {


    private static View.OnClickListener mConfirmListener;
    private static View.OnClickListener mCancelListener;
    private Dialog dialog1;

    public static void start(Context content) {
        Intent starter = new Intent(content, SPDialog2Activity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        content.startActivity(starter);
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    @Override
    public int setLayoutResource() {
        return R.layout.sp_dialog2;
    }

    @Override
    protected void onInitView() {
        // The requested orientation is reset to unspecified only before Android O (API 26); on API
        // 26 and above the call is skipped.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.O){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        // The buttons are looked up in the activity's own layout, not in the Dialog, so taps reach
        // them only because the dialog window lets outside touches pass (see FLAG_NOT_TOUCH_MODAL
        // below).
        RelativeLayout dialog2 = bindView(R.id.dialog2);
        dialog1 = new Dialog(this, R.style.AnimShareDialog2);
        dialog2.findViewById(R.id.deletefriend_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before finish so its window is gone before the activity
                // closes.
                dialog1.dismiss();
                Log.i("cccccccccccccccc", "onLoadData2Remote: tv_cancel");
                finish();
            }
        });
        dialog2.findViewById(R.id.deletefriend_canle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
                // A logged-out user goes to login and the method returns early, so this activity
                // and its buttons stay up after the dialog is dismissed.
                if (!PrefUtilsData.getIsLogin()) {
                    AccountLoginActivity.jump(SPDialog2Activity.this);
                 return;
               }
                startActivity(new Intent(SPDialog2Activity.this,MemberCenterActivity.class));
                AppUtils.AddSpot("8","0");
                finish();
            }
        });
        dialog1.show();
        // Neither back nor an outside touch closes the dialog; only the two buttons or onDestroy
        // dismiss it.
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setCancelable(false);
        Window window = dialog1.getWindow();
        window.setGravity(Gravity.CENTER);
        //设置dialog的高度为自适应
        window.setLayout((int) getResources().getDimension(R.dimen.x300), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.AnimShareDialog2);
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog window fall through to the activity
        // window beneath, which holds the two buttons.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL );
    }

    @Override
    protected void onLoadData2Remote() {
    }
    @Override
    public void finish() {
        super.finish();
        // anim_no is passed for both enter and exit, so closing does not use the default activity
        // transition.
        overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("cccccccccccccccc", "onLoadData2Remote: g庇******");

        // Dismissing here keeps the dialog window from outliving its activity, which Android would
        // report as a leaked window.
        dialog1.dismiss();

    }
}
