package com.gw.listen.free.utils.read;

/**
 * A book's reading position: a row of the Bookmark table (see BookmarkDao).
 */
public class Bookmark {

    private String bookId;
    private String chapterId;
    private int position;
    private long createTime;

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
