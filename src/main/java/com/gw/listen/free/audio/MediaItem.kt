package com.gw.listen.free.audio

import java.io.Serializable

/**
 * One chapter to play: the audio address, what the notification shows (title, artist, cover) and
 * the chapter and book it belongs to. Serializable so it can travel in the service's command
 * extras ("media_item").
 */
data class MediaItem(
    val audioUrl: String?,
    val title: String?,
    val artist: String?,
    val coverUrl: String?,
    val chapterid: String?,
    val bookid: String?
) : Serializable
