/*
 * Wraps a Kotlin function as a LiveData Observer, forwarding each onChanged value to that
 * function.
 */
package com.gw.listen.free.ui.player

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverAdapter<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
    override fun onChanged(o: T) {
        function.invoke(o)
    }

    /**
     * Equality depends only on the wrapped function, and hashCode uses the same delegate, so two
     * adapters around one handler are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*>) && (other is FunctionAdapter)
                && (getFunctionDelegate() == other.getFunctionDelegate()) //函数相同
    }

    // 关键：返回被适配的委托函数
    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode() //生成哈希码
    }
}
