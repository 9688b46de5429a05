/*
 * Shows a live user's profile page and lets the viewer replace its background image from the
 * camera or the gallery. onInitView binds the header views and inflates a sheet with three
 * choices. onLoadData2Remote reads the userId extra and asks the presenter for the profile and the
 * follow state, and cashoutSuc fills in the avatar, name and sex icon. A camera or gallery choice
 * ends in onActivityResult, which turns the result into a File, compresses it with Luban and
 * passes it to the presenter's addImageData. The camera path relies on imageFile and mPhotoUri
 * from takePhoto, and these are kept across recreation through the saved instance state.
 */
package com.gw.listen.free.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.bean.LivePersonBean;
import com.gw.listen.free.presenter.live.LivePersonalConstact;
import com.gw.listen.free.presenter.live.LivePersonalPresenter;
import com.gw.listen.free.utils.DialogUtils;
import com.gw.listen.free.utils.MediaFile;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.UriUtils;
import com.gw.listen.free.utils.toast.ToastUtils;
import com.gw.listen.free.view.RoundImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class LivePersonalActivity extends BaseActivity<LivePersonalPresenter>  implements LivePersonalConstact.View, View.OnClickListener {

    private ImageView img_scbj;
    private String mUserId;
    private LinearLayout bottomView2;
    private RelativeLayout re_guanzhu;

    /**
     * Sheet dialog for the image choices, stored here so that the three choices inside bottomView2
     * can dismiss this same instance.
     */
    private Dialog dateDialog_img;
    /**
     * Content Uri of the latest gallery pick, set and read within the same onActivityResult call.
     */
    private Uri pickedUri;

    private ImageView img;
    private TextView tv_ljbf;
    private TextView tv_bjzl;
    private RoundImageView img_head;
    private TextView tv_name;
    private ImageView img_sex;
    private TextView tv_yhdj;
    private RelativeLayout re_yhdj;
    private ImageView img_zbsf;
    private TextView tv_zbsf;
    private RelativeLayout re_zbdj;
    private TextView tv_zbdj;

    private TextView tv_gznum;
    private TextView tv_fsnum;
    private TextView tv_gxqm;


    @Override
    protected void onInitView() {

        // Passing false sets the layout-fullscreen and layout-stable flags without the
        // light-status-bar flag, so the header image runs under the status bar.
        setAndroidNativeLightStatusBar(this, false);


        img_scbj = (ImageView) bindView(R.id.img_scbj);

        img_head = (RoundImageView) bindView(R.id.img_head);

        re_guanzhu = (RelativeLayout) bindView(R.id.re_guanzhu);
        img = (ImageView) bindView(R.id.img);
        tv_ljbf = (TextView) bindView(R.id.tv_ljbf);
        tv_bjzl = (TextView) bindView(R.id.tv_bjzl);
        tv_name = (TextView) bindView(R.id.tv_name);
        img_sex = (ImageView) bindView(R.id.img_sex);
        tv_yhdj = (TextView) bindView(R.id.tv_yhdj);
        re_yhdj = (RelativeLayout) bindView(R.id.re_yhdj);
        img_zbsf = (ImageView) bindView(R.id.img_zbsf);
        tv_zbsf = (TextView) bindView(R.id.tv_zbsf);
        re_zbdj = (RelativeLayout) bindView(R.id.re_zbdj);
        tv_zbdj = (TextView) bindView(R.id.tv_zbdj);
        tv_gznum = (TextView) bindView(R.id.tv_gznum);
        tv_fsnum = (TextView) bindView(R.id.tv_fsnum);
        tv_gxqm = (TextView) bindView(R.id.tv_gxqm);

        bindView(R.id.img_back).setOnClickListener(this);
        img_scbj.setOnClickListener(this);
        re_guanzhu.setOnClickListener(this);
        tv_bjzl.setOnClickListener(this);
        tv_gznum.setOnClickListener(this);
        tv_fsnum.setOnClickListener(this);
        bindView(R.id.tv_gznumx).setOnClickListener(this);
        bindView(R.id.tv_fsnumx).setOnClickListener(this);

        // Inflated once with no parent and reused as the content of every image-choice dialog; its
        // three click targets report back to onClick because this activity is their listener.
        bottomView2 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_select_img, null);
        bottomView2.findViewById(R.id.tv_pz).setOnClickListener(this);
        bottomView2.findViewById(R.id.tv_xc).setOnClickListener(this);
        bottomView2.findViewById(R.id.tv_back2).setOnClickListener(this);
    }

    @Override
    protected void onLoadData2Remote() {
        // userId names the profile's owner, and the follow check pairs it with the signed-in user
        // from PrefUtilsData, so both presenter calls depend on this extra.
        mUserId = getIntent().getStringExtra("userId");
         mPresenter.cashout(mUserId);
         mPresenter.IsGuanzhu(PrefUtilsData.getUser(),mUserId);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected LivePersonalPresenter onInitLogicImpl() {
        return new LivePersonalPresenter();
    }

    @Override
    public void getDataSuc() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                //返回
                finish();
                break;
            case R.id.img_scbj:
                //上传背景
                dateDialog_img = DialogUtils.showSDialog(this, dateDialog_img, bottomView2);

                break;
            case R.id.re_guanzhu:
                //关注
                ToastUtils.popUpToast("关注");

                break;
            case R.id.tv_bjzl:
                //编辑资料
                startActivity(new Intent(this, PersonalDataActivity.class));

                break;
            case R.id.tv_gznum:
            case R.id.tv_gznumx:
                //我的关注
                Intent intent = new Intent(this, MyConcernsActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.tv_fsnum:
            case R.id.tv_fsnumx:
                //我的粉丝
                Intent intent1 = new Intent(this, MyConcernsActivity.class);
                intent1.putExtra("type", "1");
                startActivity(intent1);
                break;
            case R.id.tv_pz:
                // 10111 must match the camera case in onRequestPermissionsResult, which takes the
                // photo once the permission is granted.
                if (!checkReadPermission(Manifest.permission.CAMERA, 10111)) {
                    break;
                }
                takePhoto();
                dateDialog_img.dismiss();
                break;
            case R.id.tv_xc:
                Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, null);
                openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(openAlbumIntent,  CHOOSE_PICTURE);
                dateDialog_img.dismiss();
                break;
            case R.id.tv_back2:
                dateDialog_img.dismiss();
                break;

        }

    }

    @Override
    public void getImgDataSuc(String s) {

    }

    /**
     * Request codes that onActivityResult switches on: 1 for the camera, 0 for the gallery.
     */
    private final int TAKE_PICTURE = 1;
    private final int CHOOSE_PICTURE = 0;
    private File imageFile;
    private Uri mPhotoUri;
    /**
     * Must equal the authority of a FileProvider declared for this app, or getUriForFile throws
     * IllegalArgumentException.
     */
    private final String FILE_PROVIDER_AUTHORITY = "rx.android.fileProvider";

    /**
     * 打开相机拍照
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // resolveActivity returns null when no installed app handles image capture, and in that
        // case the tap does nothing.
        if (intent.resolveActivity(getPackageManager()) != null) {
            try {
                // Creates a uniquely named, empty head*.jpg in the app's external Pictures
                // directory, and the camera app writes the photo into it through EXTRA_OUTPUT.
                imageFile = File.createTempFile(
                        "head",  /* prefix */
                        ".jpg",         /* suffix */
                        getExternalFilesDir(Environment.DIRECTORY_PICTURES)      /* storage directory */
                );
                if (imageFile != null) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mPhotoUri = FileProvider.getUriForFile(this, FILE_PROVIDER_AUTHORITY, imageFile);
                    } else {
                        mPhotoUri = Uri.fromFile(imageFile);
                    }
                    // With EXTRA_OUTPUT set, the photo lands in imageFile, so the TAKE_PICTURE
                    // branch reads that file rather than the result intent.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
                    startActivityForResult(intent, TAKE_PICTURE);
                }
            } catch (IOException e) {
                // If the file can't be created, the error is only logged and no camera is started.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app may run while this activity is destroyed; saving the Uri and the path
        // lets the TAKE_PICTURE branch find the photo after recreation.
        outState.putParcelable("photo_uri", mPhotoUri);
        if (imageFile != null) {
            outState.putString("image_file", imageFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores both values for onActivityResult; when no path was saved, imageFile keeps its
        // current value.
        mPhotoUri = savedInstanceState.getParcelable("photo_uri");
        String path = savedInstanceState.getString("image_file");
        if (path != null) {
            imageFile = new File(path);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 10111:
                // Only a granted first permission proceeds to takePhoto; a cancelled request, with
                // empty arrays, stops here.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                takePhoto();
                dateDialog_img.dismiss();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled results from either request stop here, before any file work.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CHOOSE_PICTURE:
                if (resultCode == Activity.RESULT_OK) {
                    if (intent == null) {
                        return;
                    }
                    pickedUri = intent.getData();
                    // Copies the picked content into a file; see uriToFile.
                    File file = uriToFile(pickedUri);
                    // Without a local file, nothing is uploaded and no message is shown.
                    if (file == null) {
                        return;
                    }

                    String fileType = MediaFile.getFileType(file.getPath());
                    if (!TextUtils.isEmpty(fileType)) {
                        // Only these two types go on to compression; any other non-empty type
                        // shows a toast that names it.
                        if (fileType.equals("image/jpeg") || fileType.equals("image/png")) {
                            //上传图片
                            Luban.with(this)
                                    .load(file)                                   //传入要压缩的图片
                                    .ignoreBy(100)
                                    .setCompressListener(new OnCompressListener() { //设置回调
                                        @Override
                                        public void onStart() {

                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            // The compressed file, not the picked original, is
                                            // handed to the presenter for upload.
                                            mPresenter.addImageData(file);
                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }
                                    }).launch();
                        } else {
                            // substring(6) drops the first six characters, so a type of image/gif
                            // shows as gif in the toast.
                            ToastUtils.popUpToast("不支持" + fileType.substring(6, fileType.length()) + "图片");
                        }
                    } else {
                        ToastUtils.popUpToast("不支持此类型图片");
                    }

                }
                break;
            case TAKE_PICTURE:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // The stream is only opened and closed as a check. Opening it throws
                        // FileNotFoundException when the camera wrote nothing, which skips the
                        // upload.
                        getContentResolver().openInputStream(mPhotoUri).close();
                        // Compresses imageFile, the file behind mPhotoUri, so both must still
                        // refer to the same file from takePhoto or from restored state.
                        Luban.with(this)
                                .load(imageFile)                                   //传入要压缩的图片
                                .ignoreBy(100)
                                .setCompressListener(new OnCompressListener() { //设置回调
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        mPresenter.addImageData(file);
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                }).launch();
                    } catch (IOException e) {
                        // An IOException from the check or from closing the stream ends the camera
                        // path with only a log entry.
                        e.printStackTrace();
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * Copies the content into a file, as the profile screen's pick does, since the media store may
     * give no row or no _data path for it; null when the provider gives nothing.
     */
    public File uriToFile(Uri uri) {
        return UriUtils.uriToFile(this, uri);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_live_personal;
    }

    @Override
    public void cashoutSuc(LivePersonBean.DataBean.InfoBean data) {
        // Glide loads the avatar URL into the round image. The sex icon is set only for the two
        // matched values, and any other value keeps the icon from the layout.
        Glide.with(this).load(data.getHeardimgurl()).into(img_head);
        tv_name.setText(data.getNickname());
        if (data.getSex().equals("男")) {
            img_sex.setBackground(getResources().getDrawable(R.mipmap.img_nan));

        } else if (data.getSex().equals("女")) {
            img_sex.setBackground(getResources().getDrawable(R.mipmap.img_nv));

        }
    }

    /**
     * 设置亮、暗状态栏
     *
     * @param light
     */
    private void setAndroidNativeLightStatusBar(Activity activity, boolean light) {
        // Replaces all system UI flags on the decor view: light adds the light-status-bar flag for
        // dark icons, and otherwise layout-stable is set.
        View decor = activity.getWindow().getDecorView();
        if (light) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    protected boolean getFitsSystemWindows() {
        // Returns false to go with the layout-fullscreen flags set in onInitView.
        return false;
    }
}
