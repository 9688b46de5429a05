/*
 * Immutable holder of six integer fields, all required at construction.
 */
package unnamed

data class BookAdData(
    val draw_switch: Int,
    val chapter_show_num: Int,
    val effective_chapter: Int,
    val effective_time: Int,
    val force_watch: Int,
    val banner_switch: Int
)
