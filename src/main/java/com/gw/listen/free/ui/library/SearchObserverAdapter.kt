/*
 * Adapts a plain function to a LiveData Observer. Equality and hash code come from the wrapped
 * function, so any two Observer FunctionAdapters that wrap the same function compare equal.
 */
package com.gw.listen.free.ui.library

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SearchObserverAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
