package com.gw.listen.free.utils

/**
 * Second click listener slot of the recently-listened and collection list adapters; the adapters
 * only hold it, their rows open the detail screen themselves.
 */
interface ItemClickListener1
