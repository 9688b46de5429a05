/*
 * Data class whose equality covers only the TimeBean1 payload, not BaseBean fields.
 */
package com.gw.listen.free.beans

data class AdOrderBean(val data: TimeBean1) : BaseBean()
