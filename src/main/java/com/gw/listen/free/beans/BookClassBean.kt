/*
 * Pairs a channel id with its name; data class gives value equality.
 */
package com.gw.listen.free.beans

data class BookClassBean (val channel_id: String, val channel_name: String)
