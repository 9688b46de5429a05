/*
 * Startup splash screen: it picks a background image by screen aspect ratio, restores the latest
 * play record, then asks the presenter for ad ids, splash data, share data and time data.
 * Presenter callbacks fill the routing state: Tpsuc stores the KpBean and requests getData, and
 * getDataSuc records the hide flag, the ad type and the stored network flag before routing. On
 * first launch an agreement dialog comes before routing. After that each route waits 3 seconds on
 * a Timer, then opens OtherAdvertisementsActivity when the splash jump url is non-empty,
 * StartActivity when hidden with ad type "0", or otherwise MainActivity. getDataHomeSuc replaces
 * the cached banner images.
 */
package com.gw.listen.free.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gw.listen.free.MainActivity;
import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.bean.GuangGaoId;
import com.gw.listen.free.bean.HomeBean;
import com.gw.listen.free.bean.KpBean;
import com.gw.listen.free.bean.PlayLastBean;
import com.gw.listen.free.db.PlayerLastDAO;
import com.gw.listen.free.presenter.startuppage.StartUpPageConstact;
import com.gw.listen.free.presenter.startuppage.StartUpPagePresenter;
import com.gw.listen.free.utils.AppUtils;
import com.gw.listen.free.utils.FileDownloader;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.WindowUtils;
import com.gw.listen.free.utils.date.FileUtils;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The routing code reads mKpImag, so Tpsuc must have delivered a KpBean before getDataSuc or a
 * permission result reaches it.
 */
public class StartupPageActivity extends BaseActivity<StartUpPagePresenter> implements StartUpPageConstact.View {

