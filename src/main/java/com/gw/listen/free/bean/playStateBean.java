package com.gw.listen.free.bean;

/**
 * A row of PlayStateDAO: the chapter a book is on (queue position, name and audio file).
 */
public class playStateBean {
    private final String bookId;
    private final String bookName;
    private final String mp3Filepath;
    private final String chapterPos;
    private final String selectcharname;

    public playStateBean(String bookId, String bookName, String mp3Filepath, String chapterPos, String selectcharname) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.mp3Filepath = mp3Filepath;
        this.chapterPos = chapterPos;
        this.selectcharname = selectcharname;
    }

    public String getBookId() {
        return bookId;
    }

    public String getChapterPos() {
        return chapterPos;
    }

    public String getSelectcharname() {
        return selectcharname;
    }
}
