/*
 * Declares a welcome-screen view model with no members beyond BaseViewModel.
 */
package com.gw.listen.free.ui.welcome.viewmodel

import com.lib.common.base.viewmodel.BaseViewModel

class WelcomeViewModel : BaseViewModel() {

}
