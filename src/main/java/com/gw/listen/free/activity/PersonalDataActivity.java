/*
 * Shows and edits the signed-in user's profile: avatar, nickname, phone, gender, birthday, city
 * and a link to the signature screen. Each onResume posts to /getuserinfo.php, copies the reply
 * into PrefUtilsData and fills the views from those stored values. Each field edit calls
 * mPresenter.addData with only that field filled and the others empty. An avatar comes from the
 * camera or the gallery, is compressed with Luban, and is sent through addImageData; getImgDataSuc
 * then stores the returned URL with addData. The camera's target URI and temp file are kept in the
 * saved instance state, so a result that arrives after the activity is recreated can still be
 * handled.
 */
package com.gw.listen.free.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.bean.ImageHeadBean;
import com.gw.listen.free.bean.UserInfoBean;
import com.gw.listen.free.presenter.mine.PersonalDataConstact;
import com.gw.listen.free.presenter.mine.PersonalDataPresenter;
import com.gw.listen.free.utils.DialogUtils;
import com.gw.listen.free.utils.PopupTopQx;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.SoftKeyBoardListener;
import com.gw.listen.free.utils.UriUtils;
import com.gw.listen.free.utils.date.DateUtil;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;
import com.gw.listen.free.utils.toast.ToastUtils;
import com.gw.listen.free.view.CityPickerDialog;
import com.gw.listen.free.view.timedialog.DatePickerDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 个人资料
 */
