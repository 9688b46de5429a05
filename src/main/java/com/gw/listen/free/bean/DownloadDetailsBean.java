package com.gw.listen.free.bean;

import java.io.Serializable;

/**
 * A row of DownLoadDAO: a book with downloads (id, name, cover URL, announcer, chapter count js,
 * size; size "0" marks a text book).
 */
public class DownloadDetailsBean implements Serializable {
    private final String id;
    private final String name;
    private final String url;
    private final String author;
    private String js;
    private final String size;

    public DownloadDetailsBean(String id, String name, String url, String author, String js, String size) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.author = author;
        this.js = js;
        this.size = size;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getAuthor() {
        return author;
    }

    public String getJs() {
        return js;
    }

    public void setJs(String js) {
        this.js = js;
    }

    public String getSize() {
        return size;
    }
}
