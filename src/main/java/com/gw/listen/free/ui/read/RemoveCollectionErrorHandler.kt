/*
 * Dismisses the reader's dialog when removing from the collection fails, and does nothing else.
 */
package com.gw.listen.free.ui.read

import com.lib.common.network.exception.AppException

class RemoveCollectionErrorHandler(private val activity: ReadActivity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        activity.dimiss()
    }
}
