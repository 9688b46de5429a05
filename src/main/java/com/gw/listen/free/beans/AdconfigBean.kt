package com.gw.listen.free.beans

/**
 * @Description: 广告总开关
 *
 */

data class AdconfigBean(
    val draw_switch: Long? = 0,/*0不展示1展示*/
    val draw_interval_time: Long? = 0,/*间隔时间 单位秒*/
    val draw_force_time: Long? = 0,/*强插广告时间 单位秒*/
    val reward_switch: Int? = 0,/*0不展示1展示*/
    val reward_series: Int? = 0,/*连续收听多集后开始出现奖励视频*/

    //解锁模块
    val reward_unlock_num: Int? = 0,/*激励视频免费解锁集数*/
    val reward_unlock_words: String? = "",/*激励视频解锁文案*/
    val reward_unlock_words_remain: String? =""/*激励视频解锁文案，无可解锁集数时使用*/
)
