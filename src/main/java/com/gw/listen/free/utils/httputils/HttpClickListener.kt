/*
 * Declares a listener interface with no members, so implementing it requires nothing.
 */
package com.gw.listen.free.utils.httputils

interface HttpClickListener {

}
