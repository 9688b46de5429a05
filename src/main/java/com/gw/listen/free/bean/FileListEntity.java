package com.gw.listen.free.bean;

/**
 * One tag of a selectable tag list: its name and whether it is selected.
 */
public class FileListEntity {
    public String name;
    private boolean slect;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSlect() {
        return slect;
    }

    public void setSlect(boolean slect) {
        this.slect = slect;
    }
}
