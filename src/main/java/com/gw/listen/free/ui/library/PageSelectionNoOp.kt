/*
 * Page-selection callback that ignores the selected index entirely.
 */
package com.gw.listen.free.ui.library

internal object PageSelectionNoOp : (Int) -> Unit {
    override fun invoke(index: Int) = Unit
}
