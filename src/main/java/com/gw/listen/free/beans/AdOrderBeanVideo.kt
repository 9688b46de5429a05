/*
 * Same shape as AdOrderBean, but carrying a TimeBean1Video payload instead.
 */
package com.gw.listen.free.beans

data class AdOrderBeanVideo(val data: TimeBean1Video) : BaseBean()
