/*
 * Runs the launch screen. It keeps a temporary user id, records the last-played book, picks a
 * background image for the screen's aspect ratio, and fires presenter requests whose callbacks
 * drive the rest. Ad unit ids arrive in getDataSuc3 and are saved to preferences. Splash data in
 * Tpsuc chains the home-data request, whose banners getDataSuc caches to disk. getDataGxSuc
 * decides the route: on first launch a consent dialog gates it. With the stored network flag set
 * and the server's gxbook flag "true", a splash ad is loaded; otherwise MainActivity opens
 * directly, and a failed, clicked or closed ad also leads there.
 */
package com.gw.listen.free.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.gw.listen.free.MainActivity;
import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.bean.GuangGaoId;
import com.gw.listen.free.bean.HomeBean;
import com.gw.listen.free.bean.HomeBtnBean;
import com.gw.listen.free.bean.KpBean;
import com.gw.listen.free.bean.PlayLastBean;
import com.gw.listen.free.config.TTAdManagerHolder;
import com.gw.listen.free.db.PlayerLastDAO;
import com.gw.listen.free.presenter.home.HomeFragmentConstact;
import com.gw.listen.free.presenter.home.HomeFragmentPresenter;
import com.gw.listen.free.utils.AppUtils;
import com.gw.listen.free.utils.FileDownloader;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.RandomUntil;
import com.gw.listen.free.utils.WeakHandler;
import com.gw.listen.free.utils.WindowUtils;
import com.gw.listen.free.utils.date.FileUtils;

import java.io.File;
import java.util.List;
import java.util.Timer;

/**
 * 启动页：加载开屏广告，结束后跳转到主页
 */
public class StartActivity extends BaseActivity<HomeFragmentPresenter> implements HomeFragmentConstact.View, WeakHandler.IHandler {

    private static final String TAG = "SplashActivity";
    private ImageView img_start;
    private FrameLayout mSplashContainer;

    /**
     * Delay for the MSG_GO_MAIN message posted in onInitView; a successful ad load clears pending
     * messages.
     */
    private static final int AD_TIME_OUT = 3000;
    private static final int MSG_GO_MAIN = 1;
    private boolean mForceGoMain;

    private TTAdNative mTTAdNative;
    private RelativeLayout no_net_layout;
    private Timer timer;
    /**
     * ishide holds the server's gxbook flag and have_Net the stored network flag. Both are set in
     * getDataGxSuc and read again later inside the consent dialog's agree listener.
     */
    private boolean ishide, have_Net;

    private final WeakHandler mHandler = new WeakHandler(this);
    private KpBean mKpImag;


