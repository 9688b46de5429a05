/*
 * Shows reading categories as swipeable tabs, one ClassificationYueDuFragment per category
 * returned by the presenter. onLoadData2Remote shows a loading view and requests the titles; the
 * View callbacks getDataSuc and noNet then switch the screen between the tab pager and a
 * no-network panel. getDataSuc builds the fragments, picks the starting tab from the static
 * mTypeId set by jumpTo, then wires the indicator and the pager adapter in that order. A title-bar
 * play button opens PlayerActivity, and onResume swaps its background between an animation and a
 * still image according to the "Sp_Play" flag and PlayManager.
 */
package com.gw.listen.free.activity.read;

import com.gw.listen.free.basic.DefaultView;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gw.listen.free.R;
import com.gw.listen.free.activity.PlayerActivity;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.basic.BaseTitleView;
import com.gw.listen.free.bean.ClassificationBean;
import com.gw.listen.free.fragment.ClassificationYueDuFragment;
import com.gw.listen.free.player.PlayManager;
import com.gw.listen.free.presenter.classification.ClassificationYueDuConstact;
import com.gw.listen.free.presenter.classification.ClassificationYueDuresenter;
import com.gw.listen.free.utils.AppUtils;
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

public class ClassificationYueDuActivity extends BaseActivity<ClassificationYueDuresenter> implements ClassificationYueDuConstact.View, View.OnClickListener {

    private ViewPager viewPager;
    private MagicIndicator tabLayout;
    /**
     * Static, so every instance shares it and it keeps the last value passed to jumpTo; it is read
     * only in getDataSuc to choose the starting tab.
     */
    private static String mTypeId;
    private LinearLayout lin;
    private RelativeLayout no_net_layout;
    private ImageView imageView;

    public static void jumpTo(Context context, String typeId) {
        AppUtils.open(context, ClassificationYueDuActivity.class);
        // Assigned after the open call; the value is not needed at launch, only when the title
        // data arrives in getDataSuc.
        mTypeId = typeId;
    }

