/*
 * Adapts a Kotlin function to a LiveData Observer, passing each changed value to it; equality and
 * hashing follow the wrapped function, so two adapters over one lambda match.
 */
package com.gw.listen.free.ui.read

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ReadActivityObserverAdapter(private val function: Function1<*, *>) : Observer<Any?>, FunctionAdapter {
    /**
     * The unchecked cast assumes the function accepts any value.
     */
    override fun onChanged(value: Any?) {
        (function as Function1<Any?, Unit>).invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
