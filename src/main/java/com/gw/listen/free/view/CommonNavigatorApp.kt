package com.gw.listen.free.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * The common navigator with a fixed gap between neighbouring titles (setSpace, in px). The gap is
 * applied whenever the title row is (re)built.
 */
class CommonNavigatorApp(context: Context) : CommonNavigator(context) {
    private var space = 0

    fun setSpace(space: Int) {
        this.space = space
        applySpace()
    }

    override fun onAttachToMagicIndicator() {
        super.onAttachToMagicIndicator()
        applySpace()
    }

    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
        applySpace()
    }

    private fun applySpace() {
        val container = titleContainer ?: return
        if (space <= 0) {
            container.showDividers = LinearLayout.SHOW_DIVIDER_NONE
            return
        }
        container.dividerDrawable = GradientDrawable().apply { setSize(space, 0) }
        container.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
    }
}
