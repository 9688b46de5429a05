package com.gw.listen.free.utils

import android.graphics.Bitmap
import android.view.View
import androidx.palette.graphics.Palette

object PaletteHelper {
    /**
     * Tints [background] with a darkened colour picked from [bitmap] so white text stays readable
     * on it. The palette is generated off the main thread; the colour is applied when it is ready.
     */
    @JvmStatic
    fun setPaletteColor(bitmap: Bitmap, background: View) {
        Palette.from(bitmap).generate { palette ->
            if (palette != null) {
                background.setBackgroundColor(ColorPickerForLightText.getBackgroundForLightText(palette))
            }
        }
    }
}
