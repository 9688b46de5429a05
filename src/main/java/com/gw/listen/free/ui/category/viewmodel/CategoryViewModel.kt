/*
 * Holds two LiveData results that views observe: the category list and one page of novels for a
 * category. Each method starts from the common request parameters, adds its own, signs the map
 * with HttpUtils.putSign and hands the call and the target LiveData to HttpUtils.request.
 */
package com.gw.listen.free.ui.category.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gw.listen.free.base.net.getRequestAddress
import com.gw.listen.free.beans.CategoryChannaleBean
import com.gw.listen.free.beans.NovelIInfoDataBeanList.NovelIInfoDataBeanList
import com.gw.listen.free.utils.HttpUtils
import com.lib.common.base.viewmodel.BaseViewModel
import com.lib.common.state.ResultState

class CategoryViewModel:BaseViewModel() {
    var channaleList = MutableLiveData<ResultState<CategoryChannaleBean>>()
    var bookListBean = MutableLiveData<ResultState<NovelIInfoDataBeanList>>()
    fun GetClassList() {
        val params = HttpUtils.getCommonParams()
        val configs = HttpUtils.putSign(params)
        HttpUtils.request(this, { getRequestAddress().GetAllClass(configs) },channaleList)
    }

    fun GetClass2NovelList(id:String,page: Int) {
        val params = HttpUtils.getCommonParams()
        // All parameters go into the map before putSign receives it.
        params.put("classid",id)
        params.put("page",page.toString())
        // The page size is fixed at 20 for every request.
        params.put("pagenum", "20")
        val configs = HttpUtils.putSign(params)
        HttpUtils.request(this, { getRequestAddress().GetClass2NovelList(configs) },bookListBean)
    }
}
