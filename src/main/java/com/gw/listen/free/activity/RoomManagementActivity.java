/*
 * Shows a two-tab room-management screen, with each tab holding a RoomManagementFragment created
 * with the argument "1" or "2". onLoadData2Remote fills nameList and fragments before building the
 * tab strip and the pager adapter, since both read those sizes. Tab titles come from a
 * CommonNavigator2 adapter whose views are also kept in list. The pager's page-change listener
 * uses list to make only the selected title bold.
 */
package com.gw.listen.free.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.fragment.RoomManagementFragment;
import com.gw.listen.free.view.tagview.ColorFlipPagerTitleView;
import com.gw.listen.free.view.tagview.CommonNavigator2;
import com.gw.listen.free.view.tagview.CommonNavigatorAdapter;
import com.gw.listen.free.view.tagview.IPagerIndicator;
import com.gw.listen.free.view.tagview.IPagerTitleView;
import com.gw.listen.free.view.tagview.LinePagerIndicator;
import com.gw.listen.free.view.tagview.MagicIndicator;
import com.gw.listen.free.view.tagview.SimplePagerTitleView;
import com.gw.listen.free.view.tagview.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

public class RoomManagementActivity extends BaseActivity<BasePresenter> {
    private MagicIndicator tab_layout;
    private ViewPager viewPager;
    /**
     * Raw list of tab labels, whose size sets the tab count for both the navigator and the pager
     * adapter.
     */
    private ArrayList nameList = new ArrayList();
    final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Filled as the navigator asks for title views, in index order, so onPageSelected can restyle
     * them by position.
     */
    private List<SimplePagerTitleView> list = new ArrayList<>();

    @Override
    protected void onInitView() {
        setDefaultTitle("房间管理");
        tab_layout = bindView(R.id.tab_layout);
        viewPager = bindView(R.id.view_pager);
    }

    @Override
    protected void onLoadData2Remote() {
        // The padding spaces are part of the label text and widen each tab.
        nameList.add("         管理员         ");
        nameList.add("         黑名单         ");

        viewPager.setOffscreenPageLimit(nameList.size());
        // Fragment order must match nameList order, because the pager maps page i to
        // fragments.get(i) and tab i to nameList.get(i).
        fragments.add(new RoomManagementFragment().newInstance("1"));
        fragments.add(new RoomManagementFragment().newInstance("2"));
        initMagicIndicator2(nameList);
        setTitlte(fragments, nameList);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_room_management;
    }

    private void initMagicIndicator2(final ArrayList nameList) {
        tab_layout.setBackgroundColor(Color.parseColor("#fafafa"));
        CommonNavigator2 commonNavigator2 = new CommonNavigator2(this);
        commonNavigator2.setScrollPivotX(0.65f);
        commonNavigator2.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero tabs instead of an exception.
                return nameList == null ? 0 : nameList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(RoomManagementActivity.this);
                simplePagerTitleView.setText(nameList.get(index).toString());
                simplePagerTitleView.setNormalColor(Color.parseColor("#383736"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF663C"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x28));
                // Page 0 is the first item shown, so its title starts out bold before any
                // page-change event.
                if (index == 0) {
                    TextPaint tp = simplePagerTitleView.getPaint();
                    tp.setFakeBoldText(true);
                }
                if (index == 0) {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x28));
                } else {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x28));
                }
                list.add(simplePagerTitleView);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a title moves the pager, and the page-change listener below
                        // then updates the bold state.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY with the width set below draws a fixed 15dp line under the selected
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(dip2px(context, 2));
                indicator.setLineWidth(dip2px(context, 15));
                indicator.setRoundRadius(dip2px(context, 90));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));

                indicator.setColors(Color.parseColor("#FF663C"));
                return indicator;
            }
        });
        tab_layout.setNavigator(commonNavigator2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every tab keeps the same size, and only the selected position gets fake-bold
                // text. The others are reset, so exactly one title is bold after each selection.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x28));
                        TextPaint tp = list.get(i).getPaint();
                        tp.setFakeBoldText(true);
                    } else {
                        list.get(i).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x28));
                        TextPaint tp = list.get(i).getPaint();
                        tp.setFakeBoldText(false);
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
     * The adapter counts items by classifyarray but fetches them from fragments, so both lists
     * must be the same length (2 here).
     */
    private void setTitlte(ArrayList<Fragment> fragments, List classifyarray) {
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return classifyarray.size();
            }
        };
        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.setCurrentItem(0);
        // With two pages, a limit of 2 keeps both fragments alive while switching tabs.
        viewPager.setOffscreenPageLimit(2);
    }

    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel. For example, 2dp at density
     * 1.5 gives 3.0 + 0.5 = 3.5, truncated to 3.
     */
    private int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }


}
