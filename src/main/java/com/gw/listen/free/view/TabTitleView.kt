/*
 * Tab title for a MagicIndicator navigator whose color moves between two resource colors while
 * paging; it is bold 17sp when selected and regular 15sp otherwise.
 */
package com.gw.listen.free.view

import android.content.Context
import android.graphics.Typeface

import androidx.core.content.ContextCompat

import com.gw.listen.free.R

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class TabTitleView(context: Context, private val mTitle: String) :
    ColorTransitionPagerTitleView(context) {
    override fun onSelected(index: Int, totalCount: Int) {
        textSize = 17F
        typeface = Typeface.DEFAULT_BOLD
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        textSize = 15F
        typeface = Typeface.DEFAULT
    }

    init {
        textSize = 15F
        normalColor = ContextCompat.getColor(getContext(), R.color.color_999)
        selectedColor = ContextCompat.getColor(getContext(), R.color.color_0D0D00)
        // Starts in the deselected look until the navigator first calls onSelected or
        // onDeselected.
        text = mTitle
    }
}
