/*
 * Base FrameLayout for custom views: every constructor ends up asking the subclass for its view
 * binding, adding that binding's root as a child, then calling initView.
 */
package com.gw.listen.free.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

abstract class BaseView<V : ViewBinding> : FrameLayout{
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        viewBindings = getMyViewBinding()
        addView(viewBindings.root)
        initView()
    }

    lateinit var viewBindings:V
    /**
     * Set before the constructor body runs, so getMyViewBinding can already use it to inflate.
     */
    protected val inflater: LayoutInflater = LayoutInflater.from(context)
    protected abstract  fun getMyViewBinding():V
    protected abstract  fun initView()
}
