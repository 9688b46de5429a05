/*
 * Shows the user's collections as two swipeable pages, listening first and reading second, under a
 * tab strip. onLoadData2Remote builds the two fragments and the label list, then hands the labels
 * to initMagicIndicator2 to build the tabs and to setTitlte to build the pager adapter, so tab
 * count and page count come from the same list. Tapping a tab moves the pager, and a page listener
 * restyles the titles so only the selected one is larger and bold.
 */
package com.gw.listen.free.activity;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.bean.ListTitleBean;
import com.gw.listen.free.fragment.ListenCollectionsFragment;
import com.gw.listen.free.fragment.ReadCollectionsFragment;
import com.gw.listen.free.view.tagview.ColorFlipPagerTitleView;
import com.gw.listen.free.view.tagview.CommonNavigator3;
import com.gw.listen.free.view.tagview.CommonNavigatorAdapter;
import com.gw.listen.free.view.tagview.IPagerIndicator;
import com.gw.listen.free.view.tagview.IPagerTitleView;
import com.gw.listen.free.view.tagview.LinePagerIndicator;
import com.gw.listen.free.view.tagview.MagicIndicator;
import com.gw.listen.free.view.tagview.SimplePagerTitleView;
import com.gw.listen.free.view.tagview.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏
 */
public class CollectionActivity2 extends BaseActivity implements
        View.OnClickListener {
    /**
     * Static, so its value is shared by every instance of this screen; setTitlte reads it to pick
     * the starting page.
     */
    private static String mType = "1";
    private ArrayList<Fragment> fragments;
    private MagicIndicator tab_layout;
    private ViewPager viewPager;
    /**
     * Title views in the order getTitleView created them; onPageSelected restyles them by
     * position, so an entry's index here must equal its tab index.
     */
    private List<SimplePagerTitleView> list = new ArrayList<>();
    /**
     * Raw list of tab labels; its size is both the tab count and the pager's page count, so it
     * must line up one to one with fragments.
     */
    private ArrayList nameList = new ArrayList();


    @Override
    protected void onInitView() {
        setDefaultTitle("收藏");
        viewPager = (ViewPager) bindView(R.id.view_pager);
        tab_layout = (MagicIndicator) bindView(R.id.tab_layout);
    }

    @Override
    protected void onLoadData2Remote() {
        // Page order must match the label order below: index 0 is the listening list, index 1 the
        // reading list.
        fragments = new ArrayList<>();
        ListenCollectionsFragment freeBookFragment = new ListenCollectionsFragment();
        ReadCollectionsFragment vipBookFragment = new ReadCollectionsFragment();
        fragments.add(freeBookFragment);
        fragments.add(vipBookFragment);
        nameList.add("听书");
        nameList.add("阅读");
        initMagicIndicator2(nameList);
        setTitlte(fragments, nameList);
    }

    private void initMagicIndicator2(final ArrayList nameList) {
        tab_layout.setBackgroundColor(Color.parseColor("#fafafa"));
        CommonNavigator3 commonNavigator = new CommonNavigator3(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // A null label list yields no tabs; here it always holds the two labels added in
                // onLoadData2Remote.
                return nameList == null ? 0 : nameList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab is a ColorFlipPagerTitleView carrying both a normal and a selected text
                // color.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(CollectionActivity2.this);
                simplePagerTitleView.setText(nameList.get(index).toString());
                simplePagerTitleView.setNormalColor(Color.parseColor("#383736"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF663C"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x30));

                // Tab 0 starts bold and at x34, the same style onPageSelected gives the selected
                // tab, because the pager opens on page 0; other tabs start at x28, replacing the
                // x30 size set just above.
                if (index == 0) {
                    simplePagerTitleView.getPaint().setFakeBoldText(true);
                }
                if (index == 0) {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x34));
                } else {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x28));
                }

                // Added once per call, so the order of list follows the order in which the
                // navigator asks for titles.
                list.add(simplePagerTitleView);
                // index is captured per tab, so a tap selects that tab's own page.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator is a line of exact width, 2dp tall and 17dp wide, drawn in the
                // same orange as the selected title text.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(dip2px(context, 2));
                indicator.setLineWidth(dip2px(context, 17));

                indicator.setRoundRadius(dip2px(context, 90));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FF663C"));
                return indicator;
            }
        });
        tab_layout.setNavigator(commonNavigator);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Walks every title: the one at position becomes x34 and bold, all others x28 and
                // regular, so one tab at a time has the selected look.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x34));
                        list.get(i).getPaint().setFakeBoldText(true);
                    } else {
                        list.get(i).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x28));
                        list.get(i).getPaint().setFakeBoldText(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ViewPagerHelper.bind(tab_layout, viewPager);
    }


    /**
     * The second argument receives the raw label list; only its size is read, as the page count,
     * so it must not exceed the number of fragments.
     */
    private void setTitlte(final ArrayList<Fragment> fragments, List<ListTitleBean.DataBean.RankingarrayBean> classifyarray) {
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the same fragment instances stored in fragments rather than creating new
                // ones.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return classifyarray.size();
            }
        };
        viewPager.setAdapter(adapter);

        // Both branches select page 0, so the pager starts on the listening tab whatever mType
        // holds.
        if (mType.equals("1")) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(0);
        }
        // With two pages, a limit of 2 keeps both fragments attached, so switching tabs does not
        // rebuild either page's view.
        viewPager.setOffscreenPageLimit(2);
    }

    /**
     * Converts dp to px by screen density, rounding to nearest: at density 3.0, 17dp gives
     * 17*3+0.5 = 51.5, cast to 51 px; at density 1.5, 2dp gives 3.5, so 3 px.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_collection2;
    }
}
