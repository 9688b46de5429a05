/*
 * Lets an owner that is not an Activity hold ViewModels through ViewModelProvider; clear()
 * destroys them and should be called when that owner ends.
 */
package com.gw.listen.free.play;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class ServiceViewModelStoreOwner implements ViewModelStoreOwner {
    private final ViewModelStore mViewModelStore = new ViewModelStore();

    @Override
    public ViewModelStore getViewModelStore() {
        return mViewModelStore;
    }

    // 清除所有 ViewModel
    public void clear() {
        mViewModelStore.clear();
    }
}
