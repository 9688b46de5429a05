/*
 * Tab title that becomes bold 17sp when selected and regular 15sp otherwise, with its selected
 * color chosen from a theme style passed at construction.
 */
package com.gw.listen.free.view

import android.content.Context
import android.graphics.Typeface

import androidx.core.content.ContextCompat

import com.gw.listen.free.R

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class TabTitleView3(context: Context, private val mTitle: String, mThemeStyle: Int) :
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
        // Style 1 uses the white resource for selection, and any other value uses the dark one.
        // The style is read only here, so a theme change needs a new title view.
        if (mThemeStyle == 1) {
            normalColor = ContextCompat.getColor(getContext(), R.color.color_999)
            selectedColor = ContextCompat.getColor(getContext(), R.color.white)
        } else {
            normalColor = ContextCompat.getColor(getContext(), R.color.color_999)
            selectedColor = ContextCompat.getColor(getContext(), R.color.color_0D0D00)
        }


        text = mTitle
    }
}
