/*
 * Declares one callback name overloaded by argument list, each overload with an empty default
 * body, so an implementer overrides only the shapes it needs. PlayCatelogdapter calls the (Int,
 * ChapterListPlayBean) overload when a row is clicked.
 */
package unnamed

import android.view.View

import com.gw.listen.free.beans.BookChapterListBean
import com.gw.listen.free.beans.ChapterListPlayBean
import com.gw.listen.free.beans.PlayChapterListBean

interface OnAppClickListener {

    open fun OnAppClickListener() { // 可选方法，只声明空方法以实现简化
    }

    open fun OnAppClickListener(view: View) { // 可选方法，只声明空方法以实现简化
    }

    fun OnAppClickListener(pos: Int) { // 可选方法，只声明空方法以实现简化
    }

    fun OnAppClickListener(pos: Int, itemData: ChapterListPlayBean) { // 可选方法，只声明空方法以实现简化
    }

    fun OnAppClickListener(pos: Int, itemData: BookChapterListBean) { // 可选方法，只声明空方法以实现简化
    }

    fun OnAppClickListener(
        pos: Int,
        itemData: PlayChapterListBean) { // 可选方法，只声明空方法以实现简化

    }

    /**
     * In both purchase overloads selectBean is nullable. An implementer has to handle a null plan
     * alongside rechargeType, pos, the chapter bean and autoBuy.
     */
    fun OnAppClickListener(
        selectBean: ProductVip?,
        rechargeType: Int,
        pos: Int,
        itemData: BookChapterListBean,
        autoBuy:Boolean) {
    }

    fun OnAppClickListener(
        selectBean: ProductVip?,
        rechargeType: Int,
        pos: Int,
        itemData: PlayChapterListBean,
        autoBuy:Boolean) {
    }
}
