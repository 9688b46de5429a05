/*
 * Shows a list loaded through the presenter and offers a bottom dialog for recording a voice clip.
 * onInitView builds the list and inflates the dialog view once, and that view is reused every time
 * lin_jyg opens the dialog. Taps on img_palyStart alternate between starting and stopping:
 * startRecord records microphone audio as AAC in an MPEG-4 file named from the current time inside
 * FileUtils.getLuYinDir(), and a successful stopRecord passes that file to the presenter's
 * getData2, while a failed stop deletes it. isLuZhi, mMediaRecorder and filePath are the shared
 * state that ties these steps together. tv_bjzl and tv_qudabu switch the dialog back to the
 * recording panel, and tv_qudabu also closes it and shows a toast.
 */
package com.gw.listen.free.fragment;

import android.Manifest;
import android.app.Dialog;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.adapter.FunnyListAdapter;
import com.gw.listen.free.basic.BaseFragment;
import com.gw.listen.free.bean.FunnyListBean;
import com.gw.listen.free.presenter.home.FunnyFragmentConstact;
import com.gw.listen.free.presenter.home.FunnyFragmentPresenter;
import com.gw.listen.free.utils.DialogUtils;
import com.gw.listen.free.utils.LogUtil;
import com.gw.listen.free.utils.date.FileUtils;
import com.gw.listen.free.utils.toast.ToastUtils;
import com.gw.listen.free.view.VoiceLine;
import com.gw.listen.free.view.VoiceLine2;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FunnyFragment extends BaseFragment<FunnyFragmentPresenter> implements FunnyFragmentConstact.View {
    private RecyclerView recyclerView;
    private FunnyListAdapter funnyListAdapter;
    /**
     * One request code serves both the audio and the storage permission checks.
     */
    public static final int REQUEST_READ = 10111;
    private TextView textView_daojishi;
    private TextView tv_xx_hd;
    private VoiceLine voice_line;
    private VoiceLine2 voice_line2;
    private TextView tv_time;
    private RelativeLayout rel_lzwc;
    private RelativeLayout rel_lz;
    private TextView tv_bjzl;
    private TextView tv_qudabu;
    /**
     * Created by DialogUtils.showSDialog on the first lin_jyg tap. tv_qudabu only exists inside
     * that dialog's view, so it is already set by the time tv_qudabu dismisses it.
     */
    private Dialog bottomDialog;

    private ImageView img_palyStart;
    //是否是录音状态
    private boolean isLuZhi = false;
    private RelativeLayout bottomView1;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        recyclerView = bindView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        funnyListAdapter = new FunnyListAdapter(activity);
        recyclerView.setAdapter(funnyListAdapter);

        //底部弹出视图初始化
        bindView(R.id.lin_jyg).setOnClickListener(this);
        // Inflated without a parent and kept for the fragment's lifetime, so the same view object
        // and its panel state carry over each time the dialog is shown.
        bottomView1 = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.jiangyigexiaohua_layout, null);
        img_palyStart = bottomView1.findViewById(R.id.img_palyStart);
        tv_xx_hd = bottomView1.findViewById(R.id.tv_xx_hd);
        voice_line = bottomView1.findViewById(R.id.voice_line);
        voice_line2 = bottomView1.findViewById(R.id.voice_line2);
        tv_time = bottomView1.findViewById(R.id.tv_time);
        rel_lzwc = bottomView1.findViewById(R.id.rel_lzwc);
        rel_lz = bottomView1.findViewById(R.id.rel_lz);
        textView_daojishi = bottomView1.findViewById(R.id.textView_daojishi);//倒计时
        tv_bjzl = bottomView1.findViewById(R.id.tv_bjzl);
        tv_qudabu = bottomView1.findViewById(R.id.tv_qudabu);
        // These three views sit inside the dialog, and their taps are routed to this fragment's
        // onClick.
        img_palyStart.setOnClickListener(this);
        tv_bjzl.setOnClickListener(this);
        tv_qudabu.setOnClickListener(this);

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_funny;
    }

    @Override
    protected void onLoadData2Remote() {
        // The argument "123" is passed to the presenter exactly as written.
        mPresenter.getData("123");
    }

    @Override
    public void noNet() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_palyStart:
                // isLuZhi decides whether this tap stops or starts recording. It flips before
                // stopRecord runs, and only after startRecord has produced a recorder.
                if (isLuZhi) {//处于录音状态
                    // Stopping swaps the recording panel rel_lz for the finished panel rel_lzwc,
                    // with tv_bjzl and tv_qudabu, and hides the live indicators.
                    rel_lz.setVisibility(View.GONE);
                    rel_lzwc.setVisibility(View.VISIBLE);
                    img_palyStart.setBackground(getResources().getDrawable(R.mipmap.img_lz));
                    voice_line.setVisibility(View.GONE);
                    voice_line2.setVisibility(View.VISIBLE);
                    tv_xx_hd.setVisibility(View.GONE);
                    tv_time.setVisibility(View.GONE);
                    isLuZhi = false;
                    stopRecord();
                } else {//处于没有录音状态
                    //开始录音
                    boolean isHaveReadPermission = checkReadPermission(Manifest.permission.RECORD_AUDIO, REQUEST_READ);
                    //write 文件
                    boolean isHaveReadPermission2 = checkReadPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_READ);
                    // Recording starts only if both permissions are already held. Otherwise, or if
                    // the recorder fails to start, the UI stays out of the recording state.
                    if (isHaveReadPermission && isHaveReadPermission2) {
                        startRecord();
                    }
                    // mMediaRecorder is null after any earlier stop, failure or destroy, so it is
                    // also null here when startRecord was skipped.
                    if (mMediaRecorder == null) {
                        break;
                    }
                    img_palyStart.setBackground(getResources().getDrawable(R.mipmap.img_lzing));
                    voice_line.setVisibility(View.VISIBLE);
                    voice_line2.setVisibility(View.GONE);
                    tv_xx_hd.setVisibility(View.VISIBLE);
                    tv_time.setVisibility(View.VISIBLE);
                    isLuZhi = true;
                }
                break;
            case R.id.lin_jyg:
                // The current dialog is passed in and the returned one is stored, so later calls
                // receive what was created before.
                bottomDialog = DialogUtils.showSDialog(activity, bottomDialog, bottomView1);
                break;
            case R.id.tv_bjzl:
                // Returns to the recording panel and leaves the dialog open.
                rel_lz.setVisibility(View.VISIBLE);
                rel_lzwc.setVisibility(View.GONE);
                break;
            case R.id.tv_qudabu:
                rel_lz.setVisibility(View.VISIBLE);
                rel_lzwc.setVisibility(View.GONE);
                // Dismisses the dialog and shows the toast locally; nothing in this branch sends
                // data.
                bottomDialog.dismiss();
                ToastUtils.popUpToast("发布成功");
                break;
        }
    }

    /**
     * Non-null only from a successful startRecord until stopRecord, a start failure or onDestroy
     * releases it.
     */
    private MediaRecorder mMediaRecorder;
    String filePath;
    int timeCount;//录音计数
    boolean isRecording;//是否录音中
    Thread timeThread;//计时线程
    String fileName;//音频文件名
    @Override
    public void getDataSuc(List<FunnyListBean.CollectsarrayBean> list) {
        // Replaces the adapter's rows with the presenter's result.
        funnyListAdapter.setData(list);
    }

    @Override
    public void getDataErr() {

    }

    /**
     * Only the first grant result is read, and only for REQUEST_READ with a non-empty permissions
     * array. Recording is not started from here; a later tap rechecks both permissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int storagePermission;
        if (requestCode == REQUEST_READ && permissions.length != 0) {
            storagePermission = grantResults[0];
        }
    }

    public void startRecord() {
        // A new recorder is created only when none exists, which after a stop or a failure is
        // always the case.
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }
        try {
            //设置录音源
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            //设置输出文件的格式
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            //设置音频文件保存的编码格式
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            //设置音频保存的路径
            fileName = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".m4a";
            //存放录音文件的Path
            File baseFile = FileUtils.getLuYinDir();
            // Stored in a field so stopRecord can locate the same file for upload or deletion.
            filePath = new File(baseFile, fileName).getPath();
            mMediaRecorder.setOutputFile(filePath);
            //准备录音，真正开始录音
            mMediaRecorder.prepare();
            // Failures are logged, and the recorder is released and set back to null.
            mMediaRecorder.start();
        } catch (IllegalStateException e) {
            LogUtil.i("failed!", e.getMessage());
            // The recorder is released and set back to null in both catch blocks, leaving the
            // caller's null check as the only sign of failure.
            mMediaRecorder.release();
            mMediaRecorder = null;
        } catch (IOException e) {
            LogUtil.i("failed!", e.getMessage());
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    public void stopRecord() {
        //没有开始过录音（例如未获得权限）时无需停止
        if (mMediaRecorder == null) {
            return;
        }
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid data was recorded, such
            // as when stopping right after starting; the catch below handles that case.
            mMediaRecorder.stop();
            mMediaRecorder.release();
            mMediaRecorder = null;
            File file = new File(filePath);
            // The two fixed strings and the recorded file go to the presenter only when stop
            // succeeds.
            mPresenter.getData2("123", "111111", file);
        } catch (RuntimeException e) {
            // On a failed stop the recorder is reset and released, and the partial file is removed
            // so nothing unusable is left in the recording directory.
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();//删除废文件
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releasing without stop discards any recording in progress; the file is neither sent nor
        // deleted.
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
            isLuZhi = false;
        }
        super.onDestroy();
    }

    private void soundRecordingUtls() {

    }
}
