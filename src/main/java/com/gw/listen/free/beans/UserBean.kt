/*
 * Extends BaseBean with a nullable, mutable data payload of user account fields.
 */
package com.gw.listen.free.beans

/**
 * 登录的bean
 */
class UserBean : BaseBean() {

    var data: DataDTO? = null

    class DataDTO {

        var login_status: Int? = null
        var token: String? = null
        var user_nickname: String? = null
        var user_picture: String? = null
        var userid: String? = null
        /**
         * Unlike its nullable neighbours, this field is never null and starts at zero.
         */
        var vip_endtime: Long = 0
        var is_vip:Int? = 0
        var my_gold:Long? = 0L
        var my_gem:Long? = 0L
    }
}
