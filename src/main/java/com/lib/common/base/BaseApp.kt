/*
 * Application base built on MultiDexApplication that holds one AndroidViewModelFactory bound to
 * this application.
 */
package com.lib.common.base

import androidx.lifecycle.ViewModelProvider
import androidx.multidex.MultiDexApplication

open class BaseApp : MultiDexApplication() {
    /**
     * Null until the first getAppFactory call, which creates the factory and then keeps returning
     * the same instance.
     */
    private var mFactory: ViewModelProvider.Factory? = null

    override fun onCreate() {
        super.onCreate()
    }

    private fun getAppFactory(): ViewModelProvider.Factory {
        if (mFactory == null) {
            mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        }
        return mFactory as ViewModelProvider.Factory
    }

}
