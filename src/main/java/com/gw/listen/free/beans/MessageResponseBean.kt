/*
 * Extends BaseBean and adds one MessageData payload under the field data.
 */
package com.gw.listen.free.beans

data class MessageResponseBean(
    val data: MessageData
): BaseBean()
