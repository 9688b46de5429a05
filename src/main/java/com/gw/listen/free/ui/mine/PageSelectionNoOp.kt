/*
 * Page-selection callback that does nothing, and bindHomePagerNavigator's default action.
 */
package com.gw.listen.free.ui.mine

internal object PageSelectionNoOp : (Int) -> Unit {
    override fun invoke(index: Int) = Unit
}
