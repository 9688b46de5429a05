/*
 * Lets the user pick local MP3 files and add them to a room's background music. It scans device
 * audio, keeps only names whose text from the first dot is ".mp3", and pre-marks songs whose names
 * match the room's current list. Any row can be previewed through one shared MediaPlayer. Picked
 * songs build up in selectMusic; on submit each file is uploaded through the presenter,
 * putMusicSuc swaps in the returned URL and counts replies, and once every upload has answered the
 * whole list goes out in a single addMusic call. addMusicSuc closes the screen, while AddErr
 * restores the list and re-enables the buttons that submit disabled.
 */
package com.gw.listen.free.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.adapter.LocalMusicAdapter;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.basic.BaseApplication;
import com.gw.listen.free.bean.AddMusicBean;
import com.gw.listen.free.bean.MusicListBean;
import com.gw.listen.free.bean.Song;
import com.gw.listen.free.presenter.live.AddBackGroudPresenter;
import com.gw.listen.free.presenter.live.AddBackgroudConstact;
import com.gw.listen.free.utils.clicklistener.ItemClickListener;
import com.gw.listen.free.utils.live.LocalMusicUtils;
import com.gw.listen.free.utils.toast.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 添加背景音乐
 * 选择音乐 -- 上传--点歌
 */

public class AddBackgroundMusicActivity extends BaseActivity<AddBackGroudPresenter> implements AddBackgroudConstact.View,
        View.OnClickListener {

    private RecyclerView recycler_music;
    private LocalMusicAdapter localMusicAdapter;
    /**
     * Single preview player, null when nothing is loaded; it is replaced whenever a different row
     * is played and released on rescan and in onDestroy.
     */
    MediaPlayer player;
    /**
     * Scanned songs after filtering; adapter positions passed to both click listeners index
     * straight into this list, so it must match what the adapter shows.
     */
    private List<Song> getmusic;
    private RelativeLayout no_data_layout;
    private RelativeLayout img_jz;
    private ImageView progress_view;
    private ImageView img_sm;
    private TextView tv_sm;
    private String mRoomId;
    private TextView submitBtn;
    /**
     * Room's existing songs, read from the "bean" intent extra; used only to pre-mark local songs
     * by exact name.
     */
    private List<MusicListBean.DataBean.InfoBean> list_roomMusic;
    /**
     * Songs chosen for upload, matched by music name; an entry's index here is the position sent
     * with its upload and read back in putMusicSuc.
     */
    private List<AddMusicBean> selectMusic = new ArrayList<>();


    @Override
    public int setLayoutResource() {
        return R.layout.activity_add_background_music;
    }

    /**
     * Adapter position of the row last tapped for playback, with -1 meaning none; tapping that
     * same row again only pauses or resumes instead of reloading the file.
     */
    private int mLastPostion = -1;

    @Override
    protected void onInitView() {
        recycler_music = bindView(R.id.recycler_music);
        no_data_layout = bindView(R.id.no_data_layout);//无数据布局
        img_jz = bindView(R.id.img_jz);
        progress_view = bindView(R.id.progress_view);
        Animation rotateAnim = AnimationUtils.loadAnimation(BaseApplication.getApp(), R.anim.rotate);
        rotateAnim.setInterpolator(new LinearInterpolator());
        // The loading spinner keeps turning until its layout is hidden.
        rotateAnim.setRepeatCount(Animation.INFINITE);
        progress_view.startAnimation(rotateAnim);
        localMusicAdapter = new LocalMusicAdapter(this);
        recycler_music.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycler_music.setHasFixedSize(true);
        recycler_music.setAdapter(localMusicAdapter);
        tv_sm = bindView(R.id.tv_sm);
        tv_sm.setOnClickListener(this);
        img_sm = bindView(R.id.img_sm);
        img_sm.setOnClickListener(this);
        //返回键
        bindView(R.id.iv_left_back).setOnClickListener(this);
        //添加
        submitBtn = bindView(R.id.submitBtn);
        submitBtn.setOnClickListener(this);
    }


    @Override
    protected void onLoadData2Remote() {
        //获取房间号
        mRoomId = getIntent().getStringExtra("roomId");
        list_roomMusic = (List<MusicListBean.DataBean.InfoBean>) getIntent().getSerializableExtra("bean");
        getmusic = LocalMusicUtils.getmusic(this);
        if (getmusic == null || getmusic.size() == 0) {
            //无数据状态
            no_data_layout.setVisibility(View.VISIBLE);
            recycler_music.setVisibility(View.GONE);
            submitBtn.setVisibility(View.GONE);
        } else {
            //有数据状态
            no_data_layout.setVisibility(View.GONE);
            recycler_music.setVisibility(View.VISIBLE);
            submitBtn.setVisibility(View.VISIBLE);
            //对比音乐列表 更新状态
            for (int i = 0; i < getmusic.size(); i++) {
                //选出不是以.mp3的  删除
                String suffix = getmusic.get(i).name.indexOf(".") < 0 ? "" : getmusic.get(i).name.substring(getmusic.get(i).name.indexOf("."), getmusic.get(i).name.length());
                // The suffix runs from the first dot, so "song.mp3" is kept while "a.b.mp3" gives
                // ".b.mp3" and is dropped, as is a name with no dot, whose suffix is "".
                if (!suffix.equals(".mp3")) {
                    getmusic.remove(i);
                    // Stepping back re-checks the element that shifted into index i after the
                    // removal.
                    i--;
                }
            }
            //循环看当前房间 歌曲列表里是否有根据名字相同的
            for (int i = 0; i < getmusic.size(); i++) {
                // Each non-matching room song sets the flag false until a name match sets it true
                // and breaks, so it ends true only if some room song has the same name; an empty
                // room list leaves the flag as scanned.
                for (int j = 0; j < list_roomMusic.size(); j++) {
                    if (getmusic.get(i).getName().equals(list_roomMusic.get(j).getMusic_name())) {
                        getmusic.get(i).setSelect(true);
                        break;
                    } else {
                        getmusic.get(i).setSelect(false);
                    }
                }
            }
            localMusicAdapter.setData(getmusic);
        }

        //实现选择添加歌曲事件 确定点击再添加
        localMusicAdapter.setOnItemClickListener1(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, boolean isSelect) {

                AddMusicBean addMusicBean = new AddMusicBean();
                if (isSelect) {
                    //选中
                    addMusicBean.setRoomId(mRoomId);//房间号
                    addMusicBean.setMusic_name(getmusic.get(position).name);//音乐名
                    addMusicBean.setDuration(LocalMusicUtils.formatTime(getmusic.get(position).duration));//音乐时长
                    // Holds the local file path for now; putMusicSuc overwrites it with the URL
                    // returned by the upload.
                    addMusicBean.setMusic_url(getmusic.get(position).path);//音乐地址
                    addMusicBean.setMusic_size(String.valueOf(getmusic.get(position).size));//音乐大小
                    selectMusic.add(addMusicBean);
                } else {
                    //取消选择 遍历集合比对名字 删除对应集合中的数据
                    for (int i = 0; i < selectMusic.size(); i++) {
                        // Entries are matched by name rather than position, since selectMusic
                        // order follows tap order, not list order.
                        if (selectMusic.get(i).getMusic_name().equals(getmusic.get(position).name)) {
                            selectMusic.remove(i);
                        }
                    }

                }

                localMusicAdapter.notifyDataSetChanged();
            }
        });
        //实现点击播放音乐事件
        localMusicAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, boolean isSelect) {
                // Same row with a live player: isSelect decides between resume and pause, so
                // playback continues from where it stopped.
                if (position == mLastPostion && player != null) {
                    if (isSelect) {
                        player.start();
                    } else {
                        player.pause();
                    }
                } else {
                    // A different row stops and releases the old player before play creates a new
                    // one, so only one song sounds at a time.
                    if (player != null) {
                        player.stop();
                        player.release();
                        player = null;
                    }
                    if (player == null) {
                        play(getmusic.get(position).path);
                    }

                    // Clears the playing mark on the previously played row so only the current row
                    // shows as playing after the refresh.
                    if (mLastPostion != -1) {
                        getmusic.get(mLastPostion).setPlaying(false);
                    }
                }
                mLastPostion = position;
                localMusicAdapter.notifyDataSetChanged();
            }
        });
    }

    //播放本地文件音乐
    void play(String path) {
        // Preparation is synchronous on the calling thread. If it throws IOException, the player
        // is released and left null, so a later tap on the same row fails the player != null test
        // and tries the file again.
        player = new MediaPlayer();
        try {
            player.setDataSource(path);//设置数据源，指定你将要播放的音频位置
            player.prepare();//调用该类的prepare()方法，使MediaPlayer进入Prepared状态
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
            player.release();
            player = null;
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                //关闭
                finish();
                break;
            // No break here: the text and the icon both fall through to the same rescan.
            case R.id.tv_sm://重新扫描

            case R.id.img_sm:
                // Selections and playback are reset because the list is about to be replaced and
                // old positions would point at the wrong songs.
                selectMusic.clear();
                if (player != null) {
                    player.stop();
                    player.release();
                    player = null;
                }
                mLastPostion = -1;
                //重新扫描
                img_jz.setVisibility(View.VISIBLE);
                recycler_music.setVisibility(View.GONE);
                no_data_layout.setVisibility(View.GONE);
                //停留一秒
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {

                        getmusic = LocalMusicUtils.getmusic(AddBackgroundMusicActivity.this);

                        if (getmusic == null || getmusic.size() == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    img_jz.setVisibility(View.GONE);
                                    no_data_layout.setVisibility(View.VISIBLE);
                                    recycler_music.setVisibility(View.GONE);
                                    submitBtn.setVisibility(View.GONE);
                                }
                            });

                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    img_jz.setVisibility(View.GONE);
                                    no_data_layout.setVisibility(View.GONE);
                                    recycler_music.setVisibility(View.VISIBLE);
                                    submitBtn.setVisibility(View.VISIBLE);
                                    // Same filtering and name matching as the first load, done on
                                    // the UI thread before the adapter receives the new list.
                                    for (int i = 0; i < getmusic.size(); i++) {
                                        //选出不是以.mp3的  删除
                                        String suffix = getmusic.get(i).name.indexOf(".") < 0 ? "" : getmusic.get(i).name.substring(getmusic.get(i).name.indexOf("."), getmusic.get(i).name.length());
                                        if (!suffix.equals(".mp3")) {
                                            getmusic.remove(i);
                                            i--;
                                        }
                                    }
                                    //循环看当前房间 歌曲列表里是否有根据名字相同的
                                    for (int i = 0; i < getmusic.size(); i++) {
                                        for (int j = 0; j < list_roomMusic.size(); j++) {
                                            if (getmusic.get(i).getName().equals(list_roomMusic.get(j).getMusic_name())) {
                                                getmusic.get(i).setSelect(true);
                                                break;
                                            } else {
                                                getmusic.get(i).setSelect(false);
                                            }
                                        }
                                    }
                                    localMusicAdapter.setData(getmusic);
                                }
                            });

                        }
                        timer.cancel();
                    }
                }, 1000L);
                break;
            case R.id.submitBtn:
                //确定添加

                //先判断是否选择了歌曲
                if (selectMusic.size() > 0) {
                    //先把音乐添加到服务器
                    for (int i = 0; i < selectMusic.size(); i++) {
                        // Each upload gets its index i so putMusicSuc can put the returned URL
                        // back on the right entry.
                        File file1 = new File(selectMusic.get(i).getMusic_url());
                        mPresenter.putMusic(file1, i);
                    }
                    //过度效果
                    img_jz.setVisibility(View.VISIBLE);
                    recycler_music.setVisibility(View.GONE);
                    no_data_layout.setVisibility(View.GONE);
                    // Submit and both rescan controls stop responding while uploads run; AddErr is
                    // where they are wired back.
                    submitBtn.setOnClickListener(null);
                    tv_sm.setOnClickListener(null);
                    img_sm.setOnClickListener(null);
                } else {
                    ToastUtils.popUpToast("请先选择歌曲");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before the activity goes away so its native resources are not
        // held.
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public void addMusicSuc() {
        finish();
    }

    /**
     * Number of upload replies received for the current submit; reset to 0 when the last one
     * arrives or on error.
     */
    private int isQq;

    @Override
    public void putMusicSuc(String url, int position) {
        // Example: with three songs selected, replies for positions 0, 2 and 1 raise the count to
        // 1, 2 and 3, and only the third sends addMusic with all three URLs replaced.
        isQq += 1;
        //保存当前歌曲地址
        selectMusic.get(position).setMusic_url(url);
        if (isQq == selectMusic.size()) {
            isQq = 0;
            //添加到服务器
            mPresenter.addMusic(selectMusic);
        }
    }


    @Override
    public void AddErr() {
        // Resetting the counter lets the next submit count from zero; the view shown afterwards
        // depends on whether getmusic holds songs.
        isQq = 0;
        img_jz.setVisibility(View.GONE);
        if (getmusic == null || getmusic.size() == 0) {
            no_data_layout.setVisibility(View.VISIBLE);
            recycler_music.setVisibility(View.GONE);
            submitBtn.setVisibility(View.GONE);

        } else {
            no_data_layout.setVisibility(View.GONE);
            recycler_music.setVisibility(View.VISIBLE);
            submitBtn.setVisibility(View.VISIBLE);
        }
        submitBtn.setOnClickListener(this);
        tv_sm.setOnClickListener(this);
        img_sm.setOnClickListener(this);
    }
}
