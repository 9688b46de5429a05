/*
 * Holds three required strings, user, privacy and children, as one immutable value.
 */
package com.gw.listen.free.beans

data class AgreementUrl(
    val user: String,
    val privacy: String,
    val children: String
)
