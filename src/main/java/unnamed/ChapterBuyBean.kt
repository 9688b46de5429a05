/*
 * Carries a chapter's content with the user's gold, gem, VIP and auto-unlock values, plus series
 * and video fields.
 */
package unnamed

data class ChapterBuyBean(
    var userid: String ?= null,
    var chapter_id: String ?= null,
    var chapter_content: String ?= null,
    var my_gold: Long ?= 0,
    var my_gem: Long ?= 0,
    var vip_status: Int ?= 0,
    var auto_unlock: Int ?= 0,
    var vip_endtime: Long = 0,
    var series_id: String ?= null,
    var series: String ?= null,
    var video_url: String ?= null,
)
