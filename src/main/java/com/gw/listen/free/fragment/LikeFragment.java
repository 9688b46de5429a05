/*
 * Inflates fragment_like and nothing else; its view-setup and remote-load hooks are empty, so it
 * binds no views and fetches no data.
 */
package com.gw.listen.free.fragment;

import android.os.Bundle;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseFragment;

public class LikeFragment extends BaseFragment {
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_like;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onLoadData2Remote() {

    }
}
