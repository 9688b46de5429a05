/*
 * Inflates fragment_recommend and nothing more: view setup and remote loading both have empty
 * bodies, so no data is requested.
 */
package com.gw.listen.free.fragment;

import android.os.Bundle;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseFragment;

public class RecommendFragment extends BaseFragment{
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onLoadData2Remote() {

    }
}
