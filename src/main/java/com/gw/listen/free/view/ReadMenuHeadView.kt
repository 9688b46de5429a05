/*
 * A reader menu header on BaseView that inflates ViewReadMenuHeadBinding, with empty setup, and
 * whose setData ignores the book it receives.
 */
package com.gw.listen.free.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import com.gw.listen.free.base.BaseView
import com.gw.listen.free.beans.BookInfoBean
import com.gw.listen.free.databinding.ViewReadMenuHeadBinding

/**
 * Casts the context to Activity, which throws for other contexts.
 */
class ReadMenuHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseView<ViewReadMenuHeadBinding>(
        context as Activity,
        attrs,
        defStyleAttr
    ) {
    override fun initView() {

    }

    override fun getMyViewBinding(): ViewReadMenuHeadBinding {
        return ViewReadMenuHeadBinding.inflate(inflater)
    }

    public fun setData(novel_info:BookInfoBean) {

    }
}
