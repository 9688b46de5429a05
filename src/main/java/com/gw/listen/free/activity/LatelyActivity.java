/*
 * Shows the 最近收听 screen: it sets that title, inflates activity_lately and loads nothing remotely.
 */
package com.gw.listen.free.activity;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;

/**
 * 最近收听
 */
public class LatelyActivity extends BaseActivity {

    @Override
    protected void onInitView() {
        setDefaultTitle("最近收听");
    }

    @Override
    protected void onLoadData2Remote() {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_lately;
    }
}
