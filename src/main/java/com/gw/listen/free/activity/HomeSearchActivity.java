/*
 * Runs a book search screen with three views. The home view shows stored search history as tags
 * plus a popular list. Typing in the box fetches suggestions. A search shows a paged result list
 * with pull-to-refresh and load-more. A search starts from the keyboard action, the lin_serach
 * row, a history tag or a suggestion; each of these resets the paging fields and AllBookarray, may
 * record the query through HistoryExpertSeekDAO, and calls loadData, which asks the presenter from
 * an io thread. The View callbacks getSearchSuc, getDataErr and noNet merge pages into
 * AllBookarray according to refresh and switch which panels are visible. Back, img_back and
 * tv_seach step from results or the wujieguo view back to the home view before finishing.
 */
package com.gw.listen.free.activity;

import android.content.Context;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.adapter.ClassificationFragmentAdapter;
import com.gw.listen.free.adapter.ClassificationTjAdapter;
import com.gw.listen.free.adapter.MoHuSearchAdapter;
import com.gw.listen.free.adapter.SearchAdapter;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.bean.HomeSearchBean;
import com.gw.listen.free.bean.PopularBean;
import com.gw.listen.free.bean.SearchMhBean;
import com.gw.listen.free.db.HistoryExpertSeekDAO;
import com.gw.listen.free.presenter.home.HomeSearchConstact;
import com.gw.listen.free.presenter.home.HomeSearchPresenter;
import com.gw.listen.free.utils.StringUtils;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;
import com.gw.listen.free.utils.netapi.NetUtils;
import com.gw.listen.free.utils.pull.PullListener;
import com.gw.listen.free.utils.pull.PullRecyclerView;
import com.gw.listen.free.utils.pull.SimpleRefreshHeadView;
import com.gw.listen.free.utils.pull.SimpleRefreshMoreView;
import com.gw.listen.free.utils.toast.ToastUtils;
import com.gw.listen.free.view.GridViewToScrollView;
import com.gw.listen.free.utils.TagCloudView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as the presenter's view, the click and editor-action handler, and the PullListener of
 * recyclerView_zh. Every user action and every presenter reply lands in this one object and
 * changes the shared paging and visibility fields.
 */
public class HomeSearchActivity extends BaseActivity<HomeSearchPresenter> implements HomeSearchConstact.View, View.OnClickListener, TextView.OnEditorActionListener, PullListener {

    /**
     * Query box. Its text is read again when each request body runs, so the query sent is whatever
     * the box holds at that moment, not when the search was started.
     */
    private EditText tv_search;
    private LinearLayout lishi;
    private LinearLayout remen;
    private LinearLayout wujieguo;
    private ClassificationFragmentAdapter adapter;
    private ClassificationTjAdapter adapter_tj;
    private SearchAdapter searchAdapter;
    private GridViewToScrollView listView;
    private LinearLayout lin_serach;
    private RelativeLayout re_histroy;
    private TagCloudView tagCloudView;
    private ImageView img_qingchu;
    /**
     * Stored history in the reverse of the DAO's order. Tags are drawn from it in index order and
     * tag clicks index into it, so it is reloaded and reversed before each showTagListExpand call
     * on it.
     */
    private List<String> hisData;
    private RecyclerView recyclerView_mhss;
    private MoHuSearchAdapter moHuSearchAdapter;
    private RelativeLayout rl_title;
    private RelativeLayout no_net_layout;
    private ScrollView scroollView;
    private PullRecyclerView recyclerView_zh;
    private RecyclerView recyclerView_tj;
    /**
     * Hint text from the optional searchContent extra; it only becomes the hint and is never sent
     * as a query.
     */
    private String strSearch;

    /**
     * Every result row shown by adapter. getSearchSuc replaces, prepends or appends each page
     * here, and onLoadMore uses its size to compute the next start offset.
     */
    private List<HomeSearchBean.DataBean.BookarrayBean> AllBookarray = new ArrayList<>();
    //下拉刷新的起始位置
    private int startpos = 0;
    //是否刷新
    private int refresh = -1;
    //看是否有数据
    private boolean have_data = true;
    //加载在进来请求数据用，上拉加载也用
    private int endpos = 20;

    /**
     * Gates onLoadMore: while false, a pull only shows the no-data footer.
     */
    private boolean isLoadResh = true;

