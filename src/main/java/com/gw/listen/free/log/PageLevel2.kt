/*
 * Second-level page string constants; MY is upper-case while the others are lower-case.
 */
package com.gw.listen.free.log

object PageLevel2 {
    const val list = "list"

    const val play = "play"

    const val reward = "reward"

    //我的
    const val MY = "MY"

    const val TV = "tv"

}
