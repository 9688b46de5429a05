package com.gw.listen.free.audio

import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.upstream.DefaultAllocator

/**
 * The player's buffering policy for streamed chapters: playback starts after 1 s of audio (2 s
 * after a stall) and keeps 15 to 60 s buffered ahead.
 */
@UnstableApi
class BufferingManager : DefaultLoadControl(
    DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE),
    15_000, 60_000, 1_000, 2_000, C.LENGTH_UNSET, false, 0, false
)
