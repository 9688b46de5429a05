/*
 * Reading position with a vertical offset that defaults to 0f, in place of an end character.
 */
package com.gw.listen.free.ui.read.bean

data class ReadProgress1(val chapterId:String, var chapterIndex:Int, val charIndex:Long, val pageIndex:Int,val offsetY:Float = 0f)
