package com.gw.listen.free.beans

/**
 * The bookshelf list; isSelected is the shelf screen's own edit-mode mark, not sent by the server.
 */
class ShuJiaBeanSuc : BaseBean() {
    var data: List<DataDTO>? = null

    class DataDTO {
        var novel_id: String? = null
        var novel_name: String? = null
        var novel_cover: String? = null
        var isSelected: Boolean = false
    }
}
