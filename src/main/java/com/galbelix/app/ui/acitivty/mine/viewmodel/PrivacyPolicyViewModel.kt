/*
 * Declares a view model that adds nothing to BaseViewModel's behaviour.
 */
package com.galbelix.app.ui.acitivty.mine.viewmodel

import com.lib.common.base.viewmodel.BaseViewModel

class PrivacyPolicyViewModel : BaseViewModel(){

}
