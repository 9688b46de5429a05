/*
 * Reading screen for a book's text chapters that also links to audio playback, the bookshelf,
 * sharing and chapter download. It drives the views and data of BaseReadActivity (readView,
 * sReadView, readManager, the two pop-ups, the chapter lists and bookDetails). It answers
 * ReadSetting callbacks from the pop-up menus and ReadView.TouchListener callbacks from the page
 * view. The current chapter index lives in PrefUtilsData's read position, which page turns,
 * chapter buttons, catalog jumps and the progress bar all read and move. Opening the screen pauses
 * audio, and GotoTing hands the book back to the player and closes this screen.
 */
package com.gw.listen.free.activity.read;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.gw.listen.free.R;
import com.gw.listen.free.activity.AccountLoginActivity;
import com.gw.listen.free.activity.PlayerActivity;
import com.gw.listen.free.basic.BaseApplication;
import com.gw.listen.free.bean.CatalogBean;
import com.gw.listen.free.bean.DownloadDetailsBean;
import com.gw.listen.free.bean.PlayLastBean;
import com.gw.listen.free.bean.playStateBean;
import com.gw.listen.free.db.DownLoadDAO;
import com.gw.listen.free.db.PlayStateDAO;
import com.gw.listen.free.db.PlayerLastDAO;
import com.gw.listen.free.player.PlayManager;
import com.gw.listen.free.player.playqueue.ChapterQueueManager;
import com.gw.listen.free.utils.ActivityUtils;
import com.gw.listen.free.utils.AppUtils;
import com.gw.listen.free.utils.DialogUtils;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.read.BookmarkDao;
import com.gw.listen.free.utils.read.Chapter;
import com.gw.listen.free.utils.read.ChapterService;
import com.gw.listen.free.utils.read.Line;
import com.gw.listen.free.utils.read.ReadConfig;
import com.gw.listen.free.utils.read.ReadSetting;
import com.gw.listen.free.utils.read.ReadView;
import com.gw.listen.free.utils.readenum.EnumReadEffect;
import com.gw.listen.free.utils.readenum.EnumReadLineSpace;
import com.gw.listen.free.utils.readenum.EnumReadTheme;
import com.gw.listen.free.utils.share.ShareDialog;
import com.gw.listen.free.utils.toast.ToastUtils;
import com.ixuea.android.downloader.callback.DownloadManager;

import java.util.List;

