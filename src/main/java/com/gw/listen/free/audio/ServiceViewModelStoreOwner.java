/*
 * Supplies a ViewModelStore that is not tied to an Activity or Fragment, so ViewModels can be kept
 * in the owner's scope.
 */
package com.gw.listen.free.audio;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

// ViewModelStore管理器
public class ServiceViewModelStoreOwner implements ViewModelStoreOwner {
    private final ViewModelStore mViewModelStore = new ViewModelStore();

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return mViewModelStore;
    }

    /**
     * Clears every stored ViewModel and empties the store.
     */
    public void clear() {
        mViewModelStore.clear();
    }
}
