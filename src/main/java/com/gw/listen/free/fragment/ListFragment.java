/*
 * Shows ranking categories as a tab strip above a ViewPager, with one AllListFragment page per
 * category. onLoadData2Remote asks the presenter for the categories, and the reply comes back
 * through getDataSuc or noNet, which switch between the content, empty and no-network layouts. On
 * success, getDataSuc rebuilds `fragments`, initMagicIndicator2 builds the strip and its title
 * views, and setTitlte installs a fresh pager adapter, in that order. The shared `list` of title
 * views lets the pager's page listener enlarge and bold the selected title. Tapping the no-network
 * layout or its button requests the data again.
 */
package com.gw.listen.free.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseFragment;
import com.gw.listen.free.bean.ListTitleBean;
import com.gw.listen.free.presenter.list.ListFragmentConstact;
import com.gw.listen.free.presenter.list.ListFragmentPresenter;
import com.gw.listen.free.view.tagview.ColorFlipPagerTitleView;
import com.gw.listen.free.view.tagview.CommonNavigator;
import com.gw.listen.free.view.tagview.CommonNavigatorAdapter;
import com.gw.listen.free.view.tagview.IPagerIndicator;
import com.gw.listen.free.view.tagview.IPagerTitleView;
import com.gw.listen.free.view.tagview.LinePagerIndicator;
import com.gw.listen.free.view.tagview.MagicIndicator;
import com.gw.listen.free.view.tagview.SimplePagerTitleView;
import com.gw.listen.free.view.tagview.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

public class ListFragment extends BaseFragment<ListFragmentPresenter> implements ListFragmentConstact.View {

