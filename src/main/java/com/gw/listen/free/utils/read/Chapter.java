package com.gw.listen.free.utils.read;

/**
 * One chapter of a book in the old reader, as the reader caches it (Gson JSON, see
 * ChapterService). Two chapters with the same chapterId are the same chapter.
 */
public class Chapter {

    public String bookName;
    public String chapterId;
    public String chapterName;
    public String preChapterId;
    public String nextChapterId;
    public String text;
    public String free;
    public int words;
    public String additional;

    public String getText() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Chapter)) return false;
        Chapter other = (Chapter) o;
        return chapterId == null ? other.chapterId == null : chapterId.equals(other.chapterId);
    }

    @Override
    public int hashCode() {
        return chapterId == null ? 0 : chapterId.hashCode();
    }
}
