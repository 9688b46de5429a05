/*
 * Fetches one page of novels for a module. The moduleid, the page and a page size of 20 are added
 * to the common parameters, then signed and requested, and the result is posted to bookListBean.
 */
package com.gw.listen.free.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gw.listen.free.base.net.requestAddress
import com.gw.listen.free.beans.NovelIInfoDataBeanList.NovelIInfoDataBeanList
import com.gw.listen.free.utils.HttpUtils
import com.lib.common.base.viewmodel.BaseViewModel
import com.lib.common.state.ResultState
import java.util.TreeMap

class SecondCategoryViewModel : BaseViewModel() {

    var bookListBean = MutableLiveData<ResultState<NovelIInfoDataBeanList>>()


    /**
     * The page is passed through unchanged, so the caller decides whether numbering starts at 0 or
     * 1.
     */
    fun initData(page: Int, moduleid: String) {
        var params: TreeMap<String, String> = HttpUtils.getCommonParams()
        params.put("page",page.toString() + "")
        params.put("pagenum", 20.toString() + "")
        params.put("moduleid", moduleid)
        val map = HttpUtils.putSign(params)
        //开始请求
        HttpUtils.request(this, { requestAddress.GetModule2NovelList(map) }, bookListBean)
    }


}
