/*
 * Holds one chapter's data; content and the pre_ and next_ ids and statuses stay reassignable
 * after construction.
 */
package com.gw.listen.free.beans

/**
 * All thirteen parameters are required and non-null; equals and hashCode include the var fields,
 * so reassigning one changes both.
 */
data class ChapterListBean(val chapter_id :String,
                      val novel_id:String,
                           val chapter_several :Int,
val   chapter_title:String,
                           var    chapter_content :String,
 val    chapter_content_p:String,
     val       wordage :Long,
val           price   :Int,
                           var u2c_status   :Int,
                           var next_cid:String,
                           var pre_u2c_status:Int,
                           var next_u2c_status:Int,
                           var pre_cid:String
)
