/*
 * Shows audio categories as tabs over a ViewPager with one ClassificationFragment per category,
 * opening on the category passed to jumpTo. onLoadData2Remote asks the presenter for the category
 * list. The presenter replies through getDataSuc, which builds the fragments, the indicator and
 * the adapter in that order, or through noNet, which swaps in a retry layout. The title bar's play
 * button reads the "Sp_Play", "sp_name" and "Sp_Net" preferences at click time to reopen
 * PlayerActivity, and onResume animates its icon while PlayManager reports playback.
 */
package com.gw.listen.free.activity;

import com.gw.listen.free.basic.DefaultView;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.basic.BaseTitleView;
import com.gw.listen.free.bean.ClassificationBean;
import com.gw.listen.free.fragment.ClassificationFragment;
import com.gw.listen.free.player.PlayManager;
import com.gw.listen.free.presenter.classification.ClassificationConstact;
import com.gw.listen.free.presenter.classification.ClassificationPresenter;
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

/**
 * 分类
 */
public class ClassificationActivity extends BaseActivity<ClassificationPresenter> implements ClassificationConstact.View, View.OnClickListener {

    private RelativeLayout no_net_layout;
    private LinearLayout lin;
    private MagicIndicator tabLayout;
    private ViewPager viewPager;
    private int numTitle;
    /**
     * Static, so the value set in jumpTo is shared by every instance and is still set on later
     * openings until jumpTo runs again; getDataSuc reads it.
     */
    private static String mTypeId;
    private ImageView imageView;
    /**
     * Fragments are added in the same order as the category list, so a page position doubles as an
     * index into this list.
     */
    final ArrayList<ClassificationFragment> fragments = new ArrayList<>();
    /**
     * Tab title views are kept here in creation order so onPageSelected can restyle tab j by
     * position.
     */
    private List<SimplePagerTitleView> list=new ArrayList<>();

    public static void jumpTo(Context context, String typeid) {
        AppUtils.open(context, ClassificationActivity.class);
        // The id is assigned after the open call, but it is read only later, in getDataSuc, once
        // the title request has answered.
        mTypeId = typeid;
    }

