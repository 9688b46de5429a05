/*
 * Reading position: chapter id and index, character offset, page, end character.
 */
package com.gw.listen.free.ui.read.bean

data class ReadProgress(val chapterId:String, var chapterIndex:Int, val charIndex:Long, val pageIndex:Int, val endCharIndex:Int)
