package com.gw.listen.free.player.playqueue;

/**
 * One chapter in the play queue, as the old API's chapter list gives it: its name, its number
 * (counted from 1, as text), its lock flag ("1" means a guest must log in first), the address of
 * its audio, its listed duration, its id and its VIP flag ("1" for a VIP chapter).
 */
public class ChapterQueueItem {
    private final String chapterName;
    private final String chapter_num;
    private final String islock;
    private final String chapterFilePath;
    private final String duration;
    private final String id;
    private final String isvip;

    /**
     * A missing lock flag is kept as "", so the screens' getIslock().equals("1") reads it as
     * unlocked.
     */
    public ChapterQueueItem(String chapterName, String chapter_num, String islock, String chapterFilePath, String duration,
                            String id, String isvip) {
        this.chapterName = chapterName;
        this.chapter_num = chapter_num;
        this.islock = islock == null ? "" : islock;
        this.chapterFilePath = chapterFilePath;
        this.duration = duration;
        this.id = id;
        this.isvip = isvip;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getChapter_num() {
        return chapter_num;
    }

    public String getIslock() {
        return islock;
    }

    /**
     * The audio address the server lists (mp3Filepath); a finished download of the same address
     * is played instead by PlayManager.
     */
    public String getChapterFilePath() {
        return chapterFilePath;
    }

    /**
     * The duration as listed, "mm:ss", "hh:mm:ss" or whole seconds.
     */
    public String getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public String getIsvip() {
        return isvip;
    }
}