    @Override
    protected void onInitView() {
        BaseTitleView baseTitleView = setDefaultTitle("分类");
        // The flag is read once here to choose the icon; the click listener reads it again each
        // time so a later change takes effect.
        SharedPreferences sharedPreferencess = getSharedPreferences("Sp_Play", MODE_PRIVATE);
        boolean isPlay = sharedPreferencess.getBoolean("isPlay", false);
        View.OnClickListener playListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button does nothing until something has played and onResume shows it.
                    if (!getSharedPreferences("Sp_Play", MODE_PRIVATE).getBoolean("isPlay", false)) {
                        return;
                    }
                    SharedPreferences sp = getSharedPreferences("sp_name", MODE_PRIVATE);
                    String mBookId = sp.getString("mBookId", "");
                    // An empty stored book id falls back to a fixed id so the player always gets
                    // one.
                    if (mBookId.length() <= 0) {
                        mBookId = "200026";
                    }
                    SharedPreferences preferencesNET = getSharedPreferences("Sp_Net", Context.MODE_PRIVATE);
                    // With no stored network flag the default is true; when the flag is false the
                    // click does nothing.
                    Boolean havenet = preferencesNET.getBoolean("havenet", true);
                    if (havenet) {
                        Intent intent = new Intent(ClassificationActivity.this, PlayerActivity.class);
                        intent.putExtra("bookId", mBookId);
                        intent.putExtra("startPlay", "startplay");
                        startActivity(intent);
                    }
                }
        };
        if (isPlay) {
            imageView = baseTitleView.addRightImgButton(getResources().getDrawable(R.drawable.ic_title_play_b), playListener);
        } else {
            // With no drawable the button is still added, so onResume has an ImageView whose
            // background it can set once playback starts.
            imageView = baseTitleView.addRightImgButton(null, playListener);
        }

        tabLayout = (MagicIndicator) bindView(R.id.tab_layout);
        viewPager = (ViewPager) bindView(R.id.view_pager);
        lin = (LinearLayout) bindView(R.id.lin);
        no_net_layout = (RelativeLayout) bindView(R.id.no_net_layout);
        no_net_layout.findViewById(R.id.tv_btn).setOnClickListener(this);

    }

    @Override
    protected void onLoadData2Remote() {
        // The loading view shows until getDataSuc or noNet switches to content.
        setThreeDefaultView();
        selectView(DefaultView.LOADING);
        mPresenter.getTitleData();
    }

    @Override
    protected ClassificationPresenter onInitLogicImpl() {
        return new ClassificationPresenter();
    }

    @Override
    public void getDataSuc(List<ClassificationBean.DataBean.ClassifyarrayBean> namelist) {
        no_net_layout.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        lin.setVisibility(View.VISIBLE);
        // Builds one fragment per category and records which position holds mTypeId. For example,
        // with ids "1", "5", "9" and mTypeId "5", numTitle becomes 1 and the pager opens on the
        // second tab. If no id matches, numTitle keeps its previous value, which starts at 0.
        for (int i = 0; i < namelist.size(); i++) {
            ClassificationBean.DataBean.ClassifyarrayBean classifyarrayBean = namelist.get(i);
            String classifyid = classifyarrayBean.getClassifyid();
            fragments.add(ClassificationFragment.newInstance(classifyid));
            if (classifyid.equals(mTypeId)) {
                numTitle = i;
            }
        }
        // The indicator is set up before the adapter so that its page listener is registered
        // before setTitlte moves the pager to numTitle.
        initMagicIndicator2(namelist);
        setTitlte(fragments, namelist);
        selectView(DefaultView.CONTENT);
    }

    private void initMagicIndicator2(List<ClassificationBean.DataBean.ClassifyarrayBean> nameList) {
        tabLayout.setBackgroundColor(Color.parseColor("#fafafa"));
        CommonNavigator3 commonNavigator = new CommonNavigator3(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero tabs instead of throwing.
                return nameList == null ? 0 : nameList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(ClassificationActivity.this);
                simplePagerTitleView.setText(nameList.get(index).getTitle());
                simplePagerTitleView.setNormalColor(Color.parseColor("#383736"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF663C"));
                // COMPLEX_UNIT_PX matches the pixel value returned by getDimension.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x30));
                // Tab 0 starts bold at x34 and the others plain at x28, which overrides the x30
                // size set just above; onPageSelected applies the same rule to whichever tab is
                // selected.
                if (index == 0) {
                    simplePagerTitleView.getPaint().setFakeBoldText(true);
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x34));
                } else {
                    simplePagerTitleView.getPaint().setFakeBoldText(false);
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x28));
                }
                // This relies on title views being created once per index in order, so that list
                // position j matches tab j.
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
                // Sizes are converted from dp so the line is 2dp high and 17dp wide; a 90dp radius
                // is larger than the line, which rounds its ends fully.
                indicator.setLineHeight(dip2px(context,2));
                indicator.setLineWidth(dip2px(context,17));
                indicator.setRoundRadius(dip2px(context,90));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FF663C"));
                return indicator;
            }
        });

        tabLayout.setNavigator(commonNavigator);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Restyles every tab on each selection: the selected one becomes x34 and bold and
                // the rest revert to x28 plain, so only one tab stands out.
                for (int j = 0; j < list.size(); j++) { //遍历list
                    if (j == i){
                        list.get(j).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x34));
                        list.get(j).getPaint().setFakeBoldText(true);
                    }else {
                        list.get(j).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x28));
                        list.get(j).getPaint().setFakeBoldText(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

        });

        ViewPagerHelper.bind(tabLayout, viewPager);
    }

    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Scales by screen density and adds 0.5 so the int cast rounds to nearest; at density
        // 2.75, 17dp gives 46.75 + 0.5 = 47.25, which becomes 47 px.
        return (int) (dpValue * scale + 0.5f);
    }
    private void setTitlte(ArrayList<ClassificationFragment> fragments, List<ClassificationBean.DataBean.ClassifyarrayBean> classifyarray) {
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {

                // Returns the prebuilt fragment for the position instead of creating one, so the
                // pager shows the instances made in getDataSuc.
                return fragments.get(position);
            }


            @Override
            public int getCount() {
                // The count comes from the category list, which matches the fragment list when
                // both were filled from the same response.
                return classifyarray.size();
            }


        };

        viewPager.setAdapter(adapter);
        // Opens on the category matched to mTypeId.
        viewPager.setCurrentItem(numTitle);
        // Setting the limit to the page count keeps every category page alive, so swiping back
        // does not rebuild it.
        viewPager.setOffscreenPageLimit(classifyarray.size());
    }

    @Override
    public void noNet() {
        // Leaves the loading state first so the retry layout is visible.
        selectView(DefaultView.CONTENT);
        no_net_layout.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        lin.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences sharedPreferencess = getSharedPreferences("Sp_Play", MODE_PRIVATE);
        boolean isPlay = sharedPreferencess.getBoolean("isPlay", false);
        // Nothing changes unless something has played. An active player gets the animated
        // background, otherwise the static icon; the null checks cover a button that was never
        // created.
        if (isPlay) {
            if (PlayManager.isPlaying()) {
                if (imageView == null) {
                    return;
                }
                imageView.setBackgroundResource(R.drawable.paly_img_animation);
                AnimationDrawable drawable = (AnimationDrawable) imageView.getBackground();
                drawable.start();
            } else {
                if (imageView == null) {
                    return;
                }
                imageView.setBackgroundResource(R.drawable.title_play_b1);
            }
        }
    }
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_btn) {
            // The retry button repeats the title request, and the result again arrives through
            // getDataSuc or noNet.
            mPresenter.getTitleData();
        }
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_classification;
    }
}
