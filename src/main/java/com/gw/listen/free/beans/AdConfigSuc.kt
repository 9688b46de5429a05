/*
 * Holds a parsed ad-configuration response: a status code, a message and a DataDTO that groups
 * settings for each ad placement. Every property is nullable and has a default, so a key missing
 * from the JSON keeps that default (0 for code, null elsewhere) when Gson fills the object through
 * its no-arg constructor.
 */
package com.gw.listen.free.beans

import com.google.gson.annotations.SerializedName

/** 广告配置返回 */
class AdConfigSuc {
    var code: Int? = 0
    var msg: String? = null
    var data: DataDTO? = null

    class DataDTO {
        var open_cold: OpenColdDTO? = null
        var open_hot: OpenHotDTO? = null
        var tv_play_banner: TvPlayBannerDTO? = null
        var insert_cold: InsertColdDTO? = null
        var insert_hot: InsertHotDTO? = null
        /**
         * The reward, TV draw, novel draw and novel banner placements all reuse RewardBean, so
         * they share one shape: two ad ids and a switch.
         */
        var reward: RewardBean? = null
        var reward_tv: RewardBean? = null
        var draw_tv: RewardBean? = null
        var draw_novel: RewardBean? = null
        var banner_novel: RewardBean? = null

        class OpenColdDTO {
            var ad_id: String? = null
            var interval: Int? = null
            var switch: Int? = null
        }

        class OpenHotDTO {
            var ad_id: String? = null
            var interval: Int? = null
            var switch: Int? = null
        }

        class TvPlayBannerDTO {
            var ad_id: String? = null
            var interval: Int? = null
            var switch: Int? = null
        }

        /**
         * Both insert placements carry two extra ad ids beyond ad_id; only the hot one also has an
         * interval.
         */
        class InsertColdDTO {
            var ad_id: String? = null
            @SerializedName("switch")
            var switch: Int? = null
            var ad_id_1: String? = null
            var ad_id_2: String? = null
        }

        class InsertHotDTO {
            var ad_id: String? = null
            var interval: Int? = null
            @SerializedName("switch")
            var switch: Int? = null
            var ad_id_1: String? = null
            var ad_id_2: String? = null
        }

        class TvIndexDrawDTO {
            var ad_id: String? = null
            var interval: Int? = null
            var switch: Int? = null
        }

        class TvPlayDrawDTO {
            var ad_id: String? = null
            var switch: Int? = null
        }

        /** 激励视频 */
        class RewardBean {
            var ad_id: String? = null
            var ad_id_1: String? = null
            @SerializedName("switch")
            var switch: Int? = null
        }
    }
}
