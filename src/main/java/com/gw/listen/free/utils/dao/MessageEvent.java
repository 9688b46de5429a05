/*
 * Carries one event as an integer type code plus an untyped payload, with the bookshelf codes 1001
 * to 1005 defined as constants for the type field.
 */
package com.gw.listen.free.utils.dao;

/**
 * 消息事件类
 */

public class MessageEvent {
    // 书架刷新更多
    public static int BOOK_SHELF_MORE_ADD = 1001;
    // 更改类型——我的书架
    public static int BOOK_SHELF_SELECTED = 1002;
    // 更改类型——阅读历史的我的书架
    public static final int BOOK_SHELF_HISTORY_SELECTED = 1003;
    // 我的书架删除阅读历史——清空全部阅读历史
    public static final int BOOK_SHELF_HISTORY_DELETE = 1004;
    // 刷新书架
    public static final int BOOK_SHELF_REFRESH = 1005;

    public int type;
    /**
     * The payload's runtime type depends on the event type, so receivers must cast it to whatever
     * that type's sender put in.
     */
    public Object data;

    public MessageEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
