package com.gw.listen.free.bean;

/**
 * A row of VipPlayTimeDAO: a VIP chapter play that has not been reported yet, with its start time.
 */
public class VipPlayTimeBean {
    private final String bookid;
    private final String chapterid;
    private final String chaptername;
    private final String playstarttime;

    public VipPlayTimeBean(String bookid, String chapterid, String chaptername, String playstarttime) {
        this.bookid = bookid;
        this.chapterid = chapterid;
        this.chaptername = chaptername;
        this.playstarttime = playstarttime;
    }

    public String getBookid() {
        return bookid;
    }

    public String getChapterid() {
        return chapterid;
    }

    public String getChaptername() {
        return chaptername;
    }

    public String getPlaystarttime() {
        return playstarttime;
    }
}
