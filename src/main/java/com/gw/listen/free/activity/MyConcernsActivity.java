/*
 * Shows a pull-to-refresh list titled as fans or as follows, depending on the "type" extra. The
 * list is wired to MyConcernsAdapter with both refresh and load-more turned on. The refresh,
 * load-more and remote-load callbacks are empty, so no data is requested from this class.
 */
package com.gw.listen.free.activity;

import com.gw.listen.free.R;
import com.gw.listen.free.adapter.MyConcernsAdapter;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.utils.RecyclerViewNoBugLinearLayoutManager;
import com.gw.listen.free.utils.pull.PullListener;
import com.gw.listen.free.utils.pull.PullRecyclerView;
import com.gw.listen.free.utils.pull.SimpleRefreshHeadView;
import com.gw.listen.free.utils.pull.SimpleRefreshMoreView;

/*
**我的粉丝 / 我的关注
 */
public class MyConcernsActivity extends BaseActivity<BasePresenter> implements PullListener {

    @Override
    public int setLayoutResource() {
     return R.layout.activity_my_concerns;
    }

    @Override
    protected void onInitView() {
        // Callers must pass a "type" extra: "1" gives the fans title and any other value the
        // follows title. If the extra is missing, getStringExtra returns null and this call
        // throws.
        if(getIntent().getStringExtra("type").equals("1")){
            setDefaultTitle("我的粉丝");
        }else{
            setDefaultTitle("我的关注");
        }

        PullRecyclerView recyclerView = bindView(R.id.recyclerView);
        MyConcernsAdapter adapter=new MyConcernsAdapter(this);

        // The setters configure the view and return it for chaining. build(adapter) comes last so
        // it applies the head and more views, the layout manager and the listener already set.
        recyclerView.setHeadRefreshView(new SimpleRefreshHeadView(this))
                .setMoreRefreshView(new SimpleRefreshMoreView(this))
                .setUseLoadMore(true)
                .setUseRefresh(true)
                .setPullLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this, RecyclerViewNoBugLinearLayoutManager.VERTICAL, false))
                .setPullListener(this)
                .setPullItemAnimator(null)//关闭动画,实时刷新情况下有用
                .build(adapter);

    }

    @Override
    protected void onLoadData2Remote() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
