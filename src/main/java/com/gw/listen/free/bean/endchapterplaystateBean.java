package com.gw.listen.free.bean;

/**
 * A row of EndChapterPlayStateDao: whether a book's last chapter was played to its end ("1").
 */
public class endchapterplaystateBean {
    private final String bookid;
    private final String chaptername;
    private final String isPlayEnd;

    public endchapterplaystateBean(String bookid, String chaptername, String isPlayEnd) {
        this.bookid = bookid;
        this.chaptername = chaptername;
        this.isPlayEnd = isPlayEnd;
    }

    public String getIsPlayEnd() {
        return isPlayEnd;
    }
}
