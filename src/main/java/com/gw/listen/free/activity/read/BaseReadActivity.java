/*
 * Text reader screen that loads a book chapter by chapter and shows it either in a paged ReadView
 * or in a pull-to-load list. Setup registers battery and time receivers, applies the stored
 * brightness and night overlay, and builds the list. Data then flows from onLoadData2Remote
 * through presenter callbacks: getDataSuc2 takes the recent-reading list and resolves the book,
 * initChapterMune picks the starting chapter and calls getChapter, and openBook shows a chapter
 * once it is in ChapterService. Pulling down or up moves the chapter index kept in PrefUtilsData
 * by one and loads the neighbouring chapter. The chapter ids and list flags are shared between
 * these steps.
 */
package com.gw.listen.free.activity.read;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gw.listen.free.R;
import com.gw.listen.free.adapter.ReadZhuItemAdapter;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.bean.CatalogBean;
import com.gw.listen.free.bean.LatelyBean;
import com.gw.listen.free.bean.ReadDetailBean;
import com.gw.listen.free.bean.playStateBean;
import com.gw.listen.free.db.PlayStateDAO;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.RandomUntil;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;
import com.gw.listen.free.utils.pop.PopupWindowReadBottom;
import com.gw.listen.free.utils.pop.PopupWindowReadTop;
import com.gw.listen.free.utils.pull.PullListener;
import com.gw.listen.free.utils.pull.PullRecyclerView;
import com.gw.listen.free.utils.pull.SimpleRefreshHeadView;
import com.gw.listen.free.utils.pull.SimpleRefreshMoreView;
import com.gw.listen.free.utils.read.BookmarkDao;
import com.gw.listen.free.utils.read.Chapter;
import com.gw.listen.free.utils.read.ChapterService;
import com.gw.listen.free.utils.read.IReadActivityView;
import com.gw.listen.free.utils.read.Line;
import com.gw.listen.free.utils.read.LoadView;
import com.gw.listen.free.utils.read.ReadConfig;
import com.gw.listen.free.utils.read.ReadManager;
import com.gw.listen.free.utils.read.ReadPresenter;
import com.gw.listen.free.utils.read.ReadView;
import com.gw.listen.free.utils.readenum.EnumReadEffect;
import com.gw.listen.free.utils.readenum.EnumReadTheme;
import com.gw.listen.free.utils.toast.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Extends BaseActivity with ReadPresenter and implements the presenter's view callbacks plus
 * PullListener for the list's pull gestures.
 */
public class BaseReadActivity extends BaseActivity<ReadPresenter> implements IReadActivityView.View, PullListener {
    protected PopupWindowReadBottom popReadFoot;
    protected PopupWindowReadTop popReadTop;
    protected ReadManager readManager;
    protected ReadView readView;
    protected String bookId;
    protected String bookName;
    protected List<CatalogBean.DataBean.ChapterArrayBean> mChapter_array;
    protected String preChapterId;
    protected String nextChapterId;
    protected String curChapterId;
    protected String curChapterName;
    protected int REQUEST_LOGIN_CODE = 100;
    protected int REQUEST_RECHARGE_CODE = 200;
    protected LoadView loadView;
    protected String from;
    protected PullRecyclerView sReadView;
    protected ReadZhuItemAdapter readViewAdapter;
    protected TextView modeView;
    protected ReadDetailBean.DataBean.BookdetailsBean bookDetails;
    protected List<Line> paragraphList = new ArrayList<>();
    private int refrash = -1;  //加载状态 0下拉 1上拉
    /**
     * Passed to readManager.openBook as the direction tag; getChapter sets it from its op
     * argument.
     */
    private String mStare = "kaishi";
    public Chapter chapter;
    protected List<CatalogBean.DataBean.ChapterArrayBean> mChap;
    /**
     * Set from getChapter's fx; openBook replaces the chapter list when it is non-empty and adds
     * to it when it is empty.
     */
    private String nali = "";
    /**
     * Chapter position restored from PlayStateDAO, used as the offset of the list request.
     */
    private int startpos2 = 0;
    protected LatelyBean lately;
    private int mPosition;//最近阅读列表中的下标
    /**
     * Chapters shown in the scroll list, in reading order, with duplicates removed after each add.
     */
    List<Chapter> chapterList = new ArrayList<>();
    private int mPosition2 = 0; //阅读章节的下标
    protected String mPosition3 = "0";//阅读位置

