package com.gw.listen.free.audio

import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.LoadControl

/**
 * The player's buffering policy for streamed chapters: playback starts after 1 s of audio (2 s
 * after a stall) and keeps 15 to 60 s buffered ahead.
 */
@UnstableApi
class BufferingManager : LoadControl by DefaultLoadControl.Builder()
    .setBufferDurationsMs(15_000, 60_000, 1_000, 2_000)
    .build()
