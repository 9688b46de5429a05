/*
 * Mutable holder pairing an ad index and hot flag with a string list.
 */
package com.gw.listen.free.beans

import java.util.ArrayList

/** 广告的位置和状态 */
class AdDataBeean {
    var index: Int = 0
    var isHot: Boolean = false
    var cpColdArray: MutableList<String> = ArrayList()

}
