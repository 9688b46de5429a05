package com.gw.listen.free.bean;

/**
 * A row of ShareDialogDAO: "1" when the share dialog is due for a book, "2" once it was shared.
 */
public class ShreDialogBean {
    private final String isflag;
    private final String bookid;

    public ShreDialogBean(String isflag, String bookid) {
        this.isflag = isflag;
        this.bookid = bookid;
    }

    public String getIsflag() {
        return isflag;
    }
}
