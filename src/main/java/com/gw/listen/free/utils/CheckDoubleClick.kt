/*
 * Reports a repeat click from the same source file and line within 399 ms, storing the last time
 * for each call site in a map that is cleared once it holds more than 1000 entries.
 */
package com.gw.listen.free.utils

object CheckDoubleClick {

    private val records = mutableMapOf<String, Long>()

    val isFastDoubleClick: Boolean
        get() {
            if (records.size > 1000) {
                records.clear()
            }
            // Key the click by the caller's source file and line
            val stackTraceElement = Throwable().stackTrace[1]
            val key = stackTraceElement.fileName + stackTraceElement.lineNumber
            val lastTime = records[key]
            val now = System.currentTimeMillis()
            records[key] = now
            val diff = now - (lastTime ?: 0L)
            // A first click has no record, so diff is the full epoch time and the result is false.
            return diff in 1..399
        }
}
