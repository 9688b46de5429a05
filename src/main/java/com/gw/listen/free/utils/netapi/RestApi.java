package com.gw.listen.free.utils.netapi;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.gw.listen.free.basic.BaseApplication;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The old version's client of its API. A call names a path that is joined onto one of the
 * {@link Host} addresses as it is written ("/x.php" a path, ":3001/x" a port and path). The JSON
 * of a post travels as the form field {@code jsonValue} (as utils.pay.RestApiForPay sends it). The
 * answer reaches the callback on the main thread: the body of a 2xx answer to onSuccess, another
 * status or a failed call with a network to onFail, no network to netUnlink.
 */
public class RestApi {
    private static final String TAG = "RestApi";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType OCTET = MediaType.parse("application/octet-stream");
    /** WeChat's user-info call, made with the token a WeChat sign-in hands back. */
    private static final String WX_USER_INFO = "https://api.weixin.qq.com/sns/userinfo";

    private static RestApi sRestApi;

    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private final Handler mMain = new Handler(Looper.getMainLooper());

    private RestApi() {
    }

    public static synchronized RestApi getInstance() {
        if (sRestApi == null) {
            sRestApi = new RestApi();
        }
        return sRestApi;
    }

    /** Posts the JSON to Host.BASE_URL + path. */
    public void post(String path, String json, OnRequestResult onRequestResult) {
        enqueue(path, form(Host.BASE_URL + path, json), onRequestResult);
    }

    /** GETs Host.BASE_URL + path (the path carries its query). */
    public void get(String path, OnRequestResult onRequestResult) {
        enqueue(path, new Request.Builder().url(Host.BASE_URL + path).build(), onRequestResult);
    }

    /** Posts the JSON to the live-room server, Host.BASE_URL_ZHIBO + path. */
    public void postLive(String path, String json, OnRequestResult onRequestResult) {
        enqueue(path, form(Host.BASE_URL_ZHIBO + path, json), onRequestResult);
    }

    /** Posts the JSON to Host.BASE_URL_CS + path. */
    public void postcS(String path, String json, OnRequestResult onRequestResult) {
        enqueue(path, form(Host.BASE_URL_CS + path, json), onRequestResult);
    }

    /**
     * Posts to a full identity-check URL (Host.BAIDU_URL...): type 1 sends the JSON as a JSON body,
     * any other type sends an empty form (the token request, whose parameters are in the URL).
     */
    public void postBdu(int type, String url, String json, OnRequestResult onRequestResult) {
        RequestBody body = type == 1
                ? RequestBody.create(json, JSON)
                : new FormBody.Builder().build();
        enqueue(url, new Request.Builder().url(url).post(body).build(), onRequestResult);
    }

    /** Uploads the file (part "file") to the live-room server, Host.BASE_URL_ZHIBO + path. */
    public void postFileLive(String path, File file, OnRequestResult onRequestResult) {
        enqueue(path, upload(Host.BASE_URL_ZHIBO + path, null, file), onRequestResult);
    }

    /** Uploads the image (part "file") to Host.BASE_URL + path. */
    public void postImage(String path, File file, OnRequestResult onRequestResult) {
        enqueue(path, upload(Host.BASE_URL + path, null, file), onRequestResult);
    }

    /** Uploads the file (part "file") with the JSON (field jsonValue) to Host.BASE_URL_CS + path. */
    public void postImageCs(String path, String json, File file, OnRequestResult onRequestResult) {
        enqueue(path, upload(Host.BASE_URL_CS + path, json, file), onRequestResult);
    }

    /** Asks WeChat for the profile of a signed-in user (openid and the access token it gave). */
    public void loginForThird(String openId, String accessToken, String type, OnRequestResult onRequestResult) {
        String url = WX_USER_INFO + "?access_token=" + accessToken + "&openid=" + openId;
        enqueue(type, new Request.Builder().url(url).build(), onRequestResult);
    }

    /** Runs the request and hands its answer to the callback on the main thread. */
    public void enqueue(final String tag, Request request, final OnRequestResult onRequestResult) {
        final OnRequestResult callback = onRequestResult != null ? onRequestResult : new OnRequestResultForEmpty();
        if (!NetUtils.isNetworkconnected(BaseApplication.getApp())) {
            mMain.post(callback::netUnlink);
            return;
        }
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, tag + ": " + e);
                if (NetUtils.isNetworkconnected(BaseApplication.getApp())) {
                    mMain.post(callback::onFail);
                } else {
                    mMain.post(callback::netUnlink);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body = null;
                try {
                    if (response.isSuccessful()) {
                        body = response.body() != null ? response.body().string() : "";
                    } else {
                        Log.w(TAG, tag + ": HTTP " + response.code());
                    }
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                if (body == null) {
                    mMain.post(callback::onFail);
                } else {
                    final String answer = body;
                    mMain.post(() -> callback.onSuccess(answer));
                }
            }
        });
    }

    private static Request form(String url, String json) {
        RequestBody body = new FormBody.Builder().add("jsonValue", json == null ? "" : json).build();
        return new Request.Builder().url(url).post(body).build();
    }

    private static Request upload(String url, String json, File file) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (json != null) {
            body.addFormDataPart("jsonValue", json);
        }
        body.addFormDataPart("file", file.getName(), RequestBody.create(file, OCTET));
        return new Request.Builder().url(url).post(body.build()).build();
    }
}
