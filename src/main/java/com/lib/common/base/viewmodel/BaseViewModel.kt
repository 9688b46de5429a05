/*
 * Common view model base, required as the VM bound by both base screens.
 */
package com.lib.common.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