    @Override
    public void handleMsg(Message msg) {
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_advertisement;
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    @Override
    protected void onInitView() {

        mSplashContainer = findViewById(R.id.splash_container);

        mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);
        no_net_layout = (RelativeLayout) bindView(R.id.no_net_layout);
        TextView tv_btn = (TextView) bindView(R.id.tv_btn);
        img_start = (ImageView) bindView(R.id.img_start);
        // The retry button and the whole no-network layout both re-issue the three requests made
        // at the end of onLoadData2Remote. Tpsuc hides the layout again once the splash data call
        // succeeds.
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.getTpData();
                mPresenter.getFxUrl();
                mPresenter.getTimeata();
            }
        });
        no_net_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.getTpData();
                mPresenter.getFxUrl();
                mPresenter.getTimeata();
            }
        });


    }

    @Override
    protected void onLoadData2Remote() {

        // A random id, generated with argument 11, is created only when the user is not logged in
        // and none is stored, so an existing temporary id is never replaced here.
        if (!PrefUtilsData.getIsLogin() && TextUtils.isEmpty(PrefUtilsData.getLsUserId())) {
            PrefUtilsData.setLsUserId(RandomUntil.getRandom(11));
        }
        // The result arrives in getDataSuc3, which stores the splash ad unit id that loadSplashAd
        // reads later.
        mPresenter.getGuanggaoUrl();
        String username;
        // Guests are identified by the name kept in Sp_Ls_Name (empty if absent); logged-in users
        // by PrefUtilsData.getUser().
        if (!PrefUtilsData.getIsLogin()) {

            SharedPreferences sp_name = getSharedPreferences("Sp_Ls_Name", MODE_PRIVATE);
            username = sp_name.getString("Ls_Name", "");
        } else {
            username = PrefUtilsData.getUser();
        }

        SharedPreferences sp_cute = getSharedPreferences("sp_name", MODE_PRIVATE);
        // The last-played book id falls back to 200026 when none has been saved.
        String bookid = sp_cute.getString("mBookId", "200026");

        List<PlayLastBean> playLastBeanList = PlayerLastDAO.INSTANCE.queryBooksChapter(this, bookid);
        // Only the final row of the query result is used; a null or empty result skips the update.
        if (playLastBeanList != null && playLastBeanList.size() > 0) {
            AppUtils.addLately(playLastBeanList.get(playLastBeanList.size() - 1).getBookname(), playLastBeanList.get(playLastBeanList.size() - 1).getBookunb(), playLastBeanList.get(playLastBeanList.size() - 1).getBookid(), username, playLastBeanList.get(playLastBeanList.size() - 1).getChaptername(), playLastBeanList.get(playLastBeanList.size() - 1).getCurpos());
        }
        switchBgPicture(img_start);
        mPresenter.getTpData();
        mPresenter.getFxUrl();
        mPresenter.getTimeata();
    }


    @Override
    protected HomeFragmentPresenter onInitLogicImpl() {
        return new HomeFragmentPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Uses the tall artwork when height/width is at least 1.78. For example, 2340/1080 ≈ 2.17 gets
     * img_start, while 1920/1080 ≈ 1.778 falls just below the threshold and gets img_start2. The
     * cast to double prevents integer division, which would turn 2.17 into 2 and 1.778 into 1.
     */
    private void switchBgPicture(ImageView oImageView) {
        Log.e("wyw", (double) WindowUtils.getScreenHeight(this) + "--------  " + (double) WindowUtils.getScreenWidth(this));
        Log.e("wyw", "--------  " + (double) WindowUtils.getScreenHeight(this) / WindowUtils.getScreenWidth(this));
        if ((double) WindowUtils.getScreenHeight(this) / WindowUtils.getScreenWidth(this) >= 1.78) {
            oImageView.setBackgroundResource(R.mipmap.img_start);
        } else {
            oImageView.setBackgroundResource(R.mipmap.img_start2);
        }
    }

    /**
     * Finishing after startActivity removes the launch screen from the back stack, so Back from
     * MainActivity does not return here.
     */
    private void goMainActivity() {
        Intent intent = new Intent(StartActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The SDK holder is initialised before the ad loader is created. This runs from the consent
     * dialog, from getDataGxSuc and from onActivityResult.
     */
    private void goAdvertisement() {

        TTAdManagerHolder.init(this);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        loadSplashAd();
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        String kaipingid;
        SharedPreferences sp_bannerid = getSharedPreferences("GUANGGAO", MODE_PRIVATE);
        // Reads the splash ad unit id saved by getDataSuc3, using the empty default if that
        // callback has not run yet. The ad image size requested is the full screen size.
        kaipingid = sp_bannerid.getString("KaiPingId", "");
        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(kaipingid)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(WindowUtils.getScreenWidth(this), WindowUtils.getScreenHeight(this))
                .build();
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {

                //获取SplashView
                mHandler.removeCallbacksAndMessages(null);
                // A null ad, or one that yields no splash view, goes straight to MainActivity.
                if (ad == null) {
                    goMainActivity();
                    return;
                }
                View view = ad.getSplashView();
                if (view != null) {
                    // The static background is hidden and the container emptied before the ad view
                    // is added, so only the ad is visible.
                    img_start.setVisibility(View.GONE);
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    //监听开屏广告的展示、点击和关闭
                    ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                        @Override
                        public void onSplashAdShow(CSJSplashAd csjSplashAd) {

                        }

                        @Override
                        public void onSplashAdClick(CSJSplashAd csjSplashAd) {

                            goMainActivity();
                        }

                        @Override
                        public void onSplashAdClose(CSJSplashAd csjSplashAd, int type) {

                            // The close callback can arrive while the activity is already
                            // finishing, for example after a click has already called
                            // goMainActivity. Returning then avoids opening MainActivity a second
                            // time.
                            if (StartActivity.this.isFinishing()) {
                                return;
                            }
                            StartActivity.this.finish();
                            goMainActivity();
                        }
                    });
                } else {
                    goMainActivity();
                }
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                goMainActivity();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                // A render failure, like a load failure, falls back to MainActivity.
                goMainActivity();
            }
        }, 3500);
    }


    @Override
    public void getDataSuc(HomeBean homeBean) {

        // The banner cache directory is wiped before re-downloading, so images for banners no
        // longer returned do not remain.
        File mFile = FileUtils.getPhotoCacheDir();
        if (mFile != null && mFile.getPath() != null) {
            deleteDirectory(mFile.getPath());
        }

        // Each banner image is saved in the photo cache directory under a file named after its
        // book id.
        for (int i = 0; i < homeBean.getData().getBanners().getBannerarray().size(); i++) {
            downloadPicture(homeBean.getData().getBanners().getBannerarray().get(i).getImageurl(), homeBean.getData().getBanners().getBannerarray().get(i).getBookid());
        }
    }

    @Override
    public void getErrNet() {
        no_net_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void noNet() {

    }

    @Override
    public void getDataGxSuc(String gxbook, String gxapp) {
        // Only the exact string "true" enables the ad route; any other value, including "TRUE",
        // leads to the main screen.
        if (gxbook.equals("true")) {
            ishide = true;
        } else {
            ishide = false;
        }


        // The network flag defaults to true when it has never been stored.
        have_Net = getSharedPreferences("Sp_Net", MODE_PRIVATE).getBoolean("havenet", true);

        SharedPreferences sp_name = getSharedPreferences("Sp_name_xy", MODE_PRIVATE);
        boolean name_xy = sp_name.getBoolean("name_xy", false);
        // The flag is written true before the dialog opens. The decline listener writes it back to
        // false and finishes, so the dialog reappears on each launch until the user agrees.
        if (!name_xy) {
            //如果app第一次启动
            SharedPreferences.Editor editor = getSharedPreferences("Sp_name_xy", MODE_PRIVATE).edit();
            editor.putBoolean("name_xy", true);
            editor.apply();
            // The agree listener applies the same routing used on later launches in the else
            // branch below.
            DialogXyActivity.start(StartActivity.this, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (have_Net) {
                        if (ishide) {
                            goAdvertisement();
                        } else {
                            goMainActivity();
                        }
                    } else {
                        goMainActivity();
                    }

                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences.Editor editor = getSharedPreferences("Sp_name_xy",
                            MODE_PRIVATE).edit();
                    editor.putBoolean("name_xy", false);
                    editor.apply();
                    StartActivity.this.finish();
                }
            });

        } else {

            if (have_Net) {
                if (ishide) {
                    goAdvertisement();
                } else {
                    goMainActivity();
                }
            } else {
                goMainActivity();
            }
        }

    }

    @Override
    public void getDataErr() {

    }

    @Override
    public void getbtnSuc(HomeBtnBean bean) {

    }

    /**
     * Called when the splash image data arrives. It requests home data, answered in getDataSuc,
     * and hides the no-network layout that getErrNet shows.
     */
    @Override
    public void Tpsuc(KpBean mKpImag) {
        mPresenter.getData();
        no_net_layout.setVisibility(View.GONE);
        this.mKpImag = mKpImag;
    }

    @Override
    public void getDataSuc3(GuangGaoId guangGaoId) {

        // All three ids go to the same GUANGGAO file through separate editors; KaiPingId is the
        // one loadSplashAd reads.
        SharedPreferences sp_bannerid = getSharedPreferences("GUANGGAO", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp_bannerid.edit();
        editor.putString("AppId", guangGaoId.getAppid());
        editor.apply();
        SharedPreferences.Editor editor2 = sp_bannerid.edit();
        editor2.putString("BannerId", guangGaoId.getId0());
        editor2.apply();
        SharedPreferences.Editor editor3 = sp_bannerid.edit();
        editor3.putString("KaiPingId", guangGaoId.getId1());
        editor3.apply();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result returning to this activity, whatever its request or result code, starts the
        // splash ad load.
        goAdvertisement();
    }

    /**
     * The download callbacks are all empty, so success or failure of each banner download is not
     * reported back.
     */
    private void downloadPicture(String imagepath, String bookid) {
        File file = FileUtils.getPhotoCacheDir();
        String path = new File(file, bookid).getPath();
        FileDownloader.DownloadTask task = new FileDownloader.DownloadTask(imagepath, null, path,
                null, true, new FileDownloader.DownloadCallbacks() {
            @Override
            public void onProgressUpdate(int percent) {

            }

            @Override
            public void onPostDownload() {

            }

            @Override
            public void onDownloadSuccess() {

            }

            @Override
            public void onDownloadErr() {

            }

            @Override
            public void onDownloadCancelled() {

            }
        });
        task.start();
    }

    /**
     * Deletes depth-first: files go through deleteSingleFile and subdirectories recurse. The first
     * failure stops the loop and returns false without removing the directory itself. Example: a
     * dir holding a.jpg and sub/b.jpg deletes a.jpg, then b.jpg and sub, then dir, and returns
     * true. A missing path or a plain file returns false at once.
     */
    private boolean deleteDirectory(String path) {
        if (!path.endsWith(File.separator)) path = path + File.separator;
        File dir = new File(path);
        if (!dir.exists() || !dir.isDirectory()) return false;
        boolean flag = true;
        // listFiles can return null; null is treated as an empty listing, so the directory delete
        // is still attempted.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    flag = deleteSingleFile(file.getAbsolutePath());
                    if (!flag) break;
                } else if (file.isDirectory()) {
                    flag = deleteDirectory(file.getAbsolutePath());
                    if (!flag) break;
                }
            }
        }
        if (!flag) return false;
        return dir.delete();
    }

    /**
     * Because of short-circuit order, delete runs only on an existing regular file; a missing path
     * or a directory returns false.
     */
    private boolean deleteSingleFile(String filePath) {
        File file = new File(filePath);
        return file.exists() && file.isFile() && file.delete();
    }
}
