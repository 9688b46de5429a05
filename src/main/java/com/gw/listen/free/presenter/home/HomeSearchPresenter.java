/*
 * Handles book search through the RestApi singleton with three independent requests whose results
 * go to the view in mView. getSearchData posts a paged query for a book name and also passes that
 * name to AppUtils.AddSpot. getPopularData loads the hot search items, and getMHSS sends a GET
 * request with the name placed in the query string.
 */
package com.gw.listen.free.presenter.home;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.HomeSearchBean;
import com.gw.listen.free.bean.PopularBean;
import com.gw.listen.free.bean.SearchMhBean;
import com.gw.listen.free.utils.AppUtils;
import com.gw.listen.free.utils.netapi.OnRequestResultForCommon;
import com.gw.listen.free.utils.netapi.RestApi;

public class HomeSearchPresenter extends BasePresenter<HomeSearchConstact.View> implements HomeSearchConstact {

    @Override
    public void getSearchData(String bookname, String startpos, String endpos) {
             JsonObject  jsonObject = new JsonObject();
               jsonObject.addProperty("bookname",bookname);
               jsonObject.addProperty("startpos",startpos);
               jsonObject.addProperty("endpos",endpos);
               RestApi.getInstance().post("/searchbook1.4.0.php", jsonObject.toString(), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                 HomeSearchBean homeSearchBean = new Gson().fromJson(result, HomeSearchBean.class);
                // AddSpot gets "1" and the searched name on every successful reply, before the
                // paging check, so it runs even when a later page comes back empty.
                AppUtils.AddSpot("1",bookname);
                // This follows the paging rule used elsewhere: for a startpos above zero an empty
                // bookarray reports getDataErr, while the first page is delivered even if empty;
                // startpos must parse as an integer.
                if (Integer.parseInt(startpos)>0){
                    if (homeSearchBean.getData().getBookarray().size()>0)
                        mView.getSearchSuc(homeSearchBean);
                    else mView.getDataErr();
                }else
                mView.getSearchSuc(homeSearchBean);
            }

            @Override
            public void onFail() {
                super.onFail();
                                mView.getDataErr();

            }

            @Override
            public void netUnlink() {
                super.netUnlink();
                mView.noNet();

            }
        });
    }

    @Override
    public void getPopularData() {
        RestApi.getInstance().post("/hotsearchlist.php", "", new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                PopularBean popularBean = new Gson().fromJson(result, PopularBean.class);
                if (popularBean == null) return;
                // Only the hot search item list reaches the view; a plain failure calls no view
                // method, while a disconnect shows noNet.
                mView.PopularDataSuc(popularBean.getData().getHotsearchitemarray());

            }
            @Override
            public void onFail() {
                super.onFail();
            }

            @Override
            public void netUnlink() {
                super.netUnlink();
                mView.noNet();

            }
        });

    }

    @Override
    public void getMHSS(String bookName) {

        // Uri.encode percent-escapes the name, so spaces and reserved characters such as & or =
        // cannot split the query string.
        RestApi.getInstance().get(":3000/searchBook?bookname="+Uri.encode(bookName), new OnRequestResultForCommon() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                SearchMhBean popularBean = new Gson().fromJson(result, SearchMhBean.class);
                if (popularBean == null) return;
                // Only the data list of the parsed reply reaches the view, and a null bean from an
                // empty body is dropped silently.
                mView.getMHSSUC(popularBean.getData());

            }

            @Override
            public void onFail() {
                super.onFail();
            }

            @Override
            public void netUnlink() {
                super.netUnlink();
                mView.noNet();

            }
        });

    }


}
