package com.gw.listen.free.simple.domain;

/**
 * What a download screen knows of a chapter it queues: its name, a picture (or book id) and the
 * download URL.
 */
public class MyBusinessInfo {
    private final String name;
    private final String icon;
    private final String url;

    public MyBusinessInfo(String name, String icon, String url) {
        this.name = name;
        this.icon = icon;
        this.url = url;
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
