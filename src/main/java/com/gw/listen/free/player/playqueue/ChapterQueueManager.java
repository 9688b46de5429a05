package com.gw.listen.free.player.playqueue;

import com.gw.listen.free.player.PlayManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The play queue: every chapter of one book in the server's order, filled by PlayManager's
 * chapter fetches. It holds the whole book from the first chapter, so a queue position is also
 * the chapter's index on the server (the "db" position the play-state rows store), and the
 * positions that sp_name, PlayStateDAO and the catalogs keep all mean the same chapter.
 */
public class ChapterQueueManager {
    private static ChapterQueueManager instance;

    private final List<ChapterQueueItem> queue = new ArrayList<>();
    private String bookId = "";
    private int currentPosition;
    /**
     * The stored position to start from when the next fetch without its own start position
     * answers (PlayManager.getNetworkChapterInfo0 with an empty start).
     */
    private int dbStartPos;

    private ChapterQueueManager() {
    }

    public static synchronized ChapterQueueManager getInstance() {
        if (instance == null) {
            instance = new ChapterQueueManager();
        }
        return instance;
    }

    /**
     * Replaces the queue with a book's chapters; the current position goes back to 0 until the
     * caller sets another.
     */
    public void setQueue(String bookId, List<ChapterQueueItem> chapters) {
        this.bookId = bookId == null ? "" : bookId;
        queue.clear();
        queue.addAll(chapters);
        currentPosition = 0;
    }

    /**
     * The book the queue holds, or "" before the first fetch.
     */
    public String getBookId() {
        return bookId;
    }

    public int getChapterQueueSize() {
        return queue.size();
    }

    /**
     * The chapter at a position, or null outside the queue.
     */
    public ChapterQueueItem getChapter(int position) {
        if (position < 0 || position >= queue.size()) {
            return null;
        }
        return queue.get(position);
    }

    /**
     * The first position whose chapter has this name, or -1 when none has.
     */
    public int getChapterPosForName(String chapterName) {
        if (chapterName == null) {
            return -1;
        }
        for (int i = 0; i < queue.size(); i++) {
            if (chapterName.equals(queue.get(i).getChapterName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Moves the current position without playing anything. The screens also move it only to ask
     * currentChapterIsEnd about another chapter and then put it back.
     */
    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public ChapterQueueItem getCurrentChapter() {
        return getChapter(currentPosition);
    }

    /**
     * The current chapter's name, or "" when the position holds none (the screens call equals on
     * it).
     */
    public String getCurrentChaptername() {
        ChapterQueueItem item = getCurrentChapter();
        return item == null || item.getChapterName() == null ? "" : item.getChapterName();
    }

    public boolean currentChapterIsFirst() {
        return currentPosition <= 0;
    }

    /**
     * True on the last chapter, and on an empty queue, where there is no next chapter either.
     */
    public boolean currentChapterIsEnd() {
        return currentPosition >= queue.size() - 1;
    }

    /**
     * True when the position lies past the last chapter of a filled queue.
     */
    public boolean currentChapterGreaterThanEnd() {
        return !queue.isEmpty() && currentPosition >= queue.size();
    }

    public void setDbStartPos(int position) {
        dbStartPos = position;
    }

    public int getDbStartPos() {
        return dbStartPos;
    }

    /**
     * The current chapter's index on the server; the queue starts at the book's first chapter,
     * so this is the queue position.
     */
    public int getCurrentPlayPosInDbPos() {
        return currentPosition;
    }

    /**
     * Milliseconds until the chapter count after the current one ends: what is left of the
     * current chapter plus the listed durations of the next count chapters (those the queue
     * holds). The timer of "stop after 2 (3) chapters" counts down from getDurationTime(1) (2).
     */
    public int getDurationTime(int count) {
        long total = Math.max(0, PlayManager.getDuration() - PlayManager.getCurrentPosition());
        for (int i = 1; i <= count; i++) {
            ChapterQueueItem item = getChapter(currentPosition + i);
            if (item == null) {
                break;
            }
            total += durationMillis(item.getDuration());
        }
        return (int) Math.min(total, Integer.MAX_VALUE);
    }

    /**
     * "mm:ss" or "hh:mm:ss" as milliseconds; a bare number is seconds. Anything else counts 0.
     */
    static long durationMillis(String duration) {
        if (duration == null) {
            return 0;
        }
        long seconds = 0;
        for (String part : duration.trim().split(":")) {
            try {
                seconds = seconds * 60 + Long.parseLong(part.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return seconds * 1000;
    }
}
