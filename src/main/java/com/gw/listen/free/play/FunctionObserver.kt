/*
 * Forwards each value a LiveData observer receives to a wrapped function, and treats two instances
 * as equal when they wrap the same function.
 */
package com.gw.listen.free.play

import androidx.lifecycle.Observer

/**
 * 将观察到的值转交给 function 处理
 * @param function 接收变化值的函数
 * @constructor
 */
class FunctionObserver(private val function: Function1<Any?, Unit>):Observer<Any?> {
    override fun onChanged(t: Any?) {
         function(t)
    }

    override fun equals(other: Any?): Boolean =
        other is FunctionObserver && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
