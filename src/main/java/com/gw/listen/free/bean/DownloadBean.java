/*
 * Built with its default constructor and filled field by field through setters. As a Serializable,
 * a row or list of rows can go into an Intent or Bundle as a Serializable extra.
 */
package com.gw.listen.free.bean;

import java.io.Serializable;

/**
 * One chapter on the batch download and batch delete screens: its download URL, name, size and
 * length text, and whether it is ticked.
 */
public class DownloadBean implements Serializable {
    /**
     * id, path, curChapterPos and progress have setters only, so nothing in this class reads them
     * back.
     */
    private String id;
    private String name;
    private String url;
    private String path;
    private String char_size;
    private String char_time;
    private String curChapterPos;
    /**
     * Starts at 0 until setProgress is called; unlike the text fields around it, it is an int.
     */
    private int progress;
    /**
     * The tick state, false on a new row, so every row starts unticked until setFlag(true).
     */
    private boolean flag;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getChar_size() {
        return char_size;
    }

    public void setChar_size(String char_size) {
        this.char_size = char_size;
    }

    public String getChar_time() {
        return char_time;
    }

    public void setChar_time(String char_time) {
        this.char_time = char_time;
    }

    public void setCurChapterPos(String curChapterPos) {
        this.curChapterPos = curChapterPos;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
