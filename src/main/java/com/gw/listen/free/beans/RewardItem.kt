package com.gw.listen.free.beans

/**
 * Only isUnlocked is a var; the other fields are fixed once constructed.
 */
data class RewardItem(
    val id: Int,
    val title: String,
    val rewardHours: Int,
    var isUnlocked: Boolean // true: 可领取, false: 不可领取
)
