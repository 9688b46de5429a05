/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.gw.listen.free.ui.mine.viewmodel

import com.lib.common.base.viewmodel.BaseViewModel

class TransactionRecordViewModel : BaseViewModel()
