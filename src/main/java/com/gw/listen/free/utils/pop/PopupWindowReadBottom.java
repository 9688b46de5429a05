/*
 * Runs the bottom menu of a book reader as a popup that switches between a chapter-progress panel,
 * a brightness panel, a settings panel (background theme, page effect, font size) and a paged
 * chapter catalog. It starts each control from ReadConfig and forwards each user action to the
 * ReadSetting callback. Catalog paging works like this: setCataList loads the first page, and the
 * PullListener callbacks move startpos/endpos before calling loadData. loadData posts the request
 * from an io thread and sends the result to getDataSuc, getDataErr or noNet, which merge chapters
 * according to the refresh mode. setViewClickLinstener must be called before setCataList or any
 * tap, because both paths call into setting.
 */
package com.gw.listen.free.utils.pop;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.R;
import com.gw.listen.free.activity.ReadDetailsActivity;
import com.gw.listen.free.adapter.ReadChapterListAdapter;
import com.gw.listen.free.basic.BaseApplication;
import com.gw.listen.free.bean.CatalogBean;
import com.gw.listen.free.bean.ReadDetailBean;
import com.gw.listen.free.beans.SelectJsBean;
import com.gw.listen.free.bean.playStateBean;
import com.gw.listen.free.db.PlayStateDAO;
import com.gw.listen.free.player.PlayManager;
import com.gw.listen.free.player.playqueue.ChapterQueueManager;
import com.gw.listen.free.simple.db.DBController;
import com.gw.listen.free.simple.domain.MyBusinessInfLocal;
import com.gw.listen.free.utils.AppUtils;
import com.gw.listen.free.utils.RecyclerViewNoBugLinearLayoutManager;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;
import com.gw.listen.free.utils.pull.PullListener;
import com.gw.listen.free.utils.pull.PullRecyclerView;
import com.gw.listen.free.utils.pull.SimpleRefreshHeadView;
import com.gw.listen.free.utils.pull.SimpleRefreshMoreView;
import com.gw.listen.free.utils.read.ReadConfig;
import com.gw.listen.free.utils.read.ReadSetting;
import com.gw.listen.free.utils.readenum.EnumReadEffect;
import com.gw.listen.free.utils.readenum.EnumReadTheme;
import com.gw.listen.free.view.BubbleSeekBar;
import com.gw.listen.free.view.RoundImageView4;
import com.ixuea.android.downloader.DownloadService;
import com.ixuea.android.downloader.domain.DownloadInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PopupWindowReadBottom extends PopupWindow implements PullListener {



    /**
     * The views of the currently selected page effect and theme, kept so that a new choice can
     * deselect the old one; each stays null when the saved config matched none of the switch
     * cases.
     */
    View effectView;
    View themeView;
    /**
     * The receiver for every action of this popup; it is null until setViewClickLinstener runs,
     * and every click handler and getDataSuc call into it without a null check.
     */
    ReadSetting setting;

    private final Activity mContext;
    private View rootView;

    private TextView tv_collect;
    private LinearLayout lin_read_jdsz;
    private ImageView iv_read_jd;
    private LinearLayout lin_ld;
    private ImageView iv_day_ld;
    private LinearLayout lin_szbj;

    View theme0;
    View theme1;
    View theme2;

    TextView effect0;
    TextView effect1;
    TextView effect2;
    private BubbleSeekBar seekBar;
    private BubbleSeekBar seekBar_zh;
    private LinearLayout lin_sz;
    private LinearLayout lin_catalist;
    private ImageView img_view_setting;
    private ImageView img_view_mulu;
    private RoundImageView4 home_jp_img;
    private TextView tv_name;
    private TextView tv_author;

    private ImageView lin_gotoxq;
    private TextView tv_jishu;
    private PullRecyclerView recyclerView;
    private LinearLayout lin_px;
    private TextView tv_load;
    private ImageView img_px;
    private View view_line;
    private TextView tv_last;
    private TextView tv_next;
    private ReadChapterListAdapter catalogFragmentAdapter;

    /**
     * The scale between float brightness and the integer slider: a stored 0.35 shows as 35, and a
     * slider value of 35 is sent back as 0.35.
     */
    private int maxBrightness = 100;
    private int maxBrightness_zh = 100;

    /**
     * The running sum of the catalog list's vertical scroll deltas; a value of zero or below when
     * scrolling stops means the list is at or above where it started.
     */
    public int sY = 0;
    /**
     * Which tab was tapped last: 0 catalog, 1 progress, 2 brightness, 3 settings. setBg redraws
     * that tab's highlighted icon in the day or night variant. It starts at 1 to match the
     * progress panel that setBg shows first.
     */
    private int isdianjiPostion = 1;

    private int net_type = 0;
    private int refresh = -1;  //首次加载--》-1 下拉刷新--》0 上拉加载--》1
    private int startpos;//起始位置
    private int endpos = 20;//结束位置
    private List<SelectJsBean> listNum;
    private String mBookId;// 书籍ID
    private boolean sIsScrolling;//正在滚动

    /**
     * The server index of the first chapter held in allChapter_array. onLoadMore adds the list
     * size to it to find the next page, and onRefresh moves it back by up to 20.
     */
    private int lastStartPosition;//上次加载的起始位置
    private boolean flag_ml = false;
    private boolean have_data = true;// 是否有数据
    private boolean isXj = false;
    /**
     * Becomes false after a failed or empty load-more. From then on onLoadMore only reports "no
     * more data" until the sort toggle sets it to true again.
     */
    private boolean isLoadResh = true;
    private String name;
    private String name2;

    /**
     * The loaded window of chapters in display order. The adapter receives this same list instance
     * through setData, and its size becomes the chapter slider's max.
     */
    private List<CatalogBean.DataBean.ChapterArrayBean> allChapter_array = new ArrayList<>();
    /**
     * Flips with each tap on the sort control, together with asc, which goes into the catalog
     * request's "asc" field as "0" or "1".
     */
    private boolean iszx = true;
    private String asc = "0";//倒序
    /**
     * The book given to setCataList; getDataSuc uses it to copy cover, name and profile into
     * PlayManager when this book is the one in the play queue.
     */
    private ReadDetailBean.DataBean.BookdetailsBean detailDta;
    private BubbleSeekBar progress_chapter;//书籍进度
    private ImageView ivDaySetting;
    private LinearLayout lin_dg;

    /**
     * Inflates the layout, binds all views and wires every listener. setting is still null here,
     * so listeners use it only when a control is tapped or changed.
     */
    public PopupWindowReadBottom(Activity context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContext = context;

        rootView = context.getLayoutInflater().inflate(R.layout.popup_read_foot, null);
        setContentView(rootView);

        // The constructor requested full height, but the height is replaced with WRAP_CONTENT so
        // the popup is only as tall as its content while still spanning the full width.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setAnimationStyle(R.style.anim_bottom_popwindow);

        // 点击跳转到听
        tv_collect = rootView.findViewById(R.id.tv_collect);
        lin_read_jdsz = rootView.findViewById(R.id.lin_read_jdsz);
        iv_read_jd = rootView.findViewById(R.id.iv_read_jd);
        lin_ld = rootView.findViewById(R.id.lin_ld);
        iv_day_ld = rootView.findViewById(R.id.iv_day_ld);
        lin_szbj = rootView.findViewById(R.id.lin_szbj);

        // 设置 背景颜色
        theme0 = rootView.findViewById(R.id.read_theme0);
        theme1 = rootView.findViewById(R.id.read_theme1);
        theme2 = rootView.findViewById(R.id.read_theme2);

        // 翻页效果
        effect0 = rootView.findViewById(R.id.font_view_effect_0);
        effect1 = rootView.findViewById(R.id.font_view_effect_1);
        effect2 = rootView.findViewById(R.id.font_view_effect_2);

        // 屏幕亮度
        seekBar = rootView.findViewById(R.id.seekBar_brightness);
        seekBar_zh = rootView.findViewById(R.id.seekBar_zh);

        lin_sz = rootView.findViewById(R.id.lin_sz_zt);
        lin_catalist = rootView.findViewById(R.id.lin_catalist);
        img_view_setting = rootView.findViewById(R.id.img_view_setting);
        img_view_mulu = rootView.findViewById(R.id.img_view_mulu);
        home_jp_img = rootView.findViewById(R.id.home_jp_img);
        tv_name = rootView.findViewById(R.id.tv_name);
        tv_author = rootView.findViewById(R.id.tv_author);
        lin_gotoxq = rootView.findViewById(R.id.lin_gotoxq);
        tv_jishu = rootView.findViewById(R.id.tv_jishu);


        recyclerView = rootView.findViewById(R.id.recyclerView);
        lin_px = rootView.findViewById(R.id.lin_px);
        tv_load = rootView.findViewById(R.id.tv_load);
        img_px = rootView.findViewById(R.id.img_px);
        view_line = rootView.findViewById(R.id.view_line);
        tv_last = rootView.findViewById(R.id.tv_last);
        tv_next = rootView.findViewById(R.id.tv_next);
        ivDaySetting = rootView.findViewById(R.id.iv_day_night);
        lin_dg = rootView.findViewById(R.id.lin_dg);


        catalogFragmentAdapter = new ReadChapterListAdapter(context);
        // Pull-down refresh is switched off and load-more is switched on, with this popup as the
        // pull listener, so reaching the list bottom calls onLoadMore.
        recyclerView.setHeadRefreshView(new SimpleRefreshHeadView(context))
                .setMoreRefreshView(new SimpleRefreshMoreView(context))
                .setUseLoadMore(true)
                .setUseRefresh(false)
                .setPullLayoutManager(new RecyclerViewNoBugLinearLayoutManager(context))
                .setPullListener(this).setPullItemAnimator(null).build(catalogFragmentAdapter);
        // Pauses Glide image loads while the catalog is dragged or settling and resumes them when
        // it stops; it also keeps sY up to date.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Requests are resumed only if this listener paused them during the scroll
                        // that just ended.
                        if (sIsScrolling) {
                            Glide.with(((Activity) context)).resumeRequests();
                        }
                        sIsScrolling = false;
                        // An event is posted only when the scroll ends with the list back at or
                        // above its starting offset.
                        if (sY <= 0) {
                            EventBus.getDefault().post("huadongweizhi");
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        sIsScrolling = true;
                        Glide.with(((Activity) context)).pauseRequests();
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                sY += dy;
            }
        });
        catalogFragmentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter position is passed straight to setting, which opens that catalog
                // entry.
                setting.goMuluRead(position);
            }
        });

        // The max must be set before setBrightness, which turns the saved brightness into a
        // progress value on this 0 to 100 scale.
        seekBar.setMax(maxBrightness);
        // Each of these setters shows the saved value first and attaches its listener afterwards,
        // so no callback raised while the saved value is restored can reach setting while it is
        // still null.
        setPageTheme();
        setBrightness();

        setPageEffect();

        setSizeChange();

        tv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setting.GotoTing();
            }
        });
        // The sort toggle flips iszx and asc, resets paging to the first 20 entries with refresh =
        // -1 so that getDataSuc replaces the list, reloads at once, and swaps the label and icon
        // for day or night mode.
        lin_px.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean nightModel = ReadConfig.getNightModel();
                if (iszx) {
                    have_data = true;
                    isLoadResh = true;
                    // These resets give a first-page request: startpos 0, a page of 20, and the
                    // load-more gate opened again.
                    refresh = -1;
                    lastStartPosition = 0;
                    startpos = 0;
                    endpos = 20;
                    asc = "1";
                    iszx = false;
                    loadData(0);
                    tv_load.setText("正序");
                    if (nightModel) {

                        img_px.setBackground(context.getResources().getDrawable(R.mipmap.img_daoxuw));
                        tv_load.setTextColor(BaseApplication.getApp().getResources().getColor(R.color.white));
                    } else {
                        img_px.setBackground(context.getResources().getDrawable(R.mipmap.img_readzx));
                        tv_load.setTextColor(BaseApplication.getApp().getResources().getColor(R.color.color_333));
                    }

                } else {
                    have_data = true;
                    isLoadResh = true;
                    refresh = -1;
                    startpos = 0;
                    endpos = 20;
                    asc = "0";
                    iszx = true;

                    loadData(0);
                    tv_load.setText("倒序");
                    if (nightModel) {

                        img_px.setBackground(context.getResources().getDrawable(R.mipmap.img_readdxw));
                        tv_load.setTextColor(BaseApplication.getApp().getResources().getColor(R.color.white));
                    } else {
                        img_px.setBackground(context.getResources().getDrawable(R.mipmap.img_readdx));
                        tv_load.setTextColor(BaseApplication.getApp().getResources().getColor(R.color.color_333));
                    }
                }
            }
        });
        // setReadModel reads the night flag from ReadConfig, so it runs after
        // setting.clickDarOrNinght.
        rootView.findViewById(R.id.iv_day_night).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setting.clickDarOrNinght();
                setReadModel();
            }
        });
        // 目录
        rootView.findViewById(R.id.ll_catalog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isdianjiPostion = 0;
                setting.clickChapterList();
                if (ReadConfig.getNightModel()) {
                    img_view_mulu.setImageResource(R.mipmap.icon_catalog_xzw);
                } else {
                    img_view_mulu.setImageResource(R.mipmap.icon_catalog_xz);
                }

                tv_collect.setVisibility(View.GONE);
                lin_read_jdsz.setVisibility(View.GONE);
                lin_ld.setVisibility(View.GONE);
                lin_sz.setVisibility(View.GONE);
                lin_catalist.setVisibility(View.VISIBLE);

                iv_day_ld.setImageResource(R.mipmap.icon_light);
                iv_read_jd.setImageResource(R.mipmap.img_readjs_yc);

                img_view_setting.setImageResource(R.mipmap.img_mine_sz);

            }
        });

        //设置
        rootView.findViewById(R.id.ll_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isdianjiPostion = 3;
                if (ReadConfig.getNightModel()) {
                    img_view_setting.setImageResource(R.mipmap.img_mine_szxzw);
                } else {
                    img_view_setting.setImageResource(R.mipmap.img_mine_szxz);
                }
                tv_collect.setVisibility(View.VISIBLE);
                lin_read_jdsz.setVisibility(View.GONE);
                lin_ld.setVisibility(View.GONE);
                lin_catalist.setVisibility(View.GONE);
                lin_sz.setVisibility(View.VISIBLE);

                iv_day_ld.setImageResource(R.mipmap.icon_light);
                iv_read_jd.setImageResource(R.mipmap.img_readjs_yc);
                img_view_mulu.setImageResource(R.mipmap.icon_catalog);
            }
        });
