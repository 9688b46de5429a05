/*
 * Shows downloaded and in-progress items as two swipeable tabs. onInitView binds the tab strip,
 * pager and back button; onLoadData2Remote, which needs those views already bound, builds the two
 * fragments and their titles, initMagicIndicator2 creates the styled tab navigator and its page
 * listener, and setTitlte installs the fragment adapter and picks the starting page. The field
 * list collects the title views so the listener can restyle them, making the selected title larger
 * and bold.
 */
package com.gw.listen.free.simple.activity;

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
import com.gw.listen.free.fragment.DownloadedFragment;
import com.gw.listen.free.fragment.DownloadingFragment;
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

public class DownloadManagerActivity extends BaseActivity implements View.OnClickListener {
    private MagicIndicator tab_layout;
    private ViewPager viewPager;
    /**
     * Tab titles, read by index both for the navigator labels and for the adapter's page count.
     */
    private ArrayList nameList = new ArrayList();

    /**
     * Title views in creation order; onPageSelected treats position i in this list as page i.
     */
    private List<SimplePagerTitleView> list = new ArrayList<>();
    @Override
    protected void onInitView() {
        tab_layout=(MagicIndicator) bindView(R.id.tab_layout);
        viewPager=(ViewPager) bindView(R.id.view_pager);
        bindView(R.id.iv_left_back).setOnClickListener(this);

    }

    @Override
    protected void onLoadData2Remote() {
        ArrayList<Fragment> fragments = new ArrayList<>();

        nameList.add("已下载");
        nameList.add("下载中");
        // With two pages, this limit keeps both fragments alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(nameList.size());
        fragments.add(new DownloadedFragment());
        fragments.add(new DownloadingFragment());
        // initMagicIndicator2 runs before setTitlte, so the page-change listener is already
        // registered when setTitlte chooses the starting page.
        initMagicIndicator2(nameList);
        setTitlte(fragments,nameList);
    }

    private void initMagicIndicator2(final ArrayList nameList) {

        tab_layout.setBackgroundColor(Color.parseColor("#fafafa"));
        CommonNavigator3 commonNavigator3 = new CommonNavigator3(this);
        commonNavigator3.setScrollPivotX(0.65f);
        commonNavigator3.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns zero when no title list was given, so the navigator builds no tabs.
                return nameList == null ? 0 : nameList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(DownloadManagerActivity.this);
                simplePagerTitleView.setText(nameList.get(index).toString());
                simplePagerTitleView.setNormalColor(Color.parseColor("#383736"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF663C"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DownloadManagerActivity.this.getResources().getDimension(R.dimen.x30));
                //选中加粗
                if (index == 0) {
                    simplePagerTitleView.getPaint().setFakeBoldText(true);
                }
                // The first tab starts in the selected style, larger (x34) and bold, and the rest
                // at x28; this size replaces the x30 set above and matches what onPageSelected
                // applies later.
                if (index == 0) {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DownloadManagerActivity.this.getResources().getDimension(R.dimen.x34));
                } else {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DownloadManagerActivity.this.getResources().getDimension(R.dimen.x28));
                }
                // Recorded for onPageSelected; a click on the title moves the pager to this tab's
                // index, which then runs that restyling.
                list.add(simplePagerTitleView);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;


            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The indicator line is 2 dp high and 17 dp wide in MODE_EXACTLY with a 90 dp
                // corner radius, coloured like the selected title text.
                indicator.setLineHeight(DownloadManagerActivity.this.dip2px(context, 2));
                indicator.setLineWidth(DownloadManagerActivity.this.dip2px(context, 17));
                indicator.setRoundRadius(DownloadManagerActivity.this.dip2px(context, 90));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FF663C"));
                return indicator;
            }
        });

        tab_layout.setNavigator(commonNavigator3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Restyles every title: the one at the selected position becomes x34 and bold, all
                // others x28 and regular, so only one tab looks selected.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setTextSize(TypedValue.COMPLEX_UNIT_PX, DownloadManagerActivity.this.getResources().getDimension(R.dimen.x34));
                        list.get(i).getPaint().setFakeBoldText(true);
                    } else {
                        list.get(i).setTextSize(TypedValue.COMPLEX_UNIT_PX, DownloadManagerActivity.this.getResources().getDimension(R.dimen.x28));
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

    private void setTitlte(ArrayList<Fragment>fragments,List titles){
        // getCount follows titles, so fragments must hold at least as many entries as titles or
        // getItem throws IndexOutOfBoundsException.
        FragmentPagerAdapter adapter=new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {

                return titles.size();
            }
        };
        viewPager.setAdapter(adapter);
        // An intent_type extra of "1" opens the second, in-progress tab; any other value or a
        // missing extra opens the first, and calling equals on the literal needs no null check.
        if("1".equals(getIntent().getStringExtra("intent_type"))){
            viewPager.setCurrentItem(1);
        }else {
            viewPager.setCurrentItem(0);
        }

        viewPager.setOffscreenPageLimit(2);

    }

    /**
     * Converts dp to whole pixels rounded to the nearest value: 17 dp at density 2.75 gives 46.75
     * + 0.5 = 47.25, truncated to 47.
     */
    private int dip2px(Context context, float dipValue){

        float scale = context.getResources().getDisplayMetrics().density;

        return (int) (dipValue * scale + 0.5f);

    }


    @Override
    public int setLayoutResource() {
        // The layout must contain tab_layout, view_pager and iv_left_back, the ids bound in
        // onInitView.
        return R.layout.activity_translation;
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled; it closes the activity.
        switch (v.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
        }
    }

}
