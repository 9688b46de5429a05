package com.gw.listen.free.bean;

/**
 * A row of PlayerLastDAO: where a book was last heard (position in the chapter, chapter name and
 * number), kept for the recent-play report when there is no network.
 */
public class PlayLastBean {
    private final String curpos;
    private final String chaptername;
    private final String bookid;
    private final String bookname;
    private final String bookunb;

    public PlayLastBean(String curpos, String chaptername, String bookid, String bookname, String bookunb) {
        this.curpos = curpos;
        this.chaptername = chaptername;
        this.bookid = bookid;
        this.bookname = bookname;
        this.bookunb = bookunb;
    }

    public String getCurpos() {
        return curpos;
    }

    public String getChaptername() {
        return chaptername;
    }

    public String getBookid() {
        return bookid;
    }

    public String getBookname() {
        return bookname;
    }

    public String getBookunb() {
        return bookunb;
    }
}
