/*
 * Tab title on a selector drawable background. Selection bolds the text and sets the view's
 * selected state, which switches the background between its states.
 */
package com.gw.listen.free.view

import android.content.Context
import android.graphics.Typeface

import androidx.core.content.ContextCompat

import com.gw.listen.free.R

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class TabTitleView4(context: Context, private val mTitle: String, mThemeStyle: Int) :
    ColorTransitionPagerTitleView(context) {
    override fun onSelected(index: Int, totalCount: Int) {
        textSize = 14F
        typeface = Typeface.DEFAULT_BOLD
        // Setting isSelected is what moves the selector background into its selected state.
        isSelected = true
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        textSize = 14F
        typeface = Typeface.DEFAULT
        isSelected = false
    }

    init {
        // 15sp holds only until the first onSelected or onDeselected call, both of which set 14sp.
        textSize = 15F
        selectedColor = ContextCompat.getColor(getContext(), R.color.color_DE4C11)
        normalColor = ContextCompat.getColor(getContext(), R.color.black)
        text = mTitle
        background = resources.getDrawable(R.drawable.selector_book_category_label_play)
    }

}
