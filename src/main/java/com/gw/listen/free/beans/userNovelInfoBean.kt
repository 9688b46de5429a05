package com.gw.listen.free.beans

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Row of table "book", keyed by novel_id; fields default empty.
 */
@Entity(tableName = "book")
 data class userNovelInfoBean(
    @PrimaryKey(autoGenerate = false)
    val novel_id: String? = "",

    val novel_cover: String? = "",
    val chapter_id: String? = ""
)