    /**
     * Popular list from PopularDataSuc. listView's item positions index into it, and it stays null
     * until that reply arrives.
     */
    private List<PopularBean.DataBean.HotsearchitemarrayBean> hotsearchitemarray;
    private RelativeLayout rel_jiucuo;
    private TextView tv_seach_neirong;
    //标识位
    private int mFlag = 1;
    private View view_line_lin;

    @Override
    public int setLayoutResource() {
        return R.layout.old_activity_home_search;
    }

    /**
     * Binds every view and wires its listeners. recyclerView_mhss is bound near the end, after the
     * TextWatcher that uses it is added, so the watcher depends on this method finishing before
     * any text changes.
     */
    @Override
    protected void onInitView() {
        rel_jiucuo = bindView(R.id.rel_jiucuo);
        tagCloudView = bindView(R.id.cll_tag_list);
        rl_title = bindView(R.id.rl_title);

        img_qingchu = bindView(R.id.img_qingchu);
        img_qingchu.setOnClickListener(this);

        no_net_layout = bindView(R.id.no_net_layout);
        lishi = bindView(R.id.lishi);
        tv_seach_neirong = bindView(R.id.tv_seach_neirong);
        remen = bindView(R.id.remen);
        wujieguo = bindView(R.id.wujieguo);
        lin_serach = bindView(R.id.lin_serach);
        lin_serach.setOnClickListener(this);

        TextView btn = no_net_layout.findViewById(R.id.tv_btn);
        btn.setOnClickListener(this);

        scroollView = bindView(R.id.scroollView);
        listView = bindView(R.id.listView_rm);
        view_line_lin = bindView(R.id.view_line_lin);
        recyclerView_zh = bindView(R.id.recyclerView_zh);
        recyclerView_tj = bindView(R.id.recyclerView_tj);
        re_histroy = bindView(R.id.re_histroy);
        tv_search = bindView(R.id.tv_search);
        // Focus is requested here so that the delayed showSoftInput below has a focused view to
        // open the keyboard for.
        tv_search.setFocusable(true);
        tv_search.setFocusableInTouchMode(true);
        tv_search.requestFocus();

        // Runs once, on the Timer's own thread, 500 ms after this point.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) tv_search.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(tv_search, 0);
            }
        }, 500);
        tv_search.setOnEditorActionListener(this);

        tv_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, whether typed or set by code, hides the home scroll view and
                // the result list and copies the text into tv_seach_neirong.
                if (!StringUtils.isEmpty(s.toString())) {
                    scroollView.setVisibility(View.GONE);
                    recyclerView_zh.setVisibility(View.GONE);
                    img_qingchu.setVisibility(View.VISIBLE);
                    view_line_lin.setVisibility(View.VISIBLE);
                    tv_seach_neirong.setText(s.toString());
                    // mFlag is 2 while the text is set by code from a history tag or a suggestion.
                    // That keeps setText from firing another suggestion request. It is set back to
                    // 1 right after that setText.
                    if (mFlag == 1) {
                        lin_serach.setVisibility(View.VISIBLE);
                        mPresenter.getMHSS(s.toString());
                    }

                } else {
                    img_qingchu.setVisibility(View.GONE);
                    lin_serach.setVisibility(View.GONE);
                    view_line_lin.setVisibility(View.GONE);
                    lin_serach.setVisibility(View.GONE);
                    recyclerView_mhss.setVisibility(View.GONE);
                    scroollView.setVisibility(View.VISIBLE);
                    recyclerView_zh.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        bindView(R.id.img_back).setOnClickListener(this);
        bindView(R.id.tv_del).setOnClickListener(this);
        searchAdapter = new SearchAdapter(this);
        listView.setAdapter(searchAdapter);
        adapter = new ClassificationFragmentAdapter(this);
        // Both pull directions are enabled; pulling down calls onRefresh and pulling up calls
        // onLoadMore on this activity.
        recyclerView_zh
                .setHeadRefreshView(new SimpleRefreshHeadView(this))
                .setMoreRefreshView(new SimpleRefreshMoreView(this))
                .setUseLoadMore(true)
                .setUseRefresh(true)
                .setPullLayoutManager(new LinearLayoutManager(this))
                .setPullListener(this)
                .setPullItemAnimator(null)
                .build(adapter);
        recyclerView_tj.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        adapter_tj = new ClassificationTjAdapter(this);
        recyclerView_tj.setAdapter(adapter_tj);
        // rmtj_list is set in getSearchSuc by the same reply that fills adapter_tj, so a clicked
        // position refers to the list being shown.
        adapter_tj.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ReadDetailsActivity.jumpTo(HomeSearchActivity.this, rmtj_list.get(position).getBookid(), "0");
            }
        });
        // Positions index hotsearchitemarray, the list given to searchAdapter in PopularDataSuc.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ReadDetailsActivity.jumpTo(HomeSearchActivity.this, hotsearchitemarray.get(position).getBookId(), "0");
            }
        });

        // Positions index AllBookarray, the list handed to adapter.setPages in getSearchSuc.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ReadDetailsActivity.jumpTo(HomeSearchActivity.this, AllBookarray.get(position).getBookid(), "0");
            }
        });
        // Suggestion list; its click listener is replaced in getMHSSUC with each new reply.
        moHuSearchAdapter = new MoHuSearchAdapter(this);
        recyclerView_mhss = bindView(R.id.recyclerView_Mhss);
        recyclerView_mhss.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        recyclerView_mhss.setAdapter(moHuSearchAdapter);

    }

    @Override
    protected HomeSearchPresenter onInitLogicImpl() {
        return new HomeSearchPresenter();
    }


    /**
     * Requests the popular list, loads and reverses the stored history, sets the hint from the
     * intent, and draws the tags.
     */
    @Override
    protected void onLoadData2Remote() {
        mPresenter.getPopularData();
        hisData = HistoryExpertSeekDAO.INSTANCE.queryHistoryData(this);
        Collections.reverse(hisData);

        strSearch = getIntent().getStringExtra("searchContent");
        if (TextUtils.isEmpty(strSearch)) {
            tv_search.setHint("搜索");
        } else {
            tv_search.setHint(strSearch);
        }

        if (hisData.size() == 0) {
            lishi.setVisibility(View.GONE);
        } else {
            lishi.setVisibility(View.VISIBLE);
        }
        // Draws the tags and registers the tag listener whether or not any history exists.
        setAdapter();
    }

    /**
     * Redraws tcv_tag_list from tagList in order, using multiple lines. Only the last tag has
     * every '、' removed, while earlier tags keep theirs; for ["a", "b、"] the tags read "a" and
     * "b". An empty list leaves the view empty.
     */
    public void showTagListExpand(List<String> tagList, TagCloudView tcv_tag_list) {

        tcv_tag_list.removeAllViews();
        tcv_tag_list.singleLine(false);
        for (int j = 0; j < tagList.size(); j++) {
            if (j == tagList.size() - 1) {
                if (tagList.get(j).toString().contains("、")) {
                    tcv_tag_list.setTag(tagList.get(j).toString().replace("、", ""), j);
                } else {
                    tcv_tag_list.setTag(tagList.get(j), j);
                }
            } else {
                tcv_tag_list.setTag(tagList.get(j), j);
            }
        }
        tcv_tag_list.postInvalidate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Steps back one level. From the wujieguo view, or from a visible result list, it
            // restores the home view with freshly loaded history; from any other state it
            // finishes. tv_seach and the Back key follow the same steps.
            case R.id.img_back://退出
                if (wujieguo.getVisibility() == View.VISIBLE) {
                    no_net_layout.setVisibility(View.GONE);
                    scroollView.setVisibility(View.VISIBLE);
                    remen.setVisibility(View.VISIBLE);
                    hisData = HistoryExpertSeekDAO.INSTANCE.queryHistoryData(this);
                    Collections.reverse(hisData);
                    if (hisData.size() == 0) {
                        lishi.setVisibility(View.GONE);
                    } else {
                        showTagListExpand(hisData, tagCloudView);
                        lishi.setVisibility(View.VISIBLE);
                    }
                    wujieguo.setVisibility(View.GONE);

                } else if (recyclerView_zh.getVisibility() == View.VISIBLE) {
                    no_net_layout.setVisibility(View.GONE);
                    scroollView.setVisibility(View.VISIBLE);
                    remen.setVisibility(View.VISIBLE);
                    hisData = HistoryExpertSeekDAO.INSTANCE.queryHistoryData(this);
                    Collections.reverse(hisData);
                    if (hisData.size() == 0) {
                        lishi.setVisibility(View.GONE);
                    } else {
                        showTagListExpand(hisData, tagCloudView);
                        lishi.setVisibility(View.VISIBLE);
                    }
                    wujieguo.setVisibility(View.GONE);
                    recyclerView_zh.setVisibility(View.GONE);
                } else {
                    finish();
                }
                break;
            // setText("") first runs the TextWatcher's empty branch, which hides the suggestions;
            // the lines below then restore remen and the history tags.
            case R.id.img_qingchu:
                tv_search.setText("");
                scroollView.setVisibility(View.VISIBLE);
                remen.setVisibility(View.VISIBLE);
                recyclerView_zh.setVisibility(View.GONE);
                wujieguo.setVisibility(View.GONE);
                hisData = HistoryExpertSeekDAO.INSTANCE.queryHistoryData(this);
                Collections.reverse(hisData);
                if (hisData.size() == 0) {
                    lishi.setVisibility(View.GONE);
                } else {
                    showTagListExpand(hisData, tagCloudView);
                    lishi.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_btn://点击重新获取数据
                mPresenter.getPopularData();//没网络状态有网络后重新请求数据
                break;
            case R.id.lin_serach://点击搜索
                goSeach();
                break;
            // Same three-state back step as img_back.
            case R.id.tv_seach:

                if (wujieguo.getVisibility() == View.VISIBLE) {
                    no_net_layout.setVisibility(View.GONE);
                    scroollView.setVisibility(View.VISIBLE);
                    remen.setVisibility(View.VISIBLE);
                    hisData = HistoryExpertSeekDAO.INSTANCE.queryHistoryData(this);
                    Collections.reverse(hisData);
                    if (hisData.size() == 0) {
                        lishi.setVisibility(View.GONE);
                    } else {
                        showTagListExpand(hisData, tagCloudView);
                        lishi.setVisibility(View.VISIBLE);
                    }
                    wujieguo.setVisibility(View.GONE);

                } else if (recyclerView_zh.getVisibility() == View.VISIBLE) {
                    no_net_layout.setVisibility(View.GONE);
                    scroollView.setVisibility(View.VISIBLE);
                    remen.setVisibility(View.VISIBLE);
                    hisData = HistoryExpertSeekDAO.INSTANCE.queryHistoryData(this);
                    Collections.reverse(hisData);
                    if (hisData.size() == 0) {
                        lishi.setVisibility(View.GONE);
                    } else {
                        showTagListExpand(hisData, tagCloudView);
                        lishi.setVisibility(View.VISIBLE);
                    }
                    wujieguo.setVisibility(View.GONE);
                    recyclerView_zh.setVisibility(View.GONE);
                } else {
                    finish();
                }
                break;
            // Clears stored history and the in-memory list. setAdapter then redraws an empty tag
            // cloud and registers the tag listener again.
            case R.id.tv_del:
                HistoryExpertSeekDAO.INSTANCE.deleteHistory(HomeSearchActivity.this);
                hisData.clear();
                setAdapter();
                lishi.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Handles the Back key's down event here, without calling super, in the same three states as
     * img_back. It returns false when it only switched panels and true after finish; every other
     * key goes to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {

            if (wujieguo.getVisibility() == View.VISIBLE) {
                no_net_layout.setVisibility(View.GONE);
                scroollView.setVisibility(View.VISIBLE);
                remen.setVisibility(View.VISIBLE);
                hisData = HistoryExpertSeekDAO.INSTANCE.queryHistoryData(this);
                Collections.reverse(hisData);
                if (hisData.size() == 0) {
                    lishi.setVisibility(View.GONE);
                } else {
                    showTagListExpand(hisData, tagCloudView);
                    lishi.setVisibility(View.VISIBLE);
                }
                wujieguo.setVisibility(View.GONE);
                return false;

            } else if (recyclerView_zh.getVisibility() == View.VISIBLE) {
                no_net_layout.setVisibility(View.GONE);
                scroollView.setVisibility(View.VISIBLE);
                remen.setVisibility(View.VISIBLE);
                hisData = HistoryExpertSeekDAO.INSTANCE.queryHistoryData(this);
                Collections.reverse(hisData);
                if (hisData.size() == 0) {
                    lishi.setVisibility(View.GONE);
                } else {
                    showTagListExpand(hisData, tagCloudView);
                    lishi.setVisibility(View.VISIBLE);
                }
                wujieguo.setVisibility(View.GONE);
                recyclerView_zh.setVisibility(View.GONE);
                return false;
            } else {
                finish();
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only the keyboard's search action starts a search, but returning true marks every action as
     * consumed.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH://点击键盘搜索事件
                goSeach();
                break;

        }
        return true;
    }

    /**
     * Hides the keyboard after super.finish() using the decor view's window token, so every exit
     * path that calls finish also closes the keyboard.
     */
    @Override
    public void finish() {
        super.finish();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Draws hisData as tags and sets the click listener. The listener reads hisData at click time,
     * so reassigning hisData later changes which text a given position selects.
     */
    private void setAdapter() {
        showTagListExpand(hisData, tagCloudView);
        tagCloudView.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                mFlag = 2;
                lishi.setVisibility(View.GONE);
                lin_serach.setVisibility(View.GONE);
                remen.setVisibility(View.GONE);
                scroollView.setVisibility(View.GONE);
                recyclerView_zh.setVisibility(View.GONE);
                tv_search.setText(hisData.get(position));
                tv_search.setSelection(hisData.get(position).length());
                mFlag = 1;
                // Resets paging the same way goSeach does, but loads with no delay and without
                // showLoading.
                startpos = 0;
                endpos = 20;
                have_data = true;
                isLoadResh = true;
                AllBookarray.clear();
                loadData(0);
                // History upkeep matches goSeach: remove every stored copy of the clicked text,
                // trim to the limit, then insert the text again.
                List<String> data = HistoryExpertSeekDAO.INSTANCE.queryHistoryData(HomeSearchActivity.this);
                //判断数据有没有存在
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).equals(hisData.get(position))) {
                        HistoryExpertSeekDAO.INSTANCE.removePosition(HomeSearchActivity.this, data.get(i));
                        data.remove(i--);
                    }
                }
                // data is in the DAO's order, the reverse of hisData, so data.get(0) is the entry
                // at the far end from the first tag. Example: five stored entries that don't
                // include the text give size 5, so one is removed before the insert and five
                // remain. If the text was among the five, removing its copy leaves four and
                // nothing more is removed.
                if (data.size() >= 5) {
                    HistoryExpertSeekDAO.INSTANCE.removePosition(HomeSearchActivity.this, data.get(0));
                }

                HistoryExpertSeekDAO.INSTANCE.insertHistory(HomeSearchActivity.this, hisData.get(position));
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

            }
        });
    }

    /**
     * Starts a search from the box's text. Without a network it only shows a toast. With text it
     * records history, resets paging and AllBookarray, and loads after 1000 ms. With empty text it
     * shows a toast and returns to the home view. Past the network check, it always hides the
     * suggestion row, the divider and the keyboard.
     */
    private void goSeach() {
        if (!NetUtils.isNetworkconnected(this)) {
            ToastUtils.popUpToast(R.string.app_connection_failed);
            return;
        }
        recyclerView_mhss.setVisibility(View.GONE);
        scroollView.setVisibility(View.VISIBLE);
        String s = tv_search.getText().toString();
        if (!TextUtils.isEmpty(s)) {
            List<String> data = HistoryExpertSeekDAO.INSTANCE.queryHistoryData(this);
            //判断数据有没有存在
            for (int i = 0; i < data.size(); i++) {
                // data.remove(i--) steps i back so the element that shifts into slot i is checked
                // too, which removes every copy, not only the first.
                if (data.get(i).equals(s)) {
                    HistoryExpertSeekDAO.INSTANCE.removePosition(this, data.get(i));
                    data.remove(i--);
                }
            }
            // The count is taken after the copies of s are gone, so after the insert below at most
            // five entries remain when five or fewer were stored.
            if (data.size() >= 5) {
                HistoryExpertSeekDAO.INSTANCE.removePosition(this, data.get(0));
            }

            HistoryExpertSeekDAO.INSTANCE.insertHistory(this, s);

            startpos = 0;//每次搜索调试一次，更换文字的时候要调用
            endpos = 20;
            have_data = true;
            isLoadResh = true;
            AllBookarray.clear();//清空
            showLoading();
            // The loading indicator shown here is hidden again in getSearchSuc, getDataErr and
            // noNet.
            loadData(1000);
        } else {
            ToastUtils.popUpToast("请输入搜索内容");

        }
        // Repeats the emptiness test to choose which panels stay visible while the request runs.
        if (!TextUtils.isEmpty(s.toString())) {
            scroollView.setVisibility(View.VISIBLE);
            wujieguo.setVisibility(View.GONE);
            lishi.setVisibility(View.GONE);
            remen.setVisibility(View.GONE);
            recyclerView_zh.setVisibility(View.GONE);
        } else {
            scroollView.setVisibility(View.VISIBLE);
            remen.setVisibility(View.VISIBLE);
            recyclerView_zh.setVisibility(View.GONE);
            wujieguo.setVisibility(View.GONE);
            hisData = HistoryExpertSeekDAO.INSTANCE.queryHistoryData(this);
            Collections.reverse(hisData);
            if (hisData.size() == 0) {
                lishi.setVisibility(View.GONE);
            } else {
                showTagListExpand(hisData, tagCloudView);
                lishi.setVisibility(View.VISIBLE);
            }
        }
        lin_serach.setVisibility(View.GONE);

        view_line_lin.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

    }

    /**
     * Recommendations from the latest reply; adapter_tj shows them when a search finds no rows.
     */
    private List<HomeSearchBean.RecommendDataBean.BookarrayBean> rmtj_list;
    /**
     * Start offset of the window that onRefresh last requested. It starts at 0, is written only in
     * onRefresh, and onLoadMore adds the current row count to it.
     */
    private int lastStartPosition;

    /**
     * Merges a page according to refresh. The initial value -1 replaces AllBookarray, 0 (set by
     * onRefresh) prepends the page, and any other value (onLoadMore sets 1) appends it. goSeach
     * and a tag click clear AllBookarray first, so the first page of a new search ends up alone
     * whichever branch runs.
     */
    @Override
    public void getSearchSuc(HomeSearchBean bean) {
        // Sets mFlag back to 1 so that later edits ask for suggestions again.
        mFlag = 1;
        no_net_layout.setVisibility(View.GONE);
        scroollView.setVisibility(View.VISIBLE);
        hideLoading();
        if (refresh == -1) {
            AllBookarray.clear();
            AllBookarray.addAll(0, bean.getData().getBookarray());

        } else if (refresh == 0) {
            AllBookarray.addAll(0, bean.getData().getBookarray());
        } else {
            AllBookarray.addAll(bean.getData().getBookarray());
        }
        rmtj_list = bean.getRecommend_data().getBookarray();

        // AllBookarray is never reassigned, so only the size test matters: rows show the result
        // list, and no rows show the recommendations and wujieguo.
        if (AllBookarray != null && AllBookarray.size() > 0) {
            recyclerView_zh.setVisibility(View.VISIBLE);
            scroollView.setVisibility(View.GONE);
            lishi.setVisibility(View.GONE);
            remen.setVisibility(View.GONE);
            wujieguo.setVisibility(View.GONE);

            adapter.setPages(AllBookarray);
            adapter.setTextColer(tv_search.getText().toString());
            recyclerView_zh.scrollToPosition(0);
        } else {

            adapter_tj.setPages(rmtj_list);
            scroollView.setVisibility(View.VISIBLE);
            recyclerView_zh.setVisibility(View.GONE);
            lishi.setVisibility(View.GONE);
            remen.setVisibility(View.GONE);
            wujieguo.setVisibility(View.VISIBLE);
        }
        // If the box was emptied while the request ran, the page stays in AllBookarray but the
        // home view is shown instead of it.
        if (TextUtils.isEmpty(tv_search.getText().toString())) {
            scroollView.setVisibility(View.VISIBLE);
            remen.setVisibility(View.VISIBLE);
            recyclerView_zh.setVisibility(View.GONE);
            wujieguo.setVisibility(View.GONE);
            lishi.setVisibility(View.GONE);
            hisData = HistoryExpertSeekDAO.INSTANCE.queryHistoryData(HomeSearchActivity.this);
            Collections.reverse(hisData);
            if (hisData.size() == 0) {
                lishi.setVisibility(View.GONE);
            } else {
                showTagListExpand(hisData, tagCloudView);
                lishi.setVisibility(View.VISIBLE);
            }
        }
        // Ends the pull animation with true after every successful reply.
        recyclerView_zh.onComplete(true);
    }

    @Override
    public void getJiuCUOSuc() {

    }

    /**
     * Shows the suggestion rows in place of the home view. The click listener is replaced on each
     * reply and captures this reply's data, so positions index the same list just passed to
     * setPages. A click fills the box without another suggestion request, then runs goSeach.
     */
    @Override
    public void getMHSSUC(final List<SearchMhBean.DataBean> data) {
        recyclerView_mhss.setVisibility(View.VISIBLE);
        scroollView.setVisibility(View.GONE);
        moHuSearchAdapter.setPages(data);
        moHuSearchAdapter.setTextColer(tv_search.getText().toString());
        moHuSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mFlag = 2;
                tv_search.setText(data.get(position).getBookname());
                mFlag = 1;
                goSeach();
            }
        });
    }

    /**
     * refresh == 0 means a pull-down failed, so only the header completes. A failed first page or
     * load-more shows the no-data footer instead.
     */
    @Override
    public void getDataErr() {
        hideLoading();
        if (refresh == 0) {
            recyclerView_zh.onComplete(true);
        } else {
            have_data = true;
            recyclerView_zh.onCompleteNodata(true);
            // A new search sets isLoadResh back to true. After a failed load-more,
            // further pulls only show the no-data footer until then.
            isLoadResh = false;
        }
    }

    /**
     * Stores the list for listView's click handler before passing it to searchAdapter, and shows
     * the popular section.
     */
    @Override
    public void PopularDataSuc(List<PopularBean.DataBean.HotsearchitemarrayBean> hotsearchitemarray) {
        no_net_layout.setVisibility(View.GONE);
        scroollView.setVisibility(View.VISIBLE);
        remen.setVisibility(View.VISIBLE);
        wujieguo.setVisibility(View.GONE);
        this.hotsearchitemarray = hotsearchitemarray;
        searchAdapter.setData(hotsearchitemarray);
    }

    /**
     * Moves the window back from the last refreshed start and reloads it for prepending. Example:
     * lastStartPosition 45 gives startpos - 20 with 20 rows; 12 gives 12 rows from 0; 0 asks for 0
     * rows from 0. A negative value matches no branch and sends the current window again.
     * lastStartPosition is stored after loadData has already captured start and end.
     */
    @Override
    public void onRefresh() {
        if (lastStartPosition > 20) {
            startpos = startpos - 20;
            endpos = 20;
        } else if (lastStartPosition <= 20 && lastStartPosition > 0) {
            endpos = 20 - (20 - lastStartPosition);
            startpos = 0;
        } else if (lastStartPosition == 0) {
            startpos = 0;
            endpos = 0;
        }
        refresh = 0;
        loadData(1000);
        lastStartPosition = startpos;
    }

    /**
     * refresh = 1 is assigned after loadData returns, yet before the reply, because the request
     * body waits 1000 ms on an io thread. Example: lastStartPosition 0 and 20 loaded rows give
     * startpos 20 and endpos 20.
     */
    @Override
    public void onLoadMore() {
        if (isLoadResh) {//判断需不需要加载下一页的
            if (!have_data) {//这一页不知道有没有数据，默认是有数据的
                startpos = startpos;
                endpos = endpos;
                loadData(1000);
                recyclerView_zh.onComplete(false);
            } else {
                startpos = lastStartPosition + AllBookarray.size();
                endpos = 20;
                loadData(1000);
            }
        } else {
            recyclerView_zh.onCompleteNodata(true);
        }
        refresh = 1;
    }

    /**
     * Copies startpos and endpos into strings when called, so later changes to those fields do not
     * alter this request. The body runs on an io thread after sleeping for sleep ms, and only then
     * reads the query text and calls the presenter.
     */
    private void loadData(final long sleep) {
        final String start = String.valueOf(startpos);
        final String end = String.valueOf(endpos);
        Observable.create(new Observable.OnSubscribe<String[]>() {
            @Override
            public void call(Subscriber<? super String[]> subscriber) {
                SystemClock.sleep(sleep);
                mPresenter.getSearchData(tv_search.getText().toString(), start, end);


            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<String[]>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String[] strings) {
                        recyclerView_zh.onComplete(strings.length > 0);
                    }
                });
    }


    /**
     * Switches to the no-network panel on the UI thread through runOnUiThread and ends the pull
     * with false in both branches; only the non-refresh branch also sets have_data.
     */
    @Override
    public void noNet() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                no_net_layout.setVisibility(View.VISIBLE);
                scroollView.setVisibility(View.GONE);
                hideLoading();
                if (refresh == 0) {
                    recyclerView_zh.onComplete(false);
                } else {
                    have_data = true;
                    recyclerView_zh.onComplete(false);
                }
            }
        });
    }
}