//上一章
        rootView.findViewById(R.id.tv_last).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setting.clickPreChapter();
                setProgress(0);
            }
        });
        //书籍详情
        rootView.findViewById(R.id.gotoReadDrtails).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setting.goReadDetais();
            }
        });
        //下一章
        rootView.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setting.clickNextChapter();
                setProgress(0);
            }
        });
// 进度栏
        rootView.findViewById(R.id.ll_read_jd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isdianjiPostion = 1;
                if (ReadConfig.getNightModel()) {
                    if (lin_read_jdsz.getVisibility() == View.VISIBLE) {
                        lin_read_jdsz.setVisibility(View.GONE);
                        iv_read_jd.setImageResource(R.mipmap.img_readjs_yc);

                    } else {

                        lin_read_jdsz.setVisibility(View.VISIBLE);
                        iv_read_jd.setImageResource(R.mipmap.img_readjd_xsw);

                    }
                } else {
                    if (lin_read_jdsz.getVisibility() == View.VISIBLE) {
                        lin_read_jdsz.setVisibility(View.GONE);
                        iv_read_jd.setImageResource(R.mipmap.img_readjs_yc);

                    } else {

                        lin_read_jdsz.setVisibility(View.VISIBLE);
                        iv_read_jd.setImageResource(R.mipmap.img_readjd_xs);

                    }
                }


                tv_collect.setVisibility(View.VISIBLE);
                lin_ld.setVisibility(View.GONE);
                lin_sz.setVisibility(View.GONE);
                lin_catalist.setVisibility(View.GONE);
                iv_day_ld.setImageResource(R.mipmap.icon_light);
                img_view_setting.setImageResource(R.mipmap.img_mine_sz);
                img_view_mulu.setImageResource(R.mipmap.icon_catalog);
            }
        });


        // The brightness tab toggles its panel the same way; hiding it also hides the progress
        // panel, and the shared code after the branch hides that panel in every case anyway.
        rootView.findViewById(R.id.ll_day_ld).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isdianjiPostion = 2;
                if (ReadConfig.getNightModel()) {

                    if (lin_ld.getVisibility() == View.VISIBLE) {
                        lin_read_jdsz.setVisibility(View.GONE);

                        lin_ld.setVisibility(View.GONE);
                        iv_day_ld.setImageResource(R.mipmap.icon_light);


                    } else {
                        lin_ld.setVisibility(View.VISIBLE);
                        iv_day_ld.setImageResource(R.mipmap.icon_light_xsw);


                    }
                } else {

                    if (lin_ld.getVisibility() == View.VISIBLE) {
                        lin_read_jdsz.setVisibility(View.GONE);
                        lin_ld.setVisibility(View.GONE);
                        iv_day_ld.setImageResource(R.mipmap.icon_light);


                    } else {
                        lin_ld.setVisibility(View.VISIBLE);
                        iv_day_ld.setImageResource(R.mipmap.icon_light_xs);


                    }
                }


                tv_collect.setVisibility(View.VISIBLE);
                lin_read_jdsz.setVisibility(View.GONE);
                lin_sz.setVisibility(View.GONE);
                lin_catalist.setVisibility(View.GONE);

                iv_read_jd.setImageResource(R.mipmap.img_readjs_yc);

                img_view_setting.setImageResource(R.mipmap.img_mine_sz);
                img_view_mulu.setImageResource(R.mipmap.icon_catalog);
            }
        });


        // The chapter slider starts at 0 with no real range; getDataSuc sets its max once chapters
        // arrive.
        progress_chapter = rootView.findViewById(R.id.progress_chapter);
        seekBar_zh.setBubbleOffset((int) context.getResources().getDimension(R.dimen.x24));
        progress_chapter.setProgress(0);
        progress_chapter.onSectionChanged(0);
        // Only user drags open a chapter, and the value is clamped to max - 1: with 30 chapters
        // loaded, a drag to 12.7 opens 12 and a drag to 30 opens 29.
        progress_chapter.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bar, float progress, boolean fromUser) {
                // The slider's position is the index of the chapter a drag opens; its max (the
                // loaded chapter count set in getDataSuc) opens the last one. setProgress only
                // moves the thumb.
                if (fromUser) setting.setChapterProgress((int) Math.min(progress, progress_chapter.getMax() - 1));
            }

            @Override
            public void onSecondProress(BubbleSeekBar bar, float progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(BubbleSeekBar bar) {

            }

            @Override
            public void onStopTrackingTouch(BubbleSeekBar bar) {

            }
        });
        // setBg runs last so icons and colours match the saved night flag on first show; it also
        // decides that the progress panel is the one open at start.
        setBg();

    }


    /**
     * This must run before setCataList and before any control is used, because those paths call
     * setting without a null check.
     */
    public void setViewClickLinstener(ReadSetting readSetting) {
        setting = readSetting;
    }

    /**
     * INVISIBLE, not GONE, keeps the button's space in the layout, so the panels below do not
     * shift.
     */
    public void setCollectStatus(boolean gotoTing) {
        tv_collect.setVisibility(gotoTing ? View.INVISIBLE : View.VISIBLE);

    }

    // 设置阅读进度条
    public void setProgress(int findchapter) {
        progress_chapter.setProgress(findchapter);
    }

    /**
     * After setBg restyles the panels, every catalog row is rebound so the rows are drawn again
     * under the current mode.
     */
    public void setReadModel() {
        setBg();
        catalogFragmentAdapter.notifyDataSetChanged();
    }

    /**
     * Marks the saved theme's view as selected and wires the three theme views so that only one
     * stays selected at a time.
     */
    private void setPageTheme() {
        EnumReadTheme pageTheme = ReadConfig.getPageTheme();
        switch (pageTheme) {
            case THEME0:
                theme0.setSelected(true);
                themeView = theme0;
                break;

            case THEME1:
                theme1.setSelected(true);
                themeView = theme1;
                break;

            case THEME2:
                theme2.setSelected(true);
                themeView = theme2;
                break;

            // For an unmatched theme nothing is selected and themeView stays null, which is why
            // the click handlers check it before deselecting.
            default:
                break;

        }
        // The click order is: tell setting, move the selection from the old view to this one, ask
        // setting to refresh, then restyle this popup through setReadModel.
        theme0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setting.pageThemeChange(EnumReadTheme.THEME0);
                if (themeView != null) {
                    themeView.setSelected(false);
                }
                theme0.setSelected(true);
                themeView = theme0;
                //刷新
                setting.shuaxinSRecycler();
                setReadModel();
            }
        });

        theme1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setting.pageThemeChange(EnumReadTheme.THEME1);
                if (themeView != null) {
                    themeView.setSelected(false);
                }
                theme1.setSelected(true);
                themeView = theme1;
                setting.shuaxinSRecycler();
                setReadModel();
            }
        });

        theme2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setting.pageThemeChange(EnumReadTheme.THEME2);
                if (themeView != null) {
                    themeView.setSelected(false);
                }
                theme2.setSelected(true);
                themeView = theme2;

                setting.shuaxinSRecycler();
                setReadModel();

            }
        });

    }

    /**
     * 亮度设置
     */
    private void setBrightness() {
        // A negative saved brightness puts the slider at the middle (50); otherwise a saved 0.6
        // shows as 60.
        float currentBrightness = ReadConfig.getBrightness();
        if (seekBar != null) {
            if (currentBrightness < 0) {
                seekBar.setProgress(maxBrightness / 2);
            } else {
                seekBar.setProgress((int) (currentBrightness * maxBrightness));
            }
        }
        seekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bar, float progress, boolean fromUser) {
                // Unlike the chapter slider, this listener acts on every progress change,
                // including those not made by the user, and sends progress / 100 as a float.
                setting.brightnessChange((float) progress / maxBrightness);
            }

            @Override
            public void onSecondProress(BubbleSeekBar bar, float progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(BubbleSeekBar bar) {

            }

            @Override
            public void onStopTrackingTouch(BubbleSeekBar bar) {

            }
        });
    }

    /**
     * 小说翻页效果设置
     */
    private void setPageEffect() {
        // Same single-selection pattern as the themes, but choosing an effect only informs setting
        // and does not restyle the popup.
        EnumReadEffect effect = ReadConfig.getPageEffect();
        switch (effect) {
            case EFFECT0:
                effect0.setSelected(true);
                effectView = effect0;
                break;

            case EFFECT1:
                effect1.setSelected(true);
                effectView = effect1;
                break;

            case EFFECT2:
                effect2.setSelected(true);
                effectView = effect2;
                break;

            default:
                break;

        }
        effect0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setting.pageEffectChange(EnumReadEffect.EFFECT0);
                if (effectView != null) {
                    effectView.setSelected(false);
                }
                effect0.setSelected(true);
                effectView = effect0;
            }
        });

        effect1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setting.pageEffectChange(EnumReadEffect.EFFECT1);
                if (effectView != null) {
                    effectView.setSelected(false);
                }
                effect1.setSelected(true);
                effectView = effect1;
            }
        });

        effect2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setting.pageEffectChange(EnumReadEffect.EFFECT2);
                if (effectView != null) {
                    effectView.setSelected(false);
                }
                effect2.setSelected(true);
                effectView = effect2;
            }
        });
    }


    /**
     * 字体大小
     */
    private void setSizeChange() {
        if (seekBar_zh != null) {
            // The slider starts at ReadConfig's font size, so that value must lie within the
            // slider's range to show as expected.
            seekBar_zh.setProgress(ReadConfig.getFontSize());
        }
        seekBar_zh.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bar, float progress, boolean fromUser) {
                // The float progress is rounded once for both uses: 17.6 sends size 18 to setting
                // and shows "18" on the thumb.
                setting.fontSizeChange(Math.round(progress));
                seekBar_zh.updateThumbText(Math.round(progress) + "");
            }

            @Override
            public void onSecondProress(BubbleSeekBar bar, float progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(BubbleSeekBar bar) {

            }

            @Override
            public void onStopTrackingTouch(BubbleSeekBar bar) {

            }
        });
    }


    //目录数据
    public void setCataList(ReadDetailBean.DataBean.BookdetailsBean dataBean) {
        // The book is stored first because loadData reads mBookId, and getDataSuc reads detailDta,
        // when they run later.
        detailDta = dataBean;
        mBookId = dataBean.getBookid();
        Glide.with(BaseApplication.getApp()).load(dataBean.getBookpic()).into(home_jp_img);
        tv_name.setText(dataBean.getBookname());
        tv_author.setText(dataBean.getAnnouncer());
        // The first load uses whatever the paging fields hold; on a fresh popup that is refresh
        // -1, startpos 0 and a page of 20, with no delay.
        loadData(0);
        lin_gotoxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadDetailsActivity.jumpTo(BaseApplication.getApp(), dataBean.getBookid(), "0");
            }
        });

    }

    /**
     * Computes the page just before the loaded window. With lastStartPosition 45 it asks for 20
     * entries from 25. With 12 it asks for 12 entries from 0, since endpos becomes 20 - (20 - 12).
     * With 0 it asks for 0 entries from 0.
     */
    @Override
    public void onRefresh() {
        if (lastStartPosition > 20) {
            startpos = lastStartPosition - 20;
            endpos = 20;
        } else if (lastStartPosition <= 20 && lastStartPosition > 0) {
            endpos = 20 - (20 - lastStartPosition);
            startpos = 0;
        } else if (lastStartPosition == 0) {
            startpos = 0;
            endpos = 0;
        }
        // Mode 0 makes getDataSuc insert the new entries at the front of the list.
        refresh = 0;
        loadData(1000);
        // The start is moved before the response arrives, so a load-more started later counts from
        // the new first entry: 25 plus the grown list size still points just past the last loaded
        // chapter.
        lastStartPosition = startpos;
        isXj = false;


    }

    @Override
    public void onLoadMore() {
        if (isLoadResh) {
            if (!have_data) {
                startpos = startpos;
                endpos = endpos;
                loadData(1000);
                recyclerView.onComplete(false);
            } else {
                startpos = lastStartPosition + allChapter_array.size();
                endpos = 20;
                loadData(1000);
            }
        } else {
            // Once isLoadResh is false, no request is made and the list just shows its no-data
            // footer.
            recyclerView.onCompleteNodata(true);
        }
        refresh = 1;
        isXj = false;
    }

    /**
     * 获取目录命令
     */
    private void loadData(final long setTime) {

        Observable.create(new Observable.OnSubscribe<String[]>() {
                    @Override
                    public void call(Subscriber<? super String[]> subscriber) {
                        SystemClock.sleep(setTime);
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("bookid", mBookId);
                        jsonObject.addProperty("startpos", startpos);
                        jsonObject.addProperty("endpos", endpos);
                        jsonObject.addProperty("version", "");
                        jsonObject.addProperty("asc", asc);

                        Log.i("shujucuolian", "getListData: " + startpos + "kaishi" + endpos);

                        RestApi.getInstance().post("/tsread/txtbookchapterlist.php", jsonObject.toString(), new OnRequestResultForCommon() {
                            @Override
                            public void onSuccess(String result) {
                                super.onSuccess(result);
                                Gson gson = new Gson();
                                CatalogBean catalogBean = gson.fromJson(result, CatalogBean.class);

                                // An empty page past the first one means the end has been reached
                                // and goes to getDataErr; a first page goes to getDataSuc even
                                // when empty.
                                if (startpos > 0) {
                                    if (catalogBean.getData().getChapter_array().size() > 0) {
                                        getDataSuc(catalogBean.getData().getChapter_array(), catalogBean.getData().getAllchapternum());
                                    } else {
                                        getDataErr();
                                    }
                                } else {
                                    getDataSuc(catalogBean.getData().getChapter_array(), catalogBean.getData().getAllchapternum());
                                }
                            }

                            // A request failure is handled like an empty page, while a missing
                            // connection goes to noNet.
                            @Override
                            public void onFail() {
                                super.onFail();
                                getDataErr();
                            }

                            @Override
                            public void netUnlink() {
                                super.netUnlink();
                                noNet();
                            }
                        });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<String[]>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String[] newsList) {

                        recyclerView.onComplete(newsList.length > 0);
                    }
                });
    }

    /**
     * Merges a page by refresh mode: -1 replaces the list, 0 inserts at the front and any other
     * value appends. With 20 entries loaded, a mode-0 page of 20 gives 40 entries with the new
     * ones first. It then marks download states, updates the slider and hands the list to setting.
     */
    private void getDataSuc(List<CatalogBean.DataBean.ChapterArrayBean> arrayBeans, String allchapternum) {

        if (refresh == -1) {
            allChapter_array.clear();
            allChapter_array.addAll(0, arrayBeans);
        } else if (refresh == 0) {
            allChapter_array.addAll(0, arrayBeans);
        } else {
            allChapter_array.addAll(arrayBeans);
        }

        recyclerView.setVisibility(View.VISIBLE);
        // allchapternum must be a decimal integer string; any other value makes Integer.parseInt
        // throw NumberFormatException at the next step.
        tv_jishu.setText("连载至" + allchapternum);
        //集数分的块显示
        listNum = AppUtils.getListNum(Integer.parseInt(allchapternum), 20);

        for (int i = 0; i < listNum.size(); i++) {
            if (startpos + 1 >= listNum.get(i).getStart()) {
                listNum.get(i).getEnd();
            }
        }
        // The adapter gets the same list instance, so later changes to allChapter_array reach it
        // on the next notify.
        catalogFragmentAdapter.setData(allChapter_array);
        List<playStateBean> playStates;
        // Only the first stored play-state record for this book decides which chapter name the
        // adapter highlights.
        playStates = PlayStateDAO.INSTANCE.queryPlayState(mContext, mBookId);


        if (playStates.size() > 0) {
            catalogFragmentAdapter.changeColor(playStates.get(0).getSelectcharname());
        }
        recyclerView.onComplete(true);
        //当下载完成将状态修改为已下载
        List<DownloadInfo> downloaded = DownloadService.downloadManager.findAllDownloaded();
        boolean[] isDownloaded = new boolean[allChapter_array.size()];
        for (int i = 0; i < allChapter_array.size(); i++) {
            if (downloaded != null && downloaded.size() > 0) {

                for (int j = 0; j < downloaded.size(); j++) {
                    //获取对应的名称
                    try {
                        MyBusinessInfLocal myDownloadInfoById = DBController.getInstance(mContext).findMyDownloadInfoById(downloaded.get(j).getUri());
                        if (myDownloadInfoById != null) {
                            // If a lookup returns null or throws, name keeps the value from the
                            // previous record, and that value is what gets compared.
                            name = myDownloadInfoById.getName();
                        }

                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                    if (allChapter_array.get(i).getChaptername().equals(name)) {
                        catalogFragmentAdapter.changeState("5", i);
                        isDownloaded[i] = true;
                        break;
                    } else {
                        catalogFragmentAdapter.changeState("0", i);
                    }
                }
            }
        }


        //下载中的章节显示对应的下载状态
        List<DownloadInfo> downloading = DownloadService.downloadManager.findAllDownloading();
        for (int i = 0; i < allChapter_array.size(); i++) {
            if (downloading != null && downloading.size() > 0) {
                for (int j = 0; j < downloading.size(); j++) {
                    //获取对应的名称
                    try {
                        MyBusinessInfLocal myDownloadInfoById = DBController.getInstance(mContext).findMyDownloadInfoById(downloading.get(j).getUri());


                        if (myDownloadInfoById != null) {
                            name2 = myDownloadInfoById.getName();
                        }

                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                    if (allChapter_array.get(i).getChaptername().equals(name2)) {
                        int status = downloading.get(j).getStatus();
                        catalogFragmentAdapter.changeState("" + status, i);
                        break;
                    } else if (!isDownloaded[i]) {
                        catalogFragmentAdapter.changeState("0", i);
                    }
                }
            }
        }
        // 当前播放的书籍同步播放信息
        if (detailDta != null) {
            if (detailDta.getBookid() != null && detailDta.getBookid().equals(ChapterQueueManager.getInstance().getBookId())) {
                PlayManager.setCur_bookpic(detailDta.getBookpic());
                PlayManager.setCur_bookname(detailDta.getBookname());
                PlayManager.setCur_bookinfo(detailDta.getProfile());
                PlayManager.setmBookId(detailDta.getBookid());
            }
        }
        // The slider range covers only the loaded window, so its values index allChapter_array,
        // not the whole book.
        progress_chapter.setMax(allChapter_array.size());
        setting.gengxinCtaList(allChapter_array);

    }

    /**
     * A failed or empty front page just ends the refresh spinner. In any other mode, load-more is
     * closed through isLoadResh and the list shows its no-data footer.
     */
    private void getDataErr() {
        if (refresh == 0) {
            recyclerView.onComplete(true);
        } else {
            have_data = true;
            isLoadResh = false;
            recyclerView.onCompleteNodata(true);
        }
    }


    /**
     * Without a network, the first load and the isXj case hide the catalog list, and other cases
     * keep it visible. The visibility changes go through runOnUiThread, and the pull list's
     * loading state ends with false in every branch.
     */
    public void noNet() {
        if (refresh == -1) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    recyclerView.setVisibility(View.GONE);
                }
            });

        } else {
            if (isXj) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.setVisibility(View.GONE);
                    }
                });
            } else {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.setVisibility(View.VISIBLE);

                    }
                });
            }
        }


        if (refresh == 0) {//下拉刷新
            recyclerView.onComplete(false);
        } else {
            have_data = true;
            recyclerView.onComplete(false);
        }
    }

    // 根据日夜间模式设置背景
    public void setBg() {
        if (ReadConfig.getNightModel()) {
            ivDaySetting.setImageResource(R.mipmap.img_day_bai);
            lin_read_jdsz.setBackgroundColor(BaseApplication.getApp().getResources().getColor(R.color.hei));
            lin_ld.setBackgroundColor(BaseApplication.getApp().getResources().getColor(R.color.hei));
            lin_sz.setBackgroundColor(BaseApplication.getApp().getResources().getColor(R.color.hei));
            lin_dg.setBackgroundColor(BaseApplication.getApp().getResources().getColor(R.color.hei));
            tv_collect.setBackground(BaseApplication.getApp().getDrawable(R.drawable.white_90));
            lin_gotoxq.setBackground(BaseApplication.getApp().getDrawable(R.mipmap.ic_my_arroww));
            img_px.setBackground(BaseApplication.getApp().getDrawable(R.mipmap.img_daoxuw));
            lin_catalist.setBackground(BaseApplication.getApp().getDrawable(R.drawable.xuanji_type_view2));
            tv_collect.setTextColor(BaseApplication.getApp().getResources().getColor(R.color.hei));
            tv_name.setTextColor(BaseApplication.getApp().getResources().getColor(R.color.white));
            tv_jishu.setTextColor(BaseApplication.getApp().getResources().getColor(R.color.white));
            tv_load.setTextColor(BaseApplication.getApp().getResources().getColor(R.color.white));
            view_line.setBackgroundColor(BaseApplication.getApp().getResources().getColor(R.color.white_toming10));
            tv_last.setTextColor(BaseApplication.getApp().getResources().getColor(R.color.color_666));
            tv_next.setTextColor(BaseApplication.getApp().getResources().getColor(R.color.color_666));
            effect0.setTextColor(BaseApplication.getApp().getResources().getColor(R.color.color_666));
            effect1.setTextColor(BaseApplication.getApp().getResources().getColor(R.color.color_666));
            effect2.setTextColor(BaseApplication.getApp().getResources().getColor(R.color.color_666));

            effect1.setBackground(BaseApplication.getApp().getResources().getDrawable(R.drawable.selector_read_spacinghei));
            effect0.setBackground(BaseApplication.getApp().getResources().getDrawable(R.drawable.selector_read_spacinghei));
            effect2.setBackground(BaseApplication.getApp().getResources().getDrawable(R.drawable.selector_read_spacinghei));
            // Redraws the highlighted icon of the last tapped tab in the variant for the current
            // mode.
            if (isdianjiPostion == 0) {
                img_view_mulu.setImageResource(R.mipmap.icon_catalog_xzw);
            } else if (isdianjiPostion == 1) {
                iv_read_jd.setImageResource(R.mipmap.img_readjd_xsw);
            } else if (isdianjiPostion == 2) {
                iv_day_ld.setImageResource(R.mipmap.icon_light_xsw);
            } else if (isdianjiPostion == 3) {
                img_view_setting.setImageResource(R.mipmap.img_mine_szxzw);
            }
        } else {
            ivDaySetting.setImageResource(R.mipmap.img_day_moon);
            lin_read_jdsz.setBackgroundColor(BaseApplication.getApp().getResources().getColor(R.color.bg_colorF5F5F5));
            lin_ld.setBackgroundColor(BaseApplication.getApp().getResources().getColor(R.color.bg_colorF5F5F5));
            lin_sz.setBackgroundColor(BaseApplication.getApp().getResources().getColor(R.color.bg_colorF5F5F5));
            lin_dg.setBackgroundColor(BaseApplication.getApp().getResources().getColor(R.color.bg_colorF5F5F5));
            tv_collect.setBackground(BaseApplication.getApp().getDrawable(R.drawable.black_90));
            lin_gotoxq.setBackground(BaseApplication.getApp().getDrawable(R.mipmap.ic_my_arrow));
            img_px.setBackground(BaseApplication.getApp().getDrawable(R.mipmap.img_readzx));
            lin_catalist.setBackground(BaseApplication.getApp().getDrawable(R.drawable.xuanji_type_view));
            tv_collect.setTextColor(BaseApplication.getApp().getResources().getColor(R.color.white));
            tv_name.setTextColor(BaseApplication.getApp().getResources().getColor(R.color.color_333));
            tv_jishu.setTextColor(BaseApplication.getApp().getResources().getColor(R.color.color_333));
            tv_load.setTextColor(BaseApplication.getApp().getResources().getColor(R.color.color_333));
            view_line.setBackgroundColor(BaseApplication.getApp().getResources().getColor(R.color.gray_background));
            tv_last.setTextColor(BaseApplication.getApp().getResources().getColor(R.color.color_333));
            tv_next.setTextColor(BaseApplication.getApp().getResources().getColor(R.color.color_333));
            effect0.setTextColor(BaseApplication.getApp().getResources().getColor(R.color.color_333));
            effect1.setTextColor(BaseApplication.getApp().getResources().getColor(R.color.color_333));
            effect2.setTextColor(BaseApplication.getApp().getResources().getColor(R.color.color_333));
            effect0.setBackground(BaseApplication.getApp().getResources().getDrawable(R.drawable.selector_read_spacing));
            effect1.setBackground(BaseApplication.getApp().getResources().getDrawable(R.drawable.selector_read_spacing));
            effect2.setBackground(BaseApplication.getApp().getResources().getDrawable(R.drawable.selector_read_spacing));
            if (isdianjiPostion == 0) {
                img_view_mulu.setImageResource(R.mipmap.icon_catalog_xz);
            } else if (isdianjiPostion == 1) {
                iv_read_jd.setImageResource(R.mipmap.img_readjd_xs);
            } else if (isdianjiPostion == 2) {
                iv_day_ld.setImageResource(R.mipmap.icon_light_xs);
            } else if (isdianjiPostion == 3) {
                img_view_setting.setImageResource(R.mipmap.img_mine_szxz);
            }
        }
        // Every call, including those from setReadModel after a theme or mode change, ends with
        // the progress panel and lin_dg shown and the brightness, settings and catalog panels
        // hidden.
        lin_read_jdsz.setVisibility(View.VISIBLE);
        lin_dg.setVisibility(View.VISIBLE);
        lin_ld.setVisibility(View.GONE);
        lin_sz.setVisibility(View.GONE);
        lin_catalist.setVisibility(View.GONE);
    }
}
