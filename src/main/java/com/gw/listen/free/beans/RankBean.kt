/*
 * Holds a rank's title and id; as a plain class, equality compares object identity.
 */
package com.gw.listen.free.beans

class RankBean(val title: String, val id: String) : BaseBean()
