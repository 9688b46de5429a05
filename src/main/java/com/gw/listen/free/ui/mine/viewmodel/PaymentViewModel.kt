/*
 * Empty view model on the common BaseViewModel, defining no members.
 */
package com.gw.listen.free.ui.mine.viewmodel

import com.lib.common.base.viewmodel.BaseViewModel

class PaymentViewModel : BaseViewModel() {

}
