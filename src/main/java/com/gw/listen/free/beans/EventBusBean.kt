/*
 * Pairs an action string with a payload typed Any, which receivers must cast themselves.
 */
package com.gw.listen.free.beans

data class EventBusBean(val action: String, val objectType: Any)
