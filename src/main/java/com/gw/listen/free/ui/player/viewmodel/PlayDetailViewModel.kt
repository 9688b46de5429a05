/*
 * Declares PlayDetailViewModel, which adds nothing of its own to BaseRootViewModel.
 */
package com.gw.listen.free.ui.player.viewmodel

import com.gw.listen.free.base.BaseRootViewModel

class PlayDetailViewModel : BaseRootViewModel() {

}
