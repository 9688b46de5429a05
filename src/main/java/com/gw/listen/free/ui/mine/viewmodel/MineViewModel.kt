/*
 * Empty view model that adds nothing to BaseRootViewModel.
 */
package com.gw.listen.free.ui.mine.viewmodel

import com.gw.listen.free.base.BaseRootViewModel

class MineViewModel : BaseRootViewModel() {
}
