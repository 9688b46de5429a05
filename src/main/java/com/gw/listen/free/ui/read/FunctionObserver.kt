/*
 * Wraps a function as a LiveData Observer that passes each changed value to it.
 */
package com.gw.listen.free.ui.read

import androidx.lifecycle.Observer

/**
 * 将函数适配为 LiveData 观察者
 * @property function (T) ->Unit
 */
class FunctionObserver(val function: (it: Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        function.invoke(it)
    }

    /**
     * Two wrappers around the same function instance are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
