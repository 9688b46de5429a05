/*
 * Declares a view model with no members beyond BaseViewModel.
 */
package com.gw.listen.free.ui.mine.viewmodel

import com.lib.common.base.viewmodel.BaseViewModel

class EmptyViewModel : BaseViewModel() {

}