    @Override
    protected ReadPresenter onInitLogicImpl() {
        return new ReadPresenter();
    }

    @Override
    protected void onInitView() {
        registerSystemReceiver();
        initBrightness();
        initPopupWindows();
        intReadMode();
        loadView = findViewById(R.id.load_view);
        loadView.showLoading();
        sReadView = findViewById(R.id.scroll_read_view);
        readViewAdapter = new ReadZhuItemAdapter(this);

        sReadView.setHeadRefreshView(new SimpleRefreshHeadView(this))
                .setMoreRefreshView(new SimpleRefreshMoreView(this))
                .setUseLoadMore(true)
                .setUseRefresh(true)
                .setPullLayoutManager(new LinearLayoutManager(this))
                .setPullListener(this)
                .setPullItemAnimator(null)
                .build(readViewAdapter);

        readView = findViewById(R.id.read_view);
        readManager = readView.getReadManager();
        readViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (isPopShow()) {
                    popDismiss();
                } else {
                    popReadFoot.showAtLocation(readView, Gravity.BOTTOM, 0, 0);
                    popReadTop.showAtLocation(readView, Gravity.TOP, 0, 0);
                }
            }
        });
        from = getIntent().getStringExtra("from");
    }

    /**
     * A guest gets an 11-character random name that is saved under Sp_Ls_Name, so the same name is
     * reused on later launches.
     */
    @Override
    protected void onLoadData2Remote() {
        // When logged in, usertempname keeps its current value, which is null on first use.
        if (PrefUtilsData.getIsLogin()) {
        } else {
            usertempname = getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE).getString("Ls_Name", "");
            if (TextUtils.isEmpty(usertempname)) {
                usertempname = RandomUntil.getRandom(11);
                SharedPreferences sp = getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("Ls_Name", usertempname);
                edit.apply();
            }
        }
        // The stored user id is read whether or not the user is logged in; both go to getFxUrl.
        String userid = getSharedPreferences("Sp_UserName", Context.MODE_PRIVATE).getString("UserName", "");
        mPresenter.getFxUrl(usertempname, userid);
    }

    /**
     * position must be a valid index into mChapter_array. A non-empty fx makes openBook replace
     * the scroll list instead of adding to it. The local curChapterId hides the field; the field
     * changes only when openBook succeeds. Example: at position 5, preChapterId becomes the id at
     * 4, and chapter 4 is cached along with the ids at 3 and 5.
     */
    protected void getChapter(int position, String op, String p, String fx) {
        int index = position;
        mStare = op;
        nali = fx;
        String curChapterId = mChapter_array.get(index).getId();
        if (index > 0) {
            preChapterId = mChapter_array.get(index - 1).getId();
            // The chapter two back is needed as the cached chapter's own previous id, so caching
            // starts at index 3; at index 1 or 2 only preChapterId is set.
            if (index > 2) {
                mPresenter.getCacheChapter(bookId, preChapterId, 0, mChapter_array.get(index - 2).getId(), curChapterId);
            }
        }
        // A next chapter exists only below the last index; the chapter after it is passed only if
        // it exists, otherwise null.
        if (index >= 0 && index < (mChapter_array.size() - 1)) {
            nextChapterId = mChapter_array.get(index + 1).getId();
            mPresenter.getCacheChapter(bookId, nextChapterId, 0, curChapterId,
                    index < mChapter_array.size() - 2 ? mChapter_array.get(index + 2).getId() : null);
        }
        // At index 0 or at the last index, preChapterId or nextChapterId keeps its earlier value
        // and is sent as is.
        mPresenter.getChapter(bookId, curChapterId, 0, p, preChapterId, nextChapterId);
    }

    /**
     * Returns false when the chapter is not cached yet or has empty text; otherwise it updates the
     * current, previous and next ids from the chapter itself.
     */
    @Override
    public boolean openBook(String id, int page) {
        chapter = ChapterService.getInstance().getChapter(bookId, id);
        if (null == chapter || TextUtils.isEmpty(chapter.text)) {
            return false;
        }
        chapter.bookName = bookName;
        curChapterId = chapter.chapterId;
        curChapterName = chapter.chapterName;
        preChapterId = chapter.preChapterId;
        nextChapterId = chapter.nextChapterId;
        readManager.openBook(chapter, page, mStare);

        // A non-empty nali means a jump, so the list restarts with only this chapter.
        if (!TextUtils.isEmpty(nali)) {
            chapterList.clear();
            chapterList.add(chapter);
        } else {
            // A pull-down (0) loads an earlier chapter, so it goes to the front; a pull-up or the
            // first load appends.
            if (refrash == 0) {
                chapterList.add(0, chapter);
            } else if (refrash == 1) {
                chapterList.add(chapter);
            } else {
                chapterList.add(chapter);
            }
        }
        // LinkedHashSet keeps the first occurrence and the order, judged by Chapter's equals and
        // hashCode. Example: [A, B] plus B gives [A, B, B], which becomes [A, B].
        Set set = new LinkedHashSet();
        List<Chapter> listTemp = new ArrayList<>();
        // 加入集合并去重
        set.addAll(chapterList);

        // 重新遍历
        listTemp.addAll(set);
        chapterList.clear();
        chapterList.addAll(listTemp);
        // The adapter gets listTemp, which has the same contents as chapterList but is a different
        // list object.
        readViewAdapter.setData(listTemp);
        EnumReadEffect effect = ReadConfig.getPageEffect();
        if (effect == EnumReadEffect.EFFECT2 || effect == EnumReadEffect.EFFECT2) {
            sReadView.setVisibility(View.VISIBLE);
            readView.setVisibility(View.GONE);
            // The scroll mode adds this chapter's lines to paragraphList; the shown code never
            // clears that list.
            paragraphList.addAll(readManager.getLineList());
        } else {
            sReadView.setVisibility(View.GONE);
            readView.setVisibility(View.VISIBLE);
        }
        // Ends the pull state on the list whichever view is shown.
        sReadView.onComplete(true);
        loadView.dimiss();
        return true;
    }

    @Override
    public void getDataSuc2(LatelyBean bean) {
        lately = bean;
        // "zuijin" opens from recent reading with name, id and progress in the extras; any other
        // source passes a bookBean and loads the catalog directly.
        if (from.equals("zuijin")) {
            bookName = getIntent().getStringExtra("bookName");
            bookId = getIntent().getStringExtra("bookId");
            mPosition3 = getIntent().getStringExtra("progress");  //阅读进度
            mPresenter.getShareBook(bookId);
        } else {
            bookDetails = (ReadDetailBean.DataBean.BookdetailsBean) getIntent().getSerializableExtra("bookBean");
            if (null != bookDetails) {
                bookName = bookDetails.getBookname();
                bookId = bookDetails.getBookid();
            }
            getChapterMenu();
        }
        mPosition = -1;
        // Only an entry whose id contains bookId and whose txtoraudio is "1" counts.
        if(lately!=null&&lately.getData().getBookinfoarray().size()>0){
                for (int i = 0; i < lately.getData().getBookinfoarray().size(); i++) {
                    // mPosition stays -1 when no text entry matches bookId.
                    if (lately.getData().getBookinfoarray().get(i).getId().contains(bookId) && lately.getData().getBookinfoarray().get(i).getTxtoraudio().equals("1")) {
                        mPosition = i;
                        break;
                    }
                }
            }
        List<playStateBean> queryPlayStates = PlayStateDAO.INSTANCE.queryPlayState(this, bookId);
        if (null != queryPlayStates && queryPlayStates.size() > 0) {
            // chapterPos must be numeric text, or Integer.valueOf throws NumberFormatException.
            startpos2 = Integer.valueOf(queryPlayStates.get(0).getChapterPos());
        } else {
            startpos2 = 0;
        }
        // Requests 20 entries starting at the saved chapter position; the result arrives in
        // getListSuc.
        mPresenter.getListData(bookId, String.valueOf(startpos2), String.valueOf(20), "0");
    }

    @Override
    public void getDataSuc(ReadDetailBean bean) {
        bookDetails = bean.getData().getBookdetails();
        getChapterMenu();
    }

    @Override
    public void getListSuc(List<CatalogBean.DataBean.ChapterArrayBean>bean,String id) {
        mChap = bean;
    }

    /**
     * Picks the starting chapter and progress, saves them as the bookmark and starts loading.
     */
    @Override
    public void initChapterMune(List<CatalogBean.DataBean.ChapterArrayBean> list, String time) {
        mChapter_array = list;
        // mPosition must be at least 0 here because it indexes the recent list.
        if(lately!=null&&lately.getData().getBookinfoarray().size()>0&&mPosition>=0){
            for(int i=0;i<mChapter_array.size();i++){
                // Takes the first chapter whose name appears in the entry's note; if none matches,
                // mPosition2 keeps its earlier value, 0 at first.
                if(lately.getData().getBookinfoarray().get(mPosition).getNote().contains(mChapter_array.get(i).getChaptername())){
                    mPosition2=i;
                    break;
                }
            }
            if (TextUtils.isEmpty(lately.getData().getBookinfoarray().get(mPosition).getProgress())) {
                mPosition3 =  "0";
            } else {
                mPosition3 =  lately.getData().getBookinfoarray().get(mPosition).getProgress();
            }
        }else{
            mPosition3 = "0";
        }
        // mChapter_array must not be empty, or get(mPosition2) throws.
        curChapterId = mChapter_array.get(mPosition2).getId();
        curChapterName=  mChapter_array.get(mPosition2).getChaptername();
        if (TextUtils.isEmpty(curChapterId)) {  //当前章节
            curChapterId =  "0";
        }
        // mPosition3 must be numeric text here, because it goes through Integer.valueOf.
        BookmarkDao.updateBookmark(bookId, curChapterId, Integer.valueOf(mPosition3));//阅读位置
        // Stores the chapter index; onRefresh and onLoadMore step from this stored value.
        PrefUtilsData.setRreadPosition(mPosition2);
        // An empty fx makes openBook add the chapter instead of restarting the list.
        getChapter(mPosition2,mStare, mPosition3, "");
        popReadFoot.setCataList(bookDetails);
    }

    private void initPopupWindows() {
        popReadFoot = new PopupWindowReadBottom(this);
        popReadTop = new PopupWindowReadTop(this);
    }

    protected boolean isPopShow() {
        return popReadFoot.isShowing() || popReadTop.isShowing();
    }

    protected void popDismiss() {
        if (popReadFoot.isShowing()) {
            popReadFoot.dismiss();
        }
        if (popReadTop.isShowing()) {
            popReadTop.dismiss();
        }
    }

    private void getChapterMenu() {
        mPresenter.getChapterMenu(bookId, "0", "20", "0");
    }

    @Override
    public void collectSuccess() {
        popReadTop.isSc(true);
        ToastUtils.popUpToast("添加收藏成功");
    }

    @Override
    public void cancletSuccess() {
        popReadTop.isSc(false);
        ToastUtils.popUpToast("取消收藏成功");
    }

    /**
     * The battery level comes from the "level" extra (0 if missing); the time tick arrives once a
     * minute.
     */
    public BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                int level = intent.getIntExtra("level", 0);
                readManager.updateBattery(level);
            } else if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                readManager.updateTime();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the exception is caught.
        try {
            unregisterReceiver(myReceiver);
        } catch (Exception e) {

        }
        mPresenter.detachView();
    }

    /**
     * Applies the overlay first, then redraws the page theme and sets the list's background to the
     * theme colour.
     */
    public void changeReadMode() {
        if (ReadConfig.getNightModel()) {
            night();
        } else {
            day();
        }
        //刷新页面
        readManager.changePageTheme();
        EnumReadTheme theme = ReadConfig.getPageTheme();
        sReadView.setBackgroundColor(getResources().getColor(theme.getBgColor()));
        // Shows as not collected while bookDetails is not loaded yet.
        if (bookDetails != null && bookDetails.getIstxtCollection().equals("true")) {
            popReadTop.isSc(true);
        } else {
            popReadTop.isSc(false);
        }
    }

    /**
     * 日间模式
     */
    private void day() {
        try {
            FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
            decorView.removeView(modeView);
        } catch (Exception e) {
            Log.i("wz", e.getMessage());
        }
    }

    /**
     * 夜间模式
     */
    private void night() {
        // The overlay is created once and reused; 0x70000000 is ARGB black with alpha 0x70.
        if (null == modeView) {
            modeView = new TextView(this);
            //半透明颜色
            modeView.setBackgroundColor(0x70000000);
        }
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        // addView throws if the view already has a parent, so the overlay is added only once.
        if (modeView.getParent() == null) {
            decorView.addView(modeView);
        }
    }

    public void intReadMode() {
        if (ReadConfig.getNightModel()) {
            night();
        } else {
            day();
        }
    }

    /**
     * On back, the current chapter index is copied into the SC slot before anything else. Open
     * menus close first; guests finish here, and logged-in users go on to the default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            PrefUtilsData.setSCRreadPosition(PrefUtilsData.getRreadPosition());
            if (isPopShow()) {
                popDismiss();
                return true;
            }
            if (!PrefUtilsData.getIsLogin()) {
                finish();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Example: with index 5 and a SC value above 0, chapter 4 is requested and 4 is stored. With
     * either value at 0, the pull stops and both values reset to 0.
     */
    @Override
    public void onRefresh() {
        refrash = 0;
        if (PrefUtilsData.getSCRreadPosition() > 0 && PrefUtilsData.getRreadPosition() > 0) {
            getChapter(PrefUtilsData.getRreadPosition() - 1, "shang", mPosition3, "");
            PrefUtilsData.setRreadPosition(PrefUtilsData.getRreadPosition() - 1);
        } else {
            sReadView.onNonePull();
            PrefUtilsData.setRreadPosition(0);
            PrefUtilsData.setSCRreadPosition(0);
            ToastUtils.popUpToast("已经到顶了");
        }
    }

    /**
     * Example: with 10 chapters and index 8, chapter 9 is loaded and 9 is stored; on the next pull
     * 9 >= 9, so the index falls back to the SC value and no more data is shown.
     */
    @Override
    public void onLoadMore() {
        refrash = 1;
        if (PrefUtilsData.getRreadPosition() >= mChapter_array.size() - 1) {
            ToastUtils.popUpToast("已经到底了");
            //停留在当前位置
            PrefUtilsData.setRreadPosition(PrefUtilsData.getSCRreadPosition());
            sReadView.onCompleteNodata(true);
        } else {
            getChapter(PrefUtilsData.getRreadPosition() + 1, "xia", mPosition3, "");
            PrefUtilsData.setRreadPosition(PrefUtilsData.getRreadPosition() + 1);
        }
    }

    private String usertempname;

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    /**
     * 初始化亮度
     */
    protected void initBrightness() {
        // A negative stored value leaves the window's brightness unchanged.
        float brightness = ReadConfig.getBrightness();
        if (brightness < 0) {
            return;
        }
        changeBrightness(brightness);
    }

    /**
     * 改变亮度
     */
    protected void changeBrightness(float value) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window's screenBrightness takes 0 to 1; a negative value means the default
        // brightness.
        params.screenBrightness = value;
        getWindow().setAttributes(params);
    }


    /**
     * BATTERY_CHANGED is sticky, so the current level is delivered right after registration;
     * TIME_TICK reaches only receivers registered in code.
     */
    protected void registerSystemReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(myReceiver, intentFilter);
    }

    /**
     * Replaces the catalog that getChapter, getNextChapter and getPreChapter index into.
     */
    protected void gengxin(List<CatalogBean.DataBean.ChapterArrayBean> list) {
        mChapter_array = list;
    }
    /**
     * position must be at least 1, because the id at position - 1 is read. Past the last chapter
     * there is nothing to cache; the last chapter is cached with no next id.
     */
    protected void getNextChapter(Integer position) {
        if (position < mChapter_array.size()) {
            nextChapterId = mChapter_array.get(position).getId();
            mPresenter.getCacheChapter(bookId, nextChapterId, 0, mChapter_array.get(position - 1).getId(), position < mChapter_array.size() - 1 ? mChapter_array.get(position + 1).getId() : null);
        }
    }
    /**
     * position must be above 0 and below the last index, because the ids at position - 1 and
     * position + 1 are read. Example: at 3, chapter 3 is cached with neighbours 2 and 4, and
     * preChapterId becomes its id.
     */
    protected void getPreChapter(Integer position) {
        if (position > 0) {
            preChapterId = mChapter_array.get(position).getId();
            mPresenter.getCacheChapter(bookId, preChapterId, 0, mChapter_array.get(position - 1).getId(), mChapter_array.get(position + 1).getId());
        }
    }
    @Override
    public int setLayoutResource() {
        return R.layout.old_activity_read;
    }
}
