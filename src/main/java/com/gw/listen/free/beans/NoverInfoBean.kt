/*
 * Holds one novel's details with user_ shelf, collect, pay and history values; position and
 * scrollOffset are vars defaulting to 0.
 */
package com.gw.listen.free.beans

/**
 * Defaults apply only to omitted arguments, so the String? fields still accept an explicit null;
 * id, the user_, is_charge and charge_num Ints and both history fields have no default and must be
 * passed.
 */
data class NoverInfoBean(
    val id :String,
    val novel_name:String? = "",
    val      novel_intro:String? = "",
    val    novel_cover:String? = "",
    val     author_name:String? = "",
    val tag:String? = "",
    val lang: String? = "",
    val  heat   :Long? = 0,
    val     rank_num:Long = 0,
    val endstatus  :String? = "",
    var  user_bookshelf_status :Int,
          var      user_collect_status    :Int ,
    var        is_charge   :Int,
    var        charge_num   :Int,
    var        user_pay      :Int,
    var        chapter_num        :Long = 0,
    var wordage :String = "",
    var position:Int = 0,
    var     scrollOffset: Long = 0,
    val createTime :Long = 0,
    val user_history_cid:String,
    val user_history_crate:Long
){

}
