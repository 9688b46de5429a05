/*
 * Empty view model on the common library BaseViewModel, holding no state.
 */
package com.gw.listen.free.ui.mine.viewmodel

import com.lib.common.base.viewmodel.BaseViewModel

class MessageViewModel : BaseViewModel() {

}
