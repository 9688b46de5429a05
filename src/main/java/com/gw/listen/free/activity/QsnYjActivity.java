/*
 * Shows the teen-mode appeal-and-reset screen. It sets the layout and a titled header, and its
 * remote-load hook does nothing.
 */
package com.gw.listen.free.activity;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;

/*************************************************************************
 * 青少年模式申诉重置密码<p>
 *
 *************************************************************************/
public class QsnYjActivity extends BaseActivity {
    @Override
    public int setLayoutResource() {
        return R.layout.activity_qsn_yj;
    }

    @Override
    protected void onInitView() {
        setDefaultTitle("申诉重置");

    }

    @Override
    protected void onLoadData2Remote() {

    }


}
