/*
 * Shows the 喜欢我的 screen: it sets that title, inflates activity_like_mine and loads nothing
 * remotely.
 */
package com.gw.listen.free.activity;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;

/**
 * 喜欢我的
 */
public class LikeMineActivity extends BaseActivity {

    @Override
    protected void onInitView() {
        setDefaultTitle("喜欢我的");
    }

    @Override
    protected void onLoadData2Remote() {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_like_mine;
    }


}
