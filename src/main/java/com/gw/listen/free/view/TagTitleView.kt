/*
 * Tag-style pager title at a constant 12sp; selection bolds the text and swaps between two shape
 * backgrounds.
 */
package com.gw.listen.free.view

import android.content.Context
import android.graphics.Typeface

import androidx.core.content.ContextCompat

import com.gw.listen.free.R

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class TagTitleView(context: Context, private val mTitle: String) :
    ColorTransitionPagerTitleView(context) {
    override fun onSelected(index: Int, totalCount: Int) {
        textSize = 12F
        typeface = Typeface.DEFAULT_BOLD
        setBackgroundResource(R.drawable.shape_tag_selectbg)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        textSize = 12F
        typeface = Typeface.DEFAULT
        setBackgroundResource(R.drawable.shape_tag_unselectbg)
    }

    /**
     * No background is set here; one appears only once the navigator calls onSelected or
     * onDeselected.
     */
    init {
        textSize = 12F
        normalColor = ContextCompat.getColor(getContext(), R.color.color_999)
        selectedColor = ContextCompat.getColor(getContext(), R.color.c_f67ea4)
        text = mTitle
    }
}
