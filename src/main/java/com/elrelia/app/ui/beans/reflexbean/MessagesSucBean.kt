/*
 * Holds a paged message response whose fields, including each nested MessagesBean's id, title,
 * content and publish_time, can be read but not set from outside the class.
 */
package com.elrelia.app.ui.beans.reflexbean

class MessagesSucBean {
    var errcode = 0
        private set
    var total_pages = 0
        private set
    var messages: List<MessagesBean>? = null
        private set

    class MessagesBean {
        var id = 0
            private set
        var title: String? = null
            private set
        var content: String? = null
            private set
        var publish_time: String? = null
            private set
    }
}
