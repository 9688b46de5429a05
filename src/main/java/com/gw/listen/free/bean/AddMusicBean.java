package com.gw.listen.free.bean;

/** A song picked for a live room, sent to the old API as JSON: the field names are the keys. */
public class AddMusicBean {
    private String music_name;
    private String music_url;
    private String roomId;
    private String duration;
    private String music_size;

    public String getMusic_name() {
        return music_name;
    }

    public void setMusic_name(String music_name) {
        this.music_name = music_name;
    }

    public String getMusic_url() {
        return music_url;
    }

    public void setMusic_url(String music_url) {
        this.music_url = music_url;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setMusic_size(String music_size) {
        this.music_size = music_size;
    }
}
