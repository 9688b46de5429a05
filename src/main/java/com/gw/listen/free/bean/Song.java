package com.gw.listen.free.bean;

/**
 * A music file on the device, as the local music scan lists it for the background-music picker.
 */
public class Song {
    public String name;
    public String path;
    /** Length in milliseconds. */
    public int duration;
    /** File size in bytes. */
    public long size;
    public boolean isPlaying;
    /** Already added to the room. */
    public boolean isSelect;
    /** Picked to be added. */
    public boolean isSelect2;

    public String getName() {
        return name;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSelect2(boolean select2) {
        isSelect2 = select2;
    }
}