    /**
     * Made visible by getErrNet and hidden by Tpsuc; tapping it or its button retries the
     * requests.
     */
    private RelativeLayout no_net_layout;
    /**
     * True only when getDataSuc received exactly "true"; together with guanggaotype it decides
     * whether StartActivity is opened.
     */
    private boolean ishide;
    private ImageView img_start;
    /**
     * Holds only the most recently created timer; each go* method replaces it, and onDestroy
     * cancels whatever it holds at that moment.
     */
    private Timer timer;
    /**
     * Read from "Sp_Net" in getDataSuc, defaulting to true when nothing is stored; false always
     * routes to MainActivity.
     */
    private boolean have_Net;
    private String guanggaotype;
    /**
     * Splash data from Tpsuc; a non-empty getSplashjumpurl0() routes to
     * OtherAdvertisementsActivity, which receives it as the "mKp" extra.
     */
    private KpBean mKpImag;

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_startup_page;
    }

    @Override
    protected StartUpPagePresenter onInitLogicImpl() {
        return new StartUpPagePresenter();
    }

    @Override
    protected void onInitView() {
        no_net_layout = (RelativeLayout) bindView(R.id.no_net_layout);
        TextView tv_btn = (TextView) bindView(R.id.tv_btn);
        img_start = (ImageView) bindView(R.id.img_start);
        // Retry re-issues the same three requests as onLoadData2Remote.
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
        // Ad ids are requested only here, so a retry does not ask for them again, nor restore the
        // play record.
        mPresenter.getGuanggaoUrl();
        String name;
        // Guests use the name saved under "Sp_Ls_Name", empty when none was saved; logged-in users
        // use the stored user.
        if (!PrefUtilsData.getIsLogin()) {//说明没有登录
            String Ls_Name = getSharedPreferences("Sp_Ls_Name", MODE_PRIVATE).getString("Ls_Name", "");
            name = Ls_Name;
        } else {
            name = PrefUtilsData.getUser();
        }
        // When no book id was stored, the fixed default id is queried instead.
        String bookid = getSharedPreferences("sp_name", Context.MODE_PRIVATE).getString("mBookId", "200026");

        List<PlayLastBean> mplaystate = PlayerLastDAO.INSTANCE.queryBooksChapter(this, bookid);
        if (mplaystate != null && mplaystate.size() > 0) {
            // Only the last entry of the queried list is passed to addLately, with the name chosen
            // above; a null or empty result skips this step.
            AppUtils.addLately(mplaystate.get(mplaystate.size() - 1).getBookname(), mplaystate.get(mplaystate.size() - 1).getBookunb(), mplaystate.get(mplaystate.size() - 1).getBookid(), name, mplaystate.get(mplaystate.size() - 1).getChaptername(), mplaystate.get(mplaystate.size() - 1).getCurpos());
        }
        // The background is set before any request is made, so the splash image shows at once.
        switchBgPicture(img_start);
        mPresenter.getTpData();
        mPresenter.getFxUrl();
        mPresenter.getTimeata();

    }

    /**
     * Handles only request code 10111. If the first permission was denied, routing runs without
     * the agreement dialog; if it was granted, or the permissions array is empty, the same
     * agreement-then-route logic as getDataSuc runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 10111) {
            if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (have_Net) {
                    if (!TextUtils.isEmpty(mKpImag.getSplashjumpurl0())) {
                        goQtguanggao();
                    } else {
                        if (ishide) {
                            goAdvertisement();
                        } else {
                            goMainActivity();
                        }
                    }
                } else {
                    goMainActivity();
                }
            } else {
                SharedPreferences sp_xy = StartupPageActivity.this.getSharedPreferences("Sp_name_xy", Context.MODE_PRIVATE);
                boolean name_xy = sp_xy.getBoolean("name_xy", false);
                // The flag is written true before the dialog opens, so it appears once; declining
                // writes it back to false so the dialog appears again on the next launch.
                if (!name_xy) {
                    SharedPreferences.Editor editor = getSharedPreferences("Sp_name_xy", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("name_xy", true);
                    editor.apply();
                    // The first listener accepts and routes; the second declines, resets the flag
                    // and closes the splash screen.
                    DialogXyActivity.start(StartupPageActivity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (have_Net) {
                                if (!TextUtils.isEmpty(mKpImag.getSplashjumpurl0())) {
                                    goQtguanggao();
                                } else {
                                    if (ishide) {
                                        goAdvertisement();
                                    } else {
                                        goMainActivity();
                                    }
                                }
                            } else {
                                goMainActivity();
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences.Editor editor = StartupPageActivity.this.getSharedPreferences("Sp_name_xy", Context.MODE_PRIVATE).edit();
                            editor.putBoolean("name_xy", false);
                            editor.apply();
                            finish();

                        }
                    });
                } else {
                    if (have_Net) {
                        if (!TextUtils.isEmpty(mKpImag.getSplashjumpurl0())) {
                            goQtguanggao();
                        } else {
                            if (ishide) {
                                goAdvertisement();
                            } else {
                                goMainActivity();
                            }
                        }
                    } else {
                        goMainActivity();
                    }
                }
            }


        }
    }

    /**
     * 这里根据屏幕分辨率及屏幕宽高比选择展示的启动页图片文件
     */
    private void switchBgPicture(ImageView imageView) {
        // Logs screen height, width and their ratio for debugging.
        Log.e("wyw", (double) WindowUtils.getScreenHeight(StartupPageActivity.this) + "--------  " + (double) WindowUtils.getScreenWidth(StartupPageActivity.this));

        Log.e("wyw", "--------  " + (double) WindowUtils.getScreenHeight(StartupPageActivity.this) / WindowUtils.getScreenWidth(StartupPageActivity.this));

        // Example: 2340x1080 gives 2.17, at least 1.78, so img_start; 1920x1080 gives 1.777...,
        // just under 1.78, so img_start2.
        double b = (double) WindowUtils.getScreenHeight(StartupPageActivity.this) / WindowUtils.getScreenWidth(StartupPageActivity.this);

        if (b >= 1.78) {
            imageView.setBackgroundResource(R.mipmap.img_start);
        } else {
            imageView.setBackgroundResource(R.mipmap.img_start2);
        }
    }

    /**
     * Reached only when there is network, no splash jump url and ishide is true.
     */
    private void goAdvertisement() {
        // Ad type "0" opens the ad screen after 3 seconds. Any other value goes to the main
        // screen.
        if (guanggaotype.equals("0")){
            timer = new Timer();
            // The task runs on the Timer's own thread; calling timer.cancel() after finish ends
            // that thread once its single task is done.
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    Intent intent = new Intent(StartupPageActivity.this, StartActivity.class);
                    startActivity(intent);
                    finish();
                    timer.cancel();
                }
            };
            timer.schedule(timerTask, 3000);
        } else {
            goMainActivity();
        }
    }

    /**
     * Uses the same 3-second delay as the other routes and hands the splash data to the next
     * screen.
     */
    private void goQtguanggao() {
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Intent intent = new Intent(StartupPageActivity.this, OtherAdvertisementsActivity.class);
                intent.putExtra("mKp", mKpImag);
                startActivity(intent);
                finish();
                timer.cancel();
            }
        };
        timer.schedule(timerTask, 3000);
    }

    /**
     * Fallback route, also taken without network; like the others it waits 3000 ms, so the splash
     * stays visible at least that long.
     */
    private void goMainActivity() {
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Intent intent = new Intent(StartupPageActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                timer.cancel();
            }
        };
        timer.schedule(timerTask, 3000);
    }


    @Override
    protected void onDestroy() {
        // Cancelling keeps a pending navigation from starting a screen after this one is
        // destroyed; only the timer in the field is cancelled.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();

    }

    /**
     * hide must not be null; any value other than "true" counts as false. The ad type is kept for
     * goAdvertisement.
     */
    @Override
    public void getDataSuc(String hide, String guanggaotype) {
        this.guanggaotype = guanggaotype;
        if (hide.equals("true")) {
            ishide = true;
        } else {
            ishide = false;
        }

        // Default true means a missing network flag is treated as online.
        have_Net = getSharedPreferences("Sp_Net", Context.MODE_PRIVATE).getBoolean("havenet", true);

        SharedPreferences sp_xy = StartupPageActivity.this.getSharedPreferences("Sp_name_xy", Context.MODE_PRIVATE);
        boolean name_xy = sp_xy.getBoolean("name_xy", false);
        // First launch, or the user declined last time: show the agreement dialog before routing.
        if (!name_xy) {
            SharedPreferences.Editor editor = getSharedPreferences("Sp_name_xy", Context.MODE_PRIVATE).edit();
            editor.putBoolean("name_xy", true);
            editor.apply();
            DialogXyActivity.start(StartupPageActivity.this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (have_Net) {
                        if (!TextUtils.isEmpty(mKpImag.getSplashjumpurl0())) {
                            goQtguanggao();
                        } else {
                            if (ishide) {
                                goAdvertisement();
                            } else {
                                goMainActivity();
                            }
                        }
                    } else {
                        goMainActivity();
                    }
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences.Editor editor = StartupPageActivity.this.getSharedPreferences("Sp_name_xy", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("name_xy", false);
                    editor.apply();
                    finish();

                }
            });
        } else {

            // Decision order: no network goes to MainActivity; a jump url goes to the other ad
            // screen; hidden goes to goAdvertisement; otherwise MainActivity.
            if (have_Net) {
                if (!TextUtils.isEmpty(mKpImag.getSplashjumpurl0())) {
                    goQtguanggao();
                } else {
                    if (ishide) {
                        goAdvertisement();
                    } else {
                        goMainActivity();
                    }
                }
            } else {
                goMainActivity();
            }
        }

    }


    /**
     * Deletes the photo cache directory, then starts one download per banner; the bean must carry
     * a non-null banner list.
     */
    @Override
    public void getDataHomeSuc(HomeBean homeBean) {

        File fileDir = FileUtils.getPhotoCacheDir();
        if (fileDir != null && fileDir.getPath() != null) {
            deleteDirectory(fileDir.getPath());
        }
        // Each image is saved under the cache directory with its book id as file name, so two
        // banners with the same book id write the same file.
        for (int i = 0; i < homeBean.getData().getBanners().getBannerarray().size(); i++) {
            downloadPicture(homeBean.getData().getBanners().getBannerarray().get(i).getImageurl(), homeBean.getData().getBanners().getBannerarray().get(i).getBookid());
        }

    }

    /**
     * Only shows the retry layout; no route is taken until a later request succeeds.
     */
    @Override
    public void getErrNet() {
        no_net_layout.setVisibility(View.VISIBLE);

    }

    /**
     * Requests the next data step, hides the no-network layout and keeps the splash data for
     * routing.
     */
    @Override
    public void Tpsuc(KpBean mKpImag) {
        mPresenter.getData();
        no_net_layout.setVisibility(View.GONE);
        this.mKpImag = mKpImag;
    }

    /**
     * Stores the ad ids in "GUANGGAO" under four keys: AppId from getAppid, BannerId from getId0,
     * KaiPingId from getId1, ShiPinId from getId2; each apply writes to disk asynchronously.
     */
    @Override
    public void getDataSuc3(GuangGaoId guangGaoId) {


        SharedPreferences shared = getSharedPreferences("GUANGGAO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putString("AppId", guangGaoId.getAppid());
        editor.apply();

        SharedPreferences shared1 = getSharedPreferences("GUANGGAO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = shared1.edit();
        editor1.putString("BannerId", guangGaoId.getId0());
        editor1.apply();

        SharedPreferences shared2 = getSharedPreferences("GUANGGAO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor2 = shared2.edit();
        editor2.putString("KaiPingId", guangGaoId.getId1());
        editor2.apply();

        SharedPreferences shared3 = getSharedPreferences("GUANGGAO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor3 = shared3.edit();
        editor3.putString("ShiPinId", guangGaoId.getId2());
        editor3.apply();


    }

    /**
     * 下载首页的banner图片
     */

    private void downloadPicture(String imageUrl, String id) {
        File fileDir = FileUtils.getPhotoCacheDir();
        // The target file is the banner's id inside the photo cache directory.
        String savePath = new File(fileDir, id).getPath();
        // Every callback is empty, so progress, success and errors are not acted on here.
        FileDownloader.DownloadCallbacks downloadCallbacks = new FileDownloader.DownloadCallbacks() {
            @Override
            public void onProgressUpdate(int progress) {
            }

            @Override
            public void onDownloadSuccess() {
            }

            @Override
            public void onDownloadCancelled() {
            }

            @Override
            public void onDownloadErr() {
            }

            @Override
            public void onPostDownload() {

            }
        };
        FileDownloader.DownloadTask downloadTask = new FileDownloader.DownloadTask(imageUrl, null, savePath, null, true, downloadCallbacks);
        downloadTask.start();
    }

    /**
     * 删除指定文件夹和文件夹下的所有文件
     */
    private boolean deleteDirectory(String dirPath) {
        // Adds a trailing separator so the path always names the directory itself.
        if (!dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }

        //如果文件夹不存在或就不是文件夹，则返回false
        File direcotryFile = new File(dirPath);
        // A missing path or a plain file returns false without deleting anything.
        if (!direcotryFile.exists() || !direcotryFile.isDirectory()) {
            return false;
        }

        boolean isDeleted = true;

        // listFiles returns null when the directory can't be listed; then only the directory
        // itself is tried.
        File[] files = direcotryFile.listFiles();         //删除目录下所有文件
        if (files != null) {
            // Recurses into subdirectories and stops at the first failure, leaving the remaining
            // entries in place.
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    isDeleted = deleteSingleFile(files[i].getAbsolutePath());
                    if (!isDeleted) {
                        return false;
                    }
                } else if (files[i].isDirectory()) {
                    isDeleted = deleteDirectory(files[i].getAbsolutePath());
                    if (!isDeleted) {
                        return false;
                    }
                }
            }
        }
        if (!isDeleted) {
            return false;
        }
        //删除本身
        return direcotryFile.delete();
    }

    /**
     * 删除指定路径的单个文件
     */
    private boolean deleteSingleFile(String filePath) {
        // Returns false for a missing path or a directory, otherwise the result of the delete.
        File file = new File(filePath);
        //如果文件存在，并且是文件
        return file.exists() && file.isFile() && file.delete();
    }

}