public class PersonalDataActivity extends BaseActivity<PersonalDataPresenter> implements PersonalDataConstact.View, View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Labels for birthday, gender and city, filled from getUserInfo and from the pickers. Their
     * text is read back to preselect the dialogs.
     */
    private TextView tv_birth, tv_gender, tv_city;
    private LinearLayout lin_per;
    /**
     * Gender sheet built from bottomView1 by DialogUtils.showSDialog. It is null until re_gender
     * is first tapped, so the tv_back and gender cases depend on that tap having happened.
     */
    private Dialog bottomDialog;
    private Dialog photoDialog;
    /**
     * Gender sheet content; bottomView2 below is the camera-or-gallery sheet. Both are inflated
     * once in onInitView without a parent and handed to DialogUtils when shown.
     */
    private LinearLayout bottomView1;
    private LinearLayout bottomView2;
    private EditText tv_name;
    private TextView gender_na, gender_nv, tv_phone, gender_baomi;
    private Dialog dateDialog;
    private ImageView user_photo;
    private Uri selectedUri;
    private TextView tv_gxqm; //个性签名

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult.
     */
    private final int CHOOSE_PICTURE = 0;
    private final int TAKE_PICTURE = 1;
    /**
     * Content or file URI given to the camera as EXTRA_OUTPUT, opened again in onActivityResult to
     * confirm a photo was written.
     */
    private Uri mPhotoUri;
    /**
     * Temp file behind mPhotoUri; Luban compresses this file rather than the URI.
     */
    private File imageFile;
    /**
     * Must equal the authority of a FileProvider declared by the app, or
     * FileProvider.getUriForFile throws in takePhoto.
     */
    private final String FILE_PROVIDER_AUTHORITY = "com.gw.listen.free.fileprovider";
    /**
     * Top banner explaining the camera request; shown when a permission check fails and dismissed
     * on the next onResume.
     */
    protected PopupTopQx popReadTop;

    @Override
    protected void onInitView() {
        setDefaultTitle("个人资料");
        tv_birth = bindView(R.id.tv_birth);
        lin_per = bindView(R.id.lin_per);
        tv_gender = bindView(R.id.tv_gender);
        tv_city = bindView(R.id.tv_city);
        user_photo = bindView(R.id.image_user_head);
        tv_phone = bindView(R.id.tv_phone);
        tv_name = bindView(R.id.tv_name);
        tv_gxqm = bindView(R.id.tv_gxqm);
        tv_name.setOnClickListener(this);
        tv_name.setFocusable(false);
        tv_name.setFocusableInTouchMode(false);

        bindView(R.id.re_name).setOnClickListener(this);
        bottomView1 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_select_gender, null);
        bottomView2 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_select_img, null);
        bindView(R.id.re_phone).setOnClickListener(this);
        bindView(R.id.re_gender).setOnClickListener(this);
        bindView(R.id.re_birth).setOnClickListener(this);
        bindView(R.id.re_city).setOnClickListener(this);
        bindView(R.id.re_gxqm).setOnClickListener(this);
        bindView(R.id.leftmenu_MyRecord).setOnClickListener(this);
        gender_na = bottomView1.findViewById(R.id.gender_na);
        gender_nv = bottomView1.findViewById(R.id.gender_nv);
        gender_baomi = bottomView1.findViewById(R.id.gender_baomi);
        gender_baomi.setOnClickListener(this);
        gender_nv.setOnClickListener(this);
        gender_na.setOnClickListener(this);
        bottomView1.findViewById(R.id.tv_back).setOnClickListener(this);
        bottomView2.findViewById(R.id.tv_pz).setOnClickListener(this);
        bottomView2.findViewById(R.id.tv_xc).setOnClickListener(this);
        bottomView2.findViewById(R.id.tv_back2).setOnClickListener(this);
        popReadTop = new PopupTopQx(this, "申请拍照权限，用户来上传头像");
    }

    @Override
    protected PersonalDataPresenter onInitLogicImpl() {
        return new PersonalDataPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the cached number right away, unformatted; the server reply later replaces it with
        // the spaced form.
        if (!TextUtils.isEmpty(PrefUtilsData.getMobile())) {
            tv_phone.setText(PrefUtilsData.getMobile());
        }
        // Refreshes all fields on every return to this screen, with the third-party id as openid
        // and an empty uid.
        getUserInfo(PrefUtilsData.getUser(), PrefUtilsData.getThirdId(), "");

        tv_name.setOnEditorActionListener(this);

        tv_name.setSelection(0);
        if (popReadTop.isShowing()) {
            popReadTop.dismiss();
        }

    }


    @Override
    public int setLayoutResource() {
        return R.layout.activity_personal_data;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                bottomDialog.dismiss();
                break;
            // The nine addData arguments are: user, two empty slots, avatar URL, mobile, gender,
            // birthday, city, nickname. Gender goes in the sixth slot.
            case R.id.gender_na://男
                gender_na.setTextColor(getResources().getColor(R.color.color_FF663C));
                gender_nv.setTextColor(getResources().getColor(R.color.color_333));
                gender_baomi.setTextColor(getResources().getColor(R.color.color_333));
                tv_gender.setText("男");
                mPresenter.addData(PrefUtilsData.getUser(), "", "", "", PrefUtilsData.getMobile(), "男", "", "", "");
                bottomDialog.dismiss();
                break;
            case R.id.gender_nv://女
                gender_na.setTextColor(getResources().getColor(R.color.color_333));
                gender_nv.setTextColor(getResources().getColor(R.color.color_FF663C));
                gender_baomi.setTextColor(getResources().getColor(R.color.color_333));
                tv_gender.setText("女");
                mPresenter.addData(PrefUtilsData.getUser(), "", "", "", PrefUtilsData.getMobile(), "女", "", "", "");
                bottomDialog.dismiss();
                break;
            case R.id.gender_baomi://保密

                gender_na.setTextColor(getResources().getColor(R.color.color_333));
                gender_nv.setTextColor(getResources().getColor(R.color.color_333));
                gender_baomi.setTextColor(getResources().getColor(R.color.color_FF663C));
                tv_gender.setText("保密");
                mPresenter.addData(PrefUtilsData.getUser(), "", "", "", PrefUtilsData.getMobile(), "保密", "", "", "");
                bottomDialog.dismiss();
                break;
            case R.id.re_gender:

                // Shows the sheet, then highlights the option that matches the current label. If
                // the label matches none of the three, the colours from the last choice stay.
                bottomDialog = DialogUtils.showSDialog(this, bottomDialog, bottomView1);
                if (!TextUtils.isEmpty(tv_gender.getText()) && tv_gender.getText().equals("男")) {
                    gender_na.setTextColor(getResources().getColor(R.color.color_FF663C));
                    gender_nv.setTextColor(getResources().getColor(R.color.color_333));
                    gender_baomi.setTextColor(getResources().getColor(R.color.color_333));

                } else if (!TextUtils.isEmpty(tv_gender.getText()) && tv_gender.getText().equals("女")) {
                    gender_na.setTextColor(getResources().getColor(R.color.color_333));
                    gender_nv.setTextColor(getResources().getColor(R.color.color_FF663C));
                    gender_baomi.setTextColor(getResources().getColor(R.color.color_333));
                } else if (!TextUtils.isEmpty(tv_gender.getText()) && tv_gender.getText().equals("保密")) {
                    gender_na.setTextColor(getResources().getColor(R.color.color_333));
                    gender_nv.setTextColor(getResources().getColor(R.color.color_333));
                    gender_baomi.setTextColor(getResources().getColor(R.color.color_FF663C));
                }

                break;
            case R.id.re_birth://生日
                // With no birthday, the picker opens on 1990-01-01. A dotted value is turned into
                // dashes first: the regex also matches end-of-string, so 1995.03.08 becomes
                // 1995-03-08- before DateUtil parses it into the year, month and day that
                // showDateDialog reads.
                if (TextUtils.isEmpty(tv_birth.getText().toString())) {
                    showDateDialog(DateUtil.getDateForString("1990-01-01"));
                } else {
                    if (tv_birth.getText().toString().contains(".")) {
                        showDateDialog(DateUtil.getDateForString(tv_birth.getText().toString().replaceAll("(\\.|$)", "-")));
                    } else {
                        showDateDialog(DateUtil.getDateForString(tv_birth.getText().toString()));
                    }
                }
                break;
            case R.id.re_city://地址
                // The city picker needs three space-separated parts. An empty label uses the
                // placeholder 1990 01 01, and dashes in a stored city are turned into spaces
                // before splitting.
                if (TextUtils.isEmpty(tv_city.getText().toString())) {
                    showDateDialog2(getDateForString("1990 01 01"));
                } else {
                    if (tv_city.getText().toString().contains("-")) {
                        showDateDialog2(getDateForString(tv_city.getText().toString().replaceAll("-", " ")));
                    } else {
                        showDateDialog2(getDateForString(tv_city.getText().toString()));
                    }
                }
                break;
            case R.id.re_phone: //手机号码
                // With no number, opens the binding screen. Otherwise the spaced display form (138
                // 1234 5678) is sent as 13812345678, with type 0.
                if (TextUtils.isEmpty(tv_phone.getText().toString())) {
                    startActivity(new Intent(this, BindingMobileActivity.class));
                } else {
                    Intent intent = new Intent(this, BindingMobileSucActivity.class);
                    intent.putExtra("newPhone", tv_phone.getText().toString().replaceAll(" ", ""));
                    intent.putExtra("type", "0");
                    startActivity(intent);
                }
                break;
            case R.id.tv_name:
                tv_name.setFocusable(true);
                tv_name.setFocusableInTouchMode(true);
                break;
            case R.id.re_name:
                show();
                break;
            case R.id.re_gxqm:
                Intent intent = new Intent(this, PersonalSignatureActivity.class);
                startActivity(intent);
                break;
            case R.id.leftmenu_MyRecord:
                photoDialog = DialogUtils.showSDialog(this, photoDialog, bottomView2);
                break;
            case R.id.tv_back2:
                photoDialog.dismiss();
                break;
            case R.id.tv_pz:
                // When checkReadPermission returns false, a toast and the banner are shown and the
                // camera is not opened. A later grant for request code 10111 reaches
                // onRequestPermissionsResult, which calls takePhoto.
                if (!checkReadPermission(Manifest.permission.CAMERA, 10111)) {
                    ToastUtils.popUpToast("请去开启权限");
                    popReadTop.showAtLocation(lin_per, Gravity.TOP, 0, 0);
                    return;
                }
                takePhoto();
                break;
            case R.id.tv_xc:
                // From Android Q up, the gallery opens with no permission check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    launchImagePicker();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (!checkReadPermission(Manifest.permission.READ_MEDIA_IMAGES, 10112)) {
                            popReadTop.showAtLocation(lin_per, Gravity.TOP, 0, 0);
                            ToastUtils.popUpToast("请去开启权限");
                            return;
                        }
                        launchImagePicker();
                    } else {
                        // Below Q, the gallery needs READ_EXTERNAL_STORAGE; a grant under code
                        // 10112 opens the picker from onRequestPermissionsResult.
                        if (!checkReadPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 10112)) {
                            popReadTop.showAtLocation(lin_per, Gravity.TOP, 0, 0);
                            ToastUtils.popUpToast("请去开启权限");
                            return;
                        }
                        launchImagePicker();
                    }
                }
                break;
            default:
                break;
        }


    }

    /**
     * Unlocks the nickname field, then 200 ms later on the view's thread focuses it, opens the
     * keyboard and puts the caret after the last character. Nothing happens if the input method
     * service is unavailable.
     */
    public void show() {
        tv_name.setFocusable(true);
        tv_name.setFocusableInTouchMode(true);
        tv_name.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) tv_name.getContext().
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    tv_name.requestFocus();
                    inputManager.showSoftInput(tv_name, 0);
                    tv_name.setSelection(tv_name.getText().length());
                }
            }
        }, 200);
    }

    /**
     * Asks any app that handles ACTION_PICK for an image from external media. The result comes
     * back under CHOOSE_PICTURE, and a toast is shown when no such app exists.
     */
    private void launchImagePicker() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, CHOOSE_PICTURE);
        } catch (ActivityNotFoundException ane) {
            Toast.makeText(this, "未找到相册应用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 10111:
                // Takes the photo only if the first grant result is a grant; a denial does nothing
                // further.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                }
                break;
            case 10112:
                if (permissions.length == 0 || grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchImagePicker();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // Proceeds only when some app can handle the capture intent. The photo goes to a new
        // head*.jpg in the app's own Pictures directory.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            try {
                imageFile = File.createTempFile("head",
                        ".jpg",
                        getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                if (null != imageFile) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mPhotoUri = FileProvider.getUriForFile(this, FILE_PROVIDER_AUTHORITY, imageFile);
                    } else {
                        mPhotoUri = Uri.fromFile(imageFile);
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
                    startActivityForResult(intent, TAKE_PICTURE);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * uri 转 File
     */
    public File uriToFile(Uri uri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, proj, null, null, null);
        int actual_image_column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String img_path = cursor.getString(actual_image_column_index);
        return new File(img_path);
    }

    /**
     * Opens the birthday picker with the given year, month and day, each passed minus one. The
     * largest selectable values come from DateUtil's current year and today's month and day.
     */
    private void showDateDialog(List<Integer> integers) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            public void onDateSelected(int[] dates) {
                // Pads the month and day to two digits, so year 1995, month 3, day 8 shows as
                // 1995.03.08. The same string is sent as the seventh addData argument.
                tv_birth.setText(dates[0] + "." + (dates[1] > 9 ? dates[1] : "0" + dates[1]) + "." + (dates[2] > 9 ? dates[2] : "0" + dates[2]));

                mPresenter.addData(PrefUtilsData.getUser(), "", "", "", PrefUtilsData.getMobile(), "",
                        dates[0] + "." + (dates[1] > 9 ? dates[1] : "0" + dates[1]) + "." + (dates[2] > 9 ? dates[2] : "0" + dates[2]), "", "");
            }

            public void onCancel() {
            }
        }).setSelectYear(integers.get(0) - 1).setSelectMonth(integers.get(1) - 1).setSelectDay(integers.get(2) - 1);

        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));
        dateDialog = builder.create();
        dateDialog.show();

    }


    //选择城市
    private void showDateDialog2(List<String> integers) {
        CityPickerDialog.Builder builder = new CityPickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new CityPickerDialog.OnDateSelectedListener() {
            public void onDateSelected(String[] dates) {
                // Joins the three chosen parts with spaces. That form is both shown and sent as
                // the eighth addData argument, and the re_city case can split it again.
                tv_city.setText(dates[0] + " " + dates[1] + " " + dates[2]);
                mPresenter.addData(PrefUtilsData.getUser(), "", "", "", PrefUtilsData.getMobile(), "", "", tv_city.getText().toString(), "");
            }

            public void onCancel() {
            }
        }).setSelectloopSheng(integers.get(0)).setSelectloopShi(integers.get(1)).setSelectloopQu(integers.get(2));
        CityPickerDialog citydialog = builder.create();
        citydialog.show();

    }

    @Override
    public void getImgDataSuc(ImageHeadBean bean) {
        if (bean.getStatus() == 1) {
            mPresenter.addData(PrefUtilsData.getUser(), "", "", bean.getHeadimgurl(), PrefUtilsData.getMobile(), "", "", "", "");
        } else {
            ToastUtils.popUpToast("头像上传失败");
        }
    }

    @Override
    public void getDataSuc() {
        Glide.with(this).load(PrefUtilsData.getPhotoMiddle()).into(user_photo);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only RESULT_OK is handled; a cancelled camera or picker leaves everything unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PICTURE:
                    if (resultCode == Activity.RESULT_OK) {
                        // A gallery result without an Intent is ignored.
                        if (data == null) {
                            return;
                        }

                        selectedUri = data.getData();
                        File file = UriUtils.uriToFile(this, selectedUri);
                        // Files under 100 KB are passed through uncompressed. The compressed file
                        // goes straight to addImageData, and compression errors are dropped
                        // without notice.
                        Luban.with(this)
                                .load(file)
                                .ignoreBy(100)
                                .setCompressListener(new OnCompressListener() {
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
                                })
                                .launch();
                    }

                    break;
                case TAKE_PICTURE:
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            // The stream is only opened and closed as a check. openInputStream throws
                            // FileNotFoundException when the camera wrote nothing, and that skips
                            // the upload.
                            getContentResolver().openInputStream(mPhotoUri).close();
                            // Compresses the temp file the camera filled. After recreation this
                            // file comes from onRestoreInstanceState.
                            Luban.with(this)
                                    .load(imageFile)
                                    .ignoreBy(100)
                                    .setCompressListener(new OnCompressListener() {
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
                                    })
                                    .launch();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }

        }
    }

    //按空格拆成三段
    public static List<String> getDateForString(String dateStr) {
        String[] dates = dateStr.split(" ");

        List<String> list = new ArrayList<>();
        list.add(dates[0]);
        list.add(dates[1]);
        list.add(dates[2]);
        return list;
    }


    //获取用户数据
    private void getUserInfo(String username, String temp_code, String uid) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("username", username.replaceAll(" ", ""));
        jsonObject.addProperty("openid", temp_code);
        jsonObject.addProperty("uid", uid);

        RestApi.getInstance().post("/getuserinfo.php", jsonObject.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                // Writes the five server fields into PrefUtilsData first, then fills the views
                // from those stored values. An empty value leaves its view as it was.
                UserInfoBean userInfoBean = gson.fromJson(result, UserInfoBean.class);
                PrefUtilsData.setPhotoMiddle(userInfoBean.getHeardimgurl());
                PrefUtilsData.setMobile(userInfoBean.getMobile());
                PrefUtilsData.setGender(userInfoBean.getSex());
                PrefUtilsData.setBirthDate(userInfoBean.getBirthday());
                PrefUtilsData.setAddress(userInfoBean.getCity());

                if (!TextUtils.isEmpty(PrefUtilsData.getPhotoMiddle())) {
                    Glide.with(PersonalDataActivity.this).load(PrefUtilsData.getPhotoMiddle()).into(user_photo);
                }

                if (!TextUtils.isEmpty(PrefUtilsData.getGender())) {
                    tv_gender.setText(PrefUtilsData.getGender());
                }


                if (!TextUtils.isEmpty(PrefUtilsData.getBirthDate())) {
                    tv_birth.setText(PrefUtilsData.getBirthDate());
                }

                if (!TextUtils.isEmpty(PrefUtilsData.getAddress())) {
                    tv_city.setText(PrefUtilsData.getAddress());
                }

                if (!TextUtils.isEmpty(PrefUtilsData.getMobile())) {
                    String phoneNumber = PrefUtilsData.getMobile();
                    // Shows the number as 3-4-rest groups, so 13812345678 becomes 138 1234 5678. A
                    // number shorter than seven characters makes substring throw.
                    phoneNumber = phoneNumber.substring(0, 3) + " " + phoneNumber.substring(3, 7) + " " + phoneNumber.substring(7, phoneNumber.length());
                    tv_phone.setText(phoneNumber);
                }

                // Without a nickname, the username is shown instead.
                if (!TextUtils.isEmpty(PrefUtilsData.getNickName())) {
                    tv_name.setText(PrefUtilsData.getNickName());
                } else {
                    tv_name.setText(PrefUtilsData.getUser());
                }
            }

            @Override
            public void onFail() {
                super.onFail();
            }

            @Override
            public void netUnlink() {
                super.netUnlink();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photo_uri", mPhotoUri);
        if (imageFile != null) {
            outState.putString("image_file", imageFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPhotoUri = savedInstanceState.getParcelable("photo_uri");
        String path = savedInstanceState.getString("image_file");
        if (path != null) {
            imageFile = new File(path);
        }
    }


    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if ((!TextUtils.isEmpty(tv_name.getText().toString()))) {
            // The nickname is the last addData argument.
            mPresenter.addData(PrefUtilsData.getUser(), "", "", "", "", "", "", "", tv_name.getText().toString());
            tv_name.setFocusable(false);
            tv_name.setFocusableInTouchMode(false);
        } else {
            ToastUtils.popUpToast("昵称为空");
        }

        ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        return true;
    }


    /**
     * Ties the nickname field's focusability to keyboard visibility, so closing the keyboard locks
     * the field again.
     */
    private SoftKeyBoardListener.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
        @Override
        public void keyBoardShow(int height) {
            tv_name.setFocusable(true);
            tv_name.setFocusableInTouchMode(true);
        }

        @Override
        public void keyBoardHide(int height) {
            tv_name.setFocusable(false);
            tv_name.setFocusableInTouchMode(false);
        }
    };

    /**
     * Registers the keyboard listener on this activity; until this runs, only show(), the field
     * tap and onEditorAction change focusability.
     */
    protected void onLoadData2Remote() {
        SoftKeyBoardListener.setListener(this, onSoftKeyBoardChangeListener);
    }

}
