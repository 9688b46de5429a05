package com.gw.listen.free.simple.domain;

/**
 * The record DBController keeps for a download, found by its id (the download URL): the chapter
 * name the download lists show, the picture and the URL.
 */
public class MyBusinessInfLocal {
    private final String id;
    private final String name;
    private final String icon;
    private final String url;

    public MyBusinessInfLocal(String id, String name, String icon, String url) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