    private MagicIndicator tab_layout;
    private ViewPager viewPager;
    private RelativeLayout no_data_layout;
    private RelativeLayout no_net_layout;
    /**
     * Rebuilt on every successful load; the adapter's getItem reads pages from here by position.
     */
    private ArrayList<AllListFragment> fragments = new ArrayList<>();
    /**
     * Title views in the order getTitleView created them, cleared when the strip is rebuilt;
     * onPageSelected treats a view's index here as its page position.
     */
    private List<SimplePagerTitleView> list = new ArrayList<>();
    /**
     * Increased once per adapter built, so each new adapter reports item ids that differ from the
     * previous adapter's ids.
     */
    private int adapterGeneration;


    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Passing true sets the light status bar flag, which gives dark status bar icons.
        setAndroidNativeLightStatusBar(activity, true);
        tab_layout = (MagicIndicator) bindView(R.id.tab_layout);
        viewPager = (ViewPager) bindView(R.id.view_pager);
        no_data_layout = (RelativeLayout) bindView(R.id.no_data_layout);
        no_net_layout = (RelativeLayout) bindView(R.id.no_net_layout);
        TextView textView = no_data_layout.findViewById(R.id.no_data_text);
        textView.setText("这里好像什么都没有呢…");
        ((TextView) no_net_layout.findViewById((R.id.tv_btn))).setOnClickListener(this);
        no_net_layout.setOnClickListener(this);
    }


    private void initMagicIndicator2(final List<ListTitleBean.DataBean.RankingarrayBean> classifyarray) {
        list.clear();
        final CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null category list gives an empty strip instead of a NullPointerException.
                return classifyarray == null ? 0 : classifyarray.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(activity);
                simplePagerTitleView.setText(classifyarray.get(index).getTitle());
                simplePagerTitleView.setNormalColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                // Index 1 starts large because setTitlte opens the pager on page 1; onPageSelected
                // resets every size when the page changes.
                if (index==1){
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getActivity().getResources().getDimension(R.dimen.x34));
                }else {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getActivity().getResources().getDimension(R.dimen.x28));
                }
                list.add(simplePagerTitleView);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only moves the pager; the size and bold change comes from the page
                        // listener registered below.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(dip2px(context, 2));
                // Converted with dip2px, so a 17 dp line is 51 px at density 3.0.
                indicator.setLineWidth(dip2px(context, 17));
                indicator.setRoundRadius(dip2px(context, 90));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FFFFFF"));
                return indicator;
            }
        });
        tab_layout.setNavigator(commonNavigator);

        // getDataSuc can run again after a retry, so listeners from the previous build are removed
        // before adding a new one; otherwise they would pile up.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected title gets the x34 size and fake bold, and every other title gets
                // x28 and plain text.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setTextSize(TypedValue.COMPLEX_UNIT_PX,getActivity().getResources().getDimension(R.dimen.x34));
                        list.get(i).getPaint().setFakeBoldText(true);
                    } else {
                        list.get(i).setTextSize(TypedValue.COMPLEX_UNIT_PX,getActivity().getResources().getDimension(R.dimen.x28));
                        list.get(i).getPaint().setFakeBoldText(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Binding the strip after the adapter is set keeps its indicator in step with pager
        // scrolls and selections.
        ViewPagerHelper.bind(tab_layout, viewPager);
    }


    /**
     * The +0.5 before truncation rounds to the nearest pixel, e.g. 17 dp at density 2.75 gives
     * 46.75 + 0.5 = 47.25, which becomes 47.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * setSystemUiVisibility replaces the whole flag set, so either branch also clears any flags
     * set elsewhere; both keep the layout drawn behind the status bar.
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    private void setTitlte(final ArrayList<AllListFragment> fragments, final List<ListTitleBean.DataBean.RankingarrayBean> classifyarray) {
        // Captured as a final copy so this adapter keeps its own generation after later calls
        // increase the field.
        final int generation = ++adapterGeneration;
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // Same size as `fragments`, because getDataSuc adds one fragment per entry of this
                // list.
                return classifyarray.size();
            }

            @Override
            public long getItemId(int position) {
                // The generation goes in the high 32 bits, e.g. generation 2 at position 1 gives
                // (2 << 32) + 1 = 8589934593. FragmentPagerAdapter names its fragments by item id,
                // so fragments from an earlier adapter are not reused.
                return ((long) generation << 32) + position;
            }
        };
        viewPager.setAdapter(adapter);
        // ViewPager clamps the index to the last page, so a single category opens on page 0.
        viewPager.setCurrentItem(1);
        // Keeps up to three pages on each side alive instead of destroying them when they scroll
        // away.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.listfragment_layout2;
    }

    @Override
    protected void onLoadData2Remote() {
        activity.getSharedPreferences("Sp_Net", Context.MODE_PRIVATE);
        mPresenter.getListData();
    }

    @Override
    public void getDataSuc(List<ListTitleBean.DataBean.RankingarrayBean> list) {
        no_net_layout.setVisibility(View.GONE);
        // Any non-empty result shows the strip and pager; an empty or null result shows the
        // no-data layout instead.
        if (list != null && list.size() > 0) {
            no_data_layout.setVisibility(View.GONE);
            tab_layout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
        } else {
            no_data_layout.setVisibility(View.VISIBLE);
            tab_layout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
        }
        // An empty list replaces null so that the loop, the strip count and the adapter count
        // below all work with zero entries.
        if (list == null) {
            list = new ArrayList<>();
        }
        //清空数据
        fragments.clear();
        for (int i = 0; i < list.size(); i++) {
            // Each category becomes a page built from its id and rankingId.
            fragments.add(AllListFragment.newInstanceByMonitorEntity(list.get(i).getId(), list.get(i).getRankingId()));
        }
        // The title views are rebuilt before the new adapter is set, so `list` already matches the
        // new pages when setCurrentItem(1) runs.
        initMagicIndicator2(list);
        setTitlte(fragments, list);
    }

    @Override
    public void noNet() {
        // Shows only the no-network layout; the data views stay as they are until the next
        // success.
        no_net_layout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.GONE);
        tab_layout.setVisibility(View.GONE);
        no_data_layout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Both clickable ids issue the same request, which ends in getDataSuc or noNet.
        switch (v.getId()) {
            case R.id.no_net_layout:
                mPresenter.getListData();
                break;
            case R.id.tv_btn:
                mPresenter.getListData();
                break;
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Applies the status bar flags again each time this page becomes visible, because other
        // pages may have changed them.
        if (isVisibleToUser) {
            setAndroidNativeLightStatusBar(activity, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
