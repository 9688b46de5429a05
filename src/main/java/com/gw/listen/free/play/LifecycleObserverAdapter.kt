/*
 * Passes each LiveData value to the wrapped function and exposes that function as its delegate,
 * which equality and hashing both rely on.
 */
package com.gw.listen.free.play

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData observer; equality follows the wrapped function.
class LifecycleObserverAdapter(private val function: Function1<Any, Unit>) : Observer<Any>,
    FunctionAdapter {
    override fun onChanged(o: Any) {
        function(o)
    }

    override fun equals(other: Any?): Boolean {
        // Any observer that is also a FunctionAdapter can match, not only instances of this class,
        // so long as both wrap the same function.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hash comes from the same delegate as equals, keeping the two consistent.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
