/*
 * A custom view that, on initialisation, uses Glide to play the bundled animated GIF resource in
 * its refreshHead image view.
 */
package com.gw.listen.free.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet

import com.bumptech.glide.Glide
import com.gw.listen.free.R
import com.gw.listen.free.base.BaseView
import com.gw.listen.free.databinding.ViewGifBinding

/**
 * The context is cast to Activity, so creating this view with any other context throws
 * ClassCastException.
 */
class GifImageeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseView<ViewGifBinding>(context as Activity, attrs, defStyleAttr) {
    override fun getMyViewBinding(): ViewGifBinding {
        return ViewGifBinding.inflate(inflater)
    }

    override fun initView() {
        Glide.with(context)
            .asGif()
            .load(R.raw.updata)
            .into(viewBindings.refreshHead)

    }
}
