/*
 * Handles an AppException by calling the activity's dimiss and otherwise ignoring the error.
 */
package com.gw.listen.free.ui.library

import com.lib.common.network.exception.AppException

internal class SearchErrorHandler(
    private val activity: SearchActivity
) : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        activity.dimiss()
    }
}
