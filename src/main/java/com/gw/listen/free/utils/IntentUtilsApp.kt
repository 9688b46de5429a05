/*
 * Declares an empty singleton object with no members.
 */
package com.gw.listen.free.utils

object IntentUtilsApp {
}