public class ReadActivity extends BaseReadActivity implements ReadSetting, ReadView.TouchListener {
    private static final String TAG = "ReadActivity";
    private ShareDialog mShareDialog;
    private DownloadManager downloadManager;
    private boolean have_Net;
    /**
     * Index into lately's book list found by GotoTing for this book's play state, or -1 when no
     * entry matched.
     */
    private int mPositions = 0;
    /**
     * Never reassigned here, so every mChap lookup in GotoTing checks entry 0, the first chapter.
     */
    private int mPosition = 0;
    private boolean flag_ml=false;
    /**
     * Set by startD while scanning the download table: true once a row for this book with size "0"
     * is found.
     */
    private boolean flag_Cf =false;


    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    /**
     * Any playing audio is paused so reading and listening never run together. This screen is then
     * registered as touch and click listener on the page view and both pop-ups.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //暂停音乐播放
        if(PlayManager.isPlaying()){
            PlayManager.pause();
        }
        readView.setTouchListener(this);
        popReadFoot.setViewClickLinstener(this);
        popReadTop.setViewClickLinstener(this);

    }
    //触摸屏幕事件   ReadView点击
    @Override
    public boolean touchPage(MotionEvent event) {
        if (isPopShow()){
            if (event.getAction() ==  MotionEvent.ACTION_UP){
                popDismiss();
            }
            return true;
        }
        return false;
    }
    //向上翻页
    @Override
    public boolean pageUp(int line) {
        //ReadPage 向上翻页（更换内容的页码）
        if (line < 0) {
            //当没有上一页的时候
            if (PrefUtilsData.getRreadPosition() <= 0) {
                return false;
            } else {
                //有上页的缓存时
                // 获取上一章是章节Id  跳转上一页
                if (ChapterService.getInstance().hasChapterCache(bookId, preChapterId)) {
                    // Example: at position 3 with line -1 and chapter 2 cached, chapter 2 opens as
                    // the previous page, the position becomes 2, and getPreChapter(1) is asked for
                    // the chapter before it.
                    openBook(preChapterId, readView.PRE);
                    PrefUtilsData.setRreadPosition(PrefUtilsData.getRreadPosition()-1);
                    // The position was lowered first, so this argument is the index just before
                    // the chapter now shown.
                    getPreChapter(PrefUtilsData.getRreadPosition()-1);
                    return true;
                } else {
                    return false;
                }
            }
        }
        return true;
    }


    @Override
    public boolean pageDown(int line) {
        //ReadPage 向下翻页
        if (line > readManager.getPageSize() - 1 ) {
            //当没有下一页的时候
            if(PrefUtilsData.getRreadPosition() == mChapter_array.size()-1){
                return false;
            }else {
                //有下页的缓存时
                // 获取下一章是章节Id  跳转下一页
                if (ChapterService.getInstance().hasChapterCache(bookId,nextChapterId)) {
                    openBook(nextChapterId, readView.NEXT);
                    PrefUtilsData.setRreadPosition(PrefUtilsData.getRreadPosition()+1);
                    // The position is raised before this call, so the chapter after the newly
                    // opened one is requested.
                    getNextChapter(PrefUtilsData.getRreadPosition()+1);
                    return true;
                } else {
                    return false;
                }
            }

        }
        return true;
    }


    //显示指定页   curIndex :翻页后的位置
    @Override
    public void showPageAtIndex(int curIndex) {
        BookmarkDao.updateBookmark(bookId, curChapterId, curIndex);
        mPresenter.addReadRecord(bookId, curChapterName, String.valueOf(curIndex));
    }




    //点击中间 显示页面设置布局
    @Override
    public void pageCenter() {
        if (isPopShow()){
            popDismiss();
        }else {
            popReadFoot.setReadModel();
            popReadFoot.setProgress(PrefUtilsData.getRreadPosition());
            //显示弹窗
            popReadFoot.showAtLocation(readView, Gravity.BOTTOM,0,0);
            popReadTop.showAtLocation(readView, Gravity.TOP,0,0);

        }
    }

    @Override
    public void clickSetting() {
        popDismiss();
    }


    @Override
    public void fontSizeChange(int sizePx) {
        readManager.setFontSize(sizePx);
    }

    @Override
    public void lineSpaceChange(EnumReadLineSpace lineSpace) {
        readManager.setLineSpace(lineSpace);
        List<Line> lines = readManager.getLineList();
        paragraphList.clear();
        paragraphList.addAll(lines);
        readViewAdapter.notifyDataSetChanged();

    }


    @Override
    public void brightnessChange(float brightness) {
        changeBrightness(brightness);
        ReadConfig.saveBrightness(brightness);

    }

    @Override
    public void pageEffectChange(EnumReadEffect effect) {


        // EFFECT2 shows sReadView in place of the page view and only saves the choice to
        // ReadConfig. Every other effect hides sReadView and is handed to readManager.
        if (effect == EnumReadEffect.EFFECT2){
            sReadView.setVisibility(View.VISIBLE);
            readView.setVisibility(View.GONE);
            readViewAdapter.notifyDataSetChanged();
            ReadConfig.savePageEffect(effect);
        }else {
            sReadView.setVisibility(View.GONE);
            readView.setVisibility(View.VISIBLE);
            readManager.setPageEffect(effect);
        }

    }

    @Override
    public void GotoTing() {
        if(bookDetails ==null){
            return;
        }
        // A non-empty result means this book has been played before.
        List<playStateBean> playStateBean = PlayStateDAO.INSTANCE.queryPlayState(ReadActivity.this, bookId);
        // The book's picture, name, profile and id go to PlayManager before any check, so they
        // stay set even when a later return skips the player.
        PlayManager.setCur_bookpic(bookDetails.getBookpic());
        PlayManager.setCur_bookname(bookDetails.getBookname());
        PlayManager.setCur_bookinfo(bookDetails.getProfile());
        PlayManager.setmBookId(bookId);
        if (playStateBean.size() > 0) {
            if (lately != null && lately.getData().getBookinfoarray().size() != 0) {
                mPositions = -1;
                // break only leaves the inner loop, so each play-state row is searched and the
                // last row that matches wins. Example: rows [A, B] and lately [B, A]: A matches
                // index 1, then B matches index 0, so mPositions ends as 0.
                for (playStateBean val : playStateBean) {
                    for (int i = 0; i < lately.getData().getBookinfoarray().size(); i++) {
                        if (val.getBookId().equals(lately.getData().getBookinfoarray().get(i).getId())) {
                            mPositions = i;
                            break;
                        }
                    }
                }
            } else {
                mPositions = 0;
            }
            // Guests can't open a locked first chapter (islock "1"). They are sent to login, audio
            // pauses and the player is not opened.
            if (!PrefUtilsData.getIsLogin()&&lately != null&&mChap != null&&mChap.size()>0) {
                if(mChap.get(mPosition).getIslock().equals("1")){
                    startActivity(new Intent(this, AccountLoginActivity.class));
                    PlayManager.pause();
                    return;
                }
            }
            if (mChap != null && mChap.size() > 0) {
                // Fee type "3" needs VIP. For other fee types, isvip "1" needs VIP. A non-VIP user
                // gets a silent return. With no chapters loaded both checks are skipped.
                if (!TextUtils.isEmpty(mChap.get(mPosition).getBookfeetype()) && mChap.get(mPosition).getBookfeetype().equals("3")) {
                    if (PrefUtilsData.getIsVip().equals("false")) {
                        return;
                    }
                } else {
                    if (!TextUtils.isEmpty(mChap.get(mPosition).getIsvip()) && mChap.get(mPosition).getIsvip().equals("1")) {
                        if (PrefUtilsData.getIsVip().equals("false")){
                            return;
                        }
                    }
                }
            }
            Intent intent = new Intent(this, PlayerActivity.class);
            intent.putExtra("isnoshowmobile", "1");
            // Progress comes from the matched lately entry. With no match (mPositions -1) or no
            // lately data it falls back to "0".
            if (lately != null && lately.getData().getBookinfoarray().size() != 0 && mPositions >= 0) {
                intent.putExtra("progress", lately.getData().getBookinfoarray().get(mPositions).getProgress());//进度
            } else {
                intent.putExtra("progress", "0");
            }
            intent.putExtra("bookId", bookId);
            intent.putExtra("playchaptername", playStateBean.get(0).getSelectcharname());
            startActivity(intent);
            // finish() only schedules the close, so the method keeps running into the queue sync
            // below.
            this.finish();
        } else {
            // Same VIP checks as above, for a book with no saved play state.
            if (mChap != null && mChap.size() > 0) {
                if (!TextUtils.isEmpty(mChap.get(mPosition).getBookfeetype()) && mChap.get(mPosition).getBookfeetype().equals("3")) {
                    if (PrefUtilsData.getIsVip().equals("false")) {
                        return;
                    }
                } else {
                    if (!TextUtils.isEmpty(mChap.get(mPosition).getIsvip()) && mChap.get(mPosition).getIsvip().equals("1")) {
                        if (PrefUtilsData.getIsVip().equals("false")){
                            return;
                        }
                    }
                }
            }
            Intent intent = new Intent(this, PlayerActivity.class);
            intent.putExtra("bookId", bookDetails.getBookid());
            intent.putExtra("startPlay", "is");
            startActivity(intent);
            this.finish();
            AppUtils.AddFrequency(bookDetails.getBookid());
        }


        // The play queue already holds this book. If its current chapter differs from the first
        // loaded chapter, it jumps to that chapter; otherwise it only resumes if idle.
        if (bookId.equals(ChapterQueueManager.getInstance().getBookId())) {
            String currentChapterName = ChapterQueueManager.getInstance().getCurrentChaptername();
            if(mChap == null || mChap.size()==0){
                return;
            }
            if (!currentChapterName.equals(mChap.get(0).getChaptername())) {
                int chapterPosForName = ChapterQueueManager.getInstance().getChapterPosForName(mChap.get(0).getChaptername());
                PlayManager.setIsNoShowMobile("1");
                PlayManager.playCurrentPos(chapterPosForName);
                // Book id and queue position of the chapter are saved under "sp_name".
                SharedPreferences sharedPreferences = getSharedPreferences("sp_name", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("mBookId",bookId);
                edit.putString("mChapterPos",String.valueOf(chapterPosForName));
                edit.apply();

                // Guests are recorded under the name saved in "Sp_Ls_Name", and logged-in users
                // under PrefUtilsData's user.
                String user_Name;
                if (!PrefUtilsData.getIsLogin()) {
                    SharedPreferences Ls_name = getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE);
                    user_Name = Ls_name.getString("Ls_Name", "");
                } else {
                    user_Name = PrefUtilsData.getUser();
                }
                // Two recent entries are written. The first is for the book of the last row in the
                // last-play table, using its last row's curpos. The second is for this book. Each
                // is written only when the current chapter has a chapter number.
                List<PlayLastBean> play_lastData = PlayerLastDAO.INSTANCE.queryBooksChapter(ReadActivity.this);
                if (play_lastData != null && play_lastData.size() > 0) {
                    List<PlayLastBean> playlastbean = PlayerLastDAO.INSTANCE.queryBooksChapter(ReadActivity.this, play_lastData.get(play_lastData.size() - 1).getBookid());
                    String mPosition;
                    if (playlastbean != null && playlastbean.size() > 0) {
                        mPosition = playlastbean.get(playlastbean.size() - 1).getCurpos();
                    } else {
                        mPosition = "0";
                    }
                    if (PlayManager.getCurrentChapter() != null && PlayManager.getCurrentChapter().getChapter_num() != null) {
                        AppUtils.addLately(bookDetails.getBookname(), PlayManager.getCurrentChapter().getChapter_num(), playlastbean.get(playlastbean.size() - 1).getBookid(), user_Name, playlastbean.get(playlastbean.size() - 1).getChaptername(), mPosition);
                    }
                }
                CatalogBean.DataBean.ChapterArrayBean chapterOrderBean = mChap.get(0);
                List<PlayLastBean> dao = PlayerLastDAO.INSTANCE.queryBooksChapter(ReadActivity.this, bookId);
                String mPosition;
                if (dao != null && dao.size() > 0) {
                    mPosition = dao.get(dao.size() - 1).getCurpos();
                } else {
                    mPosition = "0";
                }
                if (PlayManager.getCurrentChapter() != null && PlayManager.getCurrentChapter().getChapter_num() != null) {
                    AppUtils.addLately(bookDetails.getBookname(), PlayManager.getCurrentChapter().getChapter_num(), bookId, user_Name, chapterOrderBean.getChaptername(), mPosition);
                }
                // Deleting before inserting keeps a single play-state row for the book, now
                // pointing at the chosen chapter.
                PlayStateDAO.INSTANCE.deletePlayState(ReadActivity.this, bookId);
                PlayStateDAO.INSTANCE.insertPlayState(ReadActivity.this, bookId, bookDetails.getBookname(), chapterOrderBean.getMp3Filepath(), String.valueOf(chapterPosForName), mChap.get(0).getChaptername());
            } else {
                if (!PlayManager.isPlaying()) {
                    int chapterPosForName = ChapterQueueManager.getInstance().getChapterPosForName(mChap.get(0).getChaptername());
                    PlayManager.playCurrentPos(chapterPosForName);
                }
            }
        } else {
            // The queue holds another book. Playback is stopped and the chapter is requested by
            // name from the network. Recent entries are written, using "0" when the current
            // chapter has no number.
            String user_Name;
            if (!PrefUtilsData.getIsLogin()) {
                SharedPreferences Ls_name = getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE);
                user_Name = Ls_name.getString("Ls_Name", "");
            } else {
                user_Name = PrefUtilsData.getUser();
            }
            PlayManager.stop();
            PlayManager.setIsNoShowMobile("1");
            PlayManager.version_add();
            if(mChap == null || mChap.size()==0){
               return;
            }
            PlayManager.getNetworkChapterInfoToPlayFromChapterName(bookId, "", "", mChap.get(0).getChaptername());
            List<PlayLastBean> play_lastData = PlayerLastDAO.INSTANCE.queryBooksChapter(ReadActivity.this);
            if (play_lastData != null && play_lastData.size() > 0) {
                List<PlayLastBean> playlastbean = PlayerLastDAO.INSTANCE.queryBooksChapter(ReadActivity.this, play_lastData.get(play_lastData.size() - 1).getBookid());
                String mPosition;
                if (playlastbean != null && playlastbean.size() > 0) {
                    mPosition = playlastbean.get(playlastbean.size() - 1).getCurpos();
                } else {
                    mPosition = "0";
                }
                if (PlayManager.getCurrentChapter() != null && PlayManager.getCurrentChapter().getChapter_num() != null) {
                    AppUtils.addLately(bookDetails.getBookname(), PlayManager.getCurrentChapter().getChapter_num(), playlastbean.get(playlastbean.size() - 1).getBookid(), user_Name, playlastbean.get(playlastbean.size() - 1).getChaptername(), mPosition);
                } else {
                    AppUtils.addLately(bookDetails.getBookname(), "0", playlastbean.get(playlastbean.size() - 1).getBookid(), user_Name, playlastbean.get(playlastbean.size() - 1).getChaptername(), mPosition);
                }
            }
            List<PlayLastBean> dao = PlayerLastDAO.INSTANCE.queryBooksChapter(ReadActivity.this, bookId);
            String mPosition;
            if (dao != null && dao.size() > 0) {
                mPosition = dao.get(dao.size() - 1).getCurpos();
            } else {
                mPosition = "0";
            }
            if (PlayManager.getCurrentChapter() != null && PlayManager.getCurrentChapter().getChapter_num() != null) {
                AppUtils.addLately(bookDetails.getBookname(), PlayManager.getCurrentChapter().getChapter_num(), bookId, user_Name, mChap.get(0).getChaptername(), mPosition);
            } else {
                AppUtils.addLately(bookDetails.getBookname(), "0", bookId, user_Name, mChap.get(0).getChaptername(), mPosition);
            }
        }
        // Each path that reaches here has already returned on an empty mChap, so get(0) has an
        // entry. The "sp_name" keys are written again, even on the path that wrote them at 296.
        int chapterPosForName = ChapterQueueManager.getInstance().getChapterPosForName(mChap.get(0).getChaptername());
        SharedPreferences sharedPreferences = getSharedPreferences("sp_name", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("mBookId",bookId);
        edit.putString("mChapterPos",String.valueOf(chapterPosForName));
        edit.apply();
    }

    @Override
    public void goReadDetais() {
        ActivityUtils.goBookDetailActivity(this,bookId);
    }

    @Override
    public void goMuluRead(int position) {
        getChapter(position,"kaishi", "0","mulu");
        PrefUtilsData.setRreadPosition(position);
        if(popReadTop.isShowing()){
            popReadTop.dismiss();
        }
        if(popReadFoot.isShowing()){
            popReadFoot.dismiss();
        }
        sReadView.scrollTo(0,0);
    }

    @Override
    public void saveCollection() {
        mPresenter.addBookShelf(bookId);
    }

    @Override
    public void cancleCollection() {
        mPresenter.cancleBookShelf(bookId);
    }

    //切换主题
    @Override
    public void pageThemeChange(EnumReadTheme theme) {
        ReadConfig.savePageTheme(theme);
        if (ReadConfig.getNightModel()){
            ReadConfig.changeNightModel();
        }
        changeReadMode();
        // Picking a theme always leaves night mode first. The collection icon is then redrawn, and
        // shows as not collected while bookDetails is not loaded yet.
        if(bookDetails != null && bookDetails.getIstxtCollection().equals("true")){
            popReadTop.isSc(true);
        }else {
            popReadTop.isSc(false);
        }
    }

    @Override
    public void shuaxinScView() {
        if(bookDetails == null){
            return;
        }
        if(bookDetails.getIstxtCollection().equals("true")){
            popReadTop.isSc(true);
        }else {
            popReadTop.isSc(false);
        }
    }

    @Override
    public void shuaxinSRecycler() {
        readViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void clickBack() {
      finish();
        PrefUtilsData.setSCRreadPosition(PrefUtilsData.getRreadPosition());
    }

    @Override
    public void setChapterProgress(int progress) {
        if(progress == 0){
            getChapter(0, "kaishi",mPosition3,"");
        }else {
            getChapter(progress, "kaishi",mPosition3,"");
        }
        PrefUtilsData.setRreadPosition(progress);
    }

    @Override
    public void gotoShare() {
        SharedPreferences sharedPreferencesNet = getSharedPreferences("Sp_Net", Context.MODE_PRIVATE);
        if (sharedPreferencesNet.getBoolean("havenet", true)) {
            if (mShareDialog == null) {
                mShareDialog = new ShareDialog(ReadActivity.this);
            }
            SharedPreferences sharedPreferences = BaseApplication.getApp().getSharedPreferences("Sp_share_url", Context.MODE_PRIVATE);
            String mTing_url = sharedPreferences.getString("share_url", "");
            if(bookDetails == null){
                return;
            }
            mShareDialog.show(mTing_url + bookDetails.getBookid(), bookDetails.getBookpic(), bookDetails.getProfile(), bookDetails.getBookname());
            mShareDialog.setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void gengxinCtaList(List<CatalogBean.DataBean.ChapterArrayBean> list) {
        gengxin(list);
    }

    @Override
    public void clickDarOrNinght() {
        ReadConfig.changeNightModel();
        changeReadMode();
        if(bookDetails != null && bookDetails.getIstxtCollection().equals("true")){
            popReadTop.isSc(true);
        }else {
            popReadTop.isSc(false);
        }
        readViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void clickPreChapter() {
        if(PrefUtilsData.getRreadPosition()-1 < 0){
            ToastUtils.popUpToast(getResources().getString(R.string.no_last_chapter));
        }else {
            getChapter((PrefUtilsData.getRreadPosition()-1),"kaishi","0","");
            PrefUtilsData.setRreadPosition(PrefUtilsData.getRreadPosition()-1);
        }
        sReadView.scrollToPosition(PrefUtilsData.getRreadPosition());
    }

    @Override
    public void clickNextChapter() {
        if(PrefUtilsData.getRreadPosition()+1 > (mChapter_array.size()-1)){
            ToastUtils.popUpToast(getResources().getString(R.string.no_next_chapter));
        }else {
            getChapter((PrefUtilsData.getRreadPosition()+1),"kaishi","0","");
            PrefUtilsData.setRreadPosition(PrefUtilsData.getRreadPosition()+1);
        }
        sReadView.scrollToPosition(PrefUtilsData.getRreadPosition());
    }

    @Override
    public void clickChapterList() {
        if(popReadTop.isShowing()){
            popReadTop.dismiss();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void gotoXiaZai() {
        if(!PrefUtilsData.getIsLogin()){
            DialogUtils.showCatalogDialog(this, "请登录后下载", "去登录", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(ReadActivity.this,AccountLoginActivity.class));
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            }, true);
            return;
        }
       boolean b = checkReadPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 10111);
        if (!b) {
            return;
        }
        SharedPreferences sharedPreferencesNet = getSharedPreferences("Sp_Net", Context.MODE_PRIVATE);
        have_Net = sharedPreferencesNet.getBoolean("havenet", true);
        if (have_Net) {
            if (chapterList.size() > 0) {
                for (int i = 0; i < chapterList.size(); i++) {
                        startD(chapterList.get(i));
                }
            } else {
                ToastUtils.popUpToast("请选择要下载的章节");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 10111 && permissions.length != 0) {
            int resultCode = grantResults[0];
        }
    }

    /**
     * Records the book in the download table unless a row for this book with size "0" already
     * exists. The scan stops at the first match. Example: rows [other, this book with size "0"]
     * set flag_Cf true, so nothing is inserted. The start toast shows on every call, once per
     * selected chapter.
     */
    private void startD(Chapter mReadChapter) {
        List<DownloadDetailsBean> downloadDetailsBeans = DownLoadDAO.INSTANCE.queryBookData(ReadActivity.this);
        if (downloadDetailsBeans != null && downloadDetailsBeans.size() > 0) {
            for (int i = 0; i < downloadDetailsBeans.size(); i++) {
                if (downloadDetailsBeans.get(i).getId().equals(bookId) && downloadDetailsBeans.get(i).getSize().equals("0")) {
                    flag_Cf = true;
                    break;
                } else {
                    flag_Cf = false;
                }
            }
            if (!flag_Cf) {
                DownLoadDAO.INSTANCE.insertBookData(ReadActivity.this, bookId, bookName, bookDetails.getBookpic(), bookDetails.getAnnouncer(), bookDetails.getBooknumber(), "2", "0");
            }
        } else {
            DownLoadDAO.INSTANCE.insertBookData(ReadActivity.this, bookId, bookName, bookDetails.getBookpic(), bookDetails.getAnnouncer(), bookDetails.getBooknumber(), "2", "0");
        }
        ToastUtils.popUpToast("开始下载");
    }


}
