/*
 * Declares AudioViewModel, an empty subclass inheriting everything from BaseRootViewModel.
 */
package com.gw.listen.free.ui.player.viewmodel

import com.gw.listen.free.base.BaseRootViewModel

class AudioViewModel : BaseRootViewModel() {

}
