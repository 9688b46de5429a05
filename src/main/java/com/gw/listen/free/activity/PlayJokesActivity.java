/*
 * Hosts a single RecyclerView whose rows come from a JokesListAdapter built with this activity as
 * its context. The view is wired in onInitView, and the remote-load hook then calls initListener.
 */
package com.gw.listen.free.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.adapter.JokesListAdapter;
import com.gw.listen.free.basic.BaseActivity;

public class PlayJokesActivity extends BaseActivity {


    private RecyclerView mRecyclerView;

    @Override
    public int setLayoutResource() {
        return R.layout.activity_play_jokes;
    }



    @Override
    protected void onInitView() {

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler);
        JokesListAdapter mTabAdapter = new JokesListAdapter(this);
        mRecyclerView.setAdapter(mTabAdapter);
    }



    @Override
    protected void onLoadData2Remote() {

        initListener();
    }


    private void initListener() {




    }


    /**
     * Returns false to the base class hook, so this screen does not ask to fit system windows.
     */
    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

}
