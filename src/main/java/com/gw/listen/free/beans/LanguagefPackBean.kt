package com.gw.listen.free.beans

/**
 * The texts of the language pack in GetConf; a missing text stays null and the screen keeps its
 * own.
 */
data class LanguagefPackBean(
    val all: String? = null,
    val auto_unlock_chapter: String? = null,
    val balance: String? = null,
    val best_sellers: String? = null,
    val cancel: String? = null,
    val coins: String? = null,
    val days_days: String? = null,
    val delete: String? = null,
    val feedback: String? = null,
    val language_settings: String? = null,
    val monthly: String? = null,
    val my_bookshelf: String? = null,
    val my_wallect: String? = null,
    val new_popular: String? = null,
    val pay_now: String? = null,
    val pearls: String? = null,
    val price: String? = null,
    val purchase_history: String? = null,
    val rank_tips: String? = null,
    val recharge_amount: String? = null,
    val recharge_failed: String? = null,
    val top_up: String? = null,
    val top_up_read_all_stories: String? = null,
    val top_up_read_stories: String? = null,
    val topup_history: String? = null,
    val unlock_now: String? = null,
    val weekly: String? = null
)