    @Override
    protected void onInitView() {
        BaseTitleView titleView = setDefaultTitle("阅读");
        SharedPreferences preferences = getSharedPreferences("Sp_Play", Activity.MODE_PRIVATE);
        boolean isPlay = preferences.getBoolean("isPlay", false);
        View.OnClickListener playListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button does nothing until something has played and onResume shows it.
                    if (!getSharedPreferences("Sp_Play", Activity.MODE_PRIVATE).getBoolean("isPlay", false)) {
                        return;
                    }
                    // The book to open comes from the "sp_name" preferences; an empty stored id
                    // falls back to a fixed default id.
                    SharedPreferences preferences = getSharedPreferences("sp_name", MODE_PRIVATE);
                    String mBookId = preferences.getString("mBookId", "");
                    if (mBookId.length() <= 0) {
                        mBookId = "200026";
                    }
                    SharedPreferences preferences2 = getSharedPreferences("Sp_Net", Activity.MODE_PRIVATE);
                    // A missing "havenet" key counts as having network; when it is false the click
                    // does nothing.
                    boolean havenet = preferences2.getBoolean("havenet", true);
                    if (havenet){
                        Intent intent = new Intent(ClassificationYueDuActivity.this, PlayerActivity.class);
                        intent.putExtra("bookId", mBookId);
                        intent.putExtra("startPlay", "startplay");
                        startActivity(intent);
                    }
                }
        };
        if (isPlay){
            // The play image is only shown when "Sp_Play" reports isPlay. Otherwise a button with
            // no image but the same listener is added, so imageView is still non-null for onResume.
            imageView = titleView.addRightImgButton(getResources().getDrawable(R.drawable.ic_title_play_b), playListener);
        }else {
            imageView = titleView.addRightImgButton(null, playListener);
        }
        tabLayout = bindView(R.id.tab_layout);
        viewPager = bindView(R.id.view_pager);
        lin = bindView(R.id.lin);
        no_net_layout = bindView(R.id.no_net_layout);
        // The no-network panel's button retries the title request through onClick.
        TextView tv_btn = (TextView) no_net_layout.findViewById(R.id.tv_btn);
        tv_btn.setOnClickListener(this);
    }

    @Override
    protected void onLoadData2Remote() {
        // The default views are set up and the loading view shown before the request, so the
        // screen is not blank while it runs.
        setThreeDefaultView();
        selectView(DefaultView.LOADING);
        mPresenter.getTitleData();
    }

    @Override
    protected ClassificationYueDuresenter onInitLogicImpl() {
        return new ClassificationYueDuresenter();
    }

    @Override
    public void getDataSuc(List<ClassificationBean.DataBean.ClassifyarrayBean> list) {
        // Undoes what noNet hid, so a successful retry after a failure brings the tabs back.
        no_net_layout.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        lin.setVisibility(View.VISIBLE);
        // One fragment is made per category, in list order, so fragment index and tab index match.
        // numTitle takes the index of the last category whose id equals mTypeId; with ids [a, b,
        // c] and mTypeId "b" it becomes 1, and with no match it stays at its default 0.
        for (int i = 0; i < list.size(); i++) {
            String classifyid = list.get(i).getClassifyid();
            fragments.add(ClassificationYueDuFragment.newInstance(classifyid));
            if (classifyid.equals(mTypeId)){
                numTitle = i;
            }
        }
        // The navigator is set up before the adapter, and setTitlte then moves the pager to
        // numTitle.
        initMagicIndicator2(list);
        setTitlte(fragments, list);
        selectView(DefaultView.CONTENT);
    }

    /**
     * Index of the tab to show first; an int field, so it starts at 0.
     */
    private int numTitle;
    final ArrayList<ClassificationYueDuFragment> fragments = new ArrayList<>();

    /**
     * Title views in the order getTitleView created them; onPageSelected indexes this list by page
     * position.
     */
    private List<SimplePagerTitleView> list = new ArrayList<>();

    private void initMagicIndicator2(final List<ClassificationBean.DataBean.ClassifyarrayBean> nameList) {
        tabLayout.setBackgroundColor(Color.parseColor("#fafafa"));
        CommonNavigator3 mCommonNavigator = new CommonNavigator3(this);
        mCommonNavigator.setScrollPivotX(0.65f);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return nameList == null ? 0 : nameList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(ClassificationYueDuActivity.this);
                colorFlipPagerTitleView.setText(nameList.get(index).getTitle());
                colorFlipPagerTitleView.setNormalColor(Color.parseColor("#383736"));
                colorFlipPagerTitleView.setSelectedColor(Color.parseColor("#FF663C"));
                colorFlipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ClassificationYueDuActivity.this.getResources().getDimension(R.dimen.x30));
                // The first title is styled as the selected one (bold, x34) and the rest plain at
                // x28; that style moves only when onPageSelected fires.
                if (index == 0) {
                    colorFlipPagerTitleView.getPaint().setFakeBoldText(true);
                    colorFlipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ClassificationYueDuActivity.this.getResources().getDimension(R.dimen.x34));
                } else {
                    colorFlipPagerTitleView.getPaint().setFakeBoldText(false);
                    colorFlipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ClassificationYueDuActivity.this.getResources().getDimension(R.dimen.x28));
                }
                list.add(colorFlipPagerTitleView);
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title only changes the page; the text styling follows through
                        // onPageSelected.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Indicator sizes are given in dp and turned into pixels with dip2px for the
                // screen's density.
                indicator.setLineHeight(dip2px(context, 2));
                indicator.setLineWidth(dip2px(context, 17));
                indicator.setRoundRadius(dip2px(context, 90));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FF663C"));
                return indicator;
            }
        });
        tabLayout.setNavigator(mCommonNavigator);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every stored title is restyled on each page change: the selected one gets the
                // large bold style, all others the small plain one.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setTextSize(TypedValue.COMPLEX_UNIT_PX, ClassificationYueDuActivity.this.getResources().getDimension(R.dimen.x34));
                        list.get(i).getPaint().setFakeBoldText(true);
                    } else {
                        list.get(i).setTextSize(TypedValue.COMPLEX_UNIT_PX, ClassificationYueDuActivity.this.getResources().getDimension(R.dimen.x28));
                        list.get(i).getPaint().setFakeBoldText(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });

        ViewPagerHelper.bind(tabLayout, viewPager);
    }

    private int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Multiplies by the display density and adds 0.5 before the int cast to round to the
        // nearest pixel: 17 dp at density 1.5 gives 25.5 + 0.5 = 26.0, so 26 px.
        return (int) (dipValue * scale + 0.5f);
    }

    private void setTitlte(ArrayList<ClassificationYueDuFragment> fragments, final List<ClassificationBean.DataBean.ClassifyarrayBean> classifyarray) {
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Pages come from the fragments list, while the count comes from the category
                // list; getDataSuc adds one fragment per category, so both have the same length.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return classifyarray.size();
            }
        };
        viewPager.setAdapter(fragmentPagerAdapter);
        // Opens on the tab matching the id passed to jumpTo.
        viewPager.setCurrentItem(numTitle);
        // The limit equals the number of tabs, so every page stays alive once created instead of
        // being rebuilt when the user swipes away.
        viewPager.setOffscreenPageLimit(classifyarray.size());
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_classification;
    }

    @Override
    public void noNet() {
        // The CONTENT state is selected to leave the loading view; the no-network panel is then
        // shown and the tab bar, pager and lin are hidden.
        selectView(DefaultView.CONTENT);
        no_net_layout.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        lin.setVisibility(View.GONE);
    }

        @Override
        protected void onResume() {
            super.onResume();
            // Nothing changes unless the "Sp_Play" flag is set, so the button keeps whatever
            // background it already had.
            SharedPreferences preferences = getSharedPreferences("Sp_Play", Activity.MODE_PRIVATE);
            boolean isPlay = preferences.getBoolean("isPlay", false);
            if (isPlay) {
                boolean playing = PlayManager.isPlaying();
                if (playing) {
                    if (imageView == null) {
                        return;
                    }
                    // The cast needs paly_img_animation to be an animation drawable; the
                    // background is set again on each resume, so the animation restarts from its
                    // first frame.
                    imageView.setBackgroundResource(R.drawable.paly_img_animation);
                    AnimationDrawable anim = (AnimationDrawable) imageView.getBackground();
                    anim.start();
                } else {
                    if (imageView == null) {
                        return;
                    }
                    // When playback is stopped, a still image replaces the animation.
                    imageView.setBackgroundResource(R.drawable.title_play_b1);
                }
            }
        }

    @Override
    public void onClick(View v) {
        // Only the retry button on the no-network panel is handled; any other view id falls
        // through with no effect.
        switch (v.getId()){
            case R.id.tv_btn:
                mPresenter.getTitleData();
                break;
        }
    }
}
