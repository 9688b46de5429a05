/*
 * Tab title that uses one resource color for both states, so only size and weight mark the
 * selected tab.
 */
package com.gw.listen.free.view

import android.content.Context
import android.graphics.Typeface

import androidx.core.content.ContextCompat

import com.gw.listen.free.R

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class TabTitleView1(context: Context, private val mTitle: String) :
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
        // The same color in both slots leaves the paging color transition with no visible change.
        normalColor = ContextCompat.getColor(getContext(), R.color.color67240a)
        selectedColor = ContextCompat.getColor(getContext(), R.color.color67240a)
        text = mTitle
    }
}
