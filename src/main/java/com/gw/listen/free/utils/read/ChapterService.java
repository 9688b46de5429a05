/*
 * Caches chapter JSON as one .txt file per chapter under the book's directory from
 * AppUtils.getBasePath, and turns a cached file back into a Chapter through JsonUtil. Every
 * per-chapter path comes from getChapterPath, so saving, reading, checking and deleting all agree
 * on the location. deleteBookCache clears the whole book directory instead.
 */
package com.gw.listen.free.utils.read;

import android.text.TextUtils;

import com.gw.listen.free.utils.AppUtils;
import com.gw.listen.free.utils.FileUtil;

import java.io.File;

public class ChapterService {

    private static ChapterService service;

    /**
     * Creates the shared instance lazily on the first call.
     */
    public static ChapterService getInstance() {
        if (service == null) {
            service = new ChapterService();
        }
        return service;
    }

    public void saveChapter(String jsonMsg, String bookId, String chapterId) {
        // A null payload or an empty bookId writes nothing; an empty string payload is still
        // saved.
        if (jsonMsg != null && !TextUtils.isEmpty(bookId)) {
            FileUtil.saveFile(getChapterPath(bookId, chapterId), jsonMsg);
        }
    }

    public Chapter getChapter(String bookId, String chapterId) {
        String chapterJson = FileUtil.readFromFile(getChapterPath(bookId, chapterId));
        return JsonUtil.jsonToBean(chapterJson, Chapter.class);
    }

    public void deleteBookCache(String bookId) {
        FileUtil.deleteFileUnderDir(AppUtils.getBasePath(bookId));
    }

    /**
     * volumeCode goes through the same path rule as a chapter id.
     */
    public void deleteChapterCache(String bookId, String volumeCode) {
        String filePath = getChapterPath(bookId, volumeCode);
        File tmp = new File(filePath);
        FileUtil.deleteFile(tmp);
    }

    public boolean hasChapterCache(String bookId, String chapterId) {
        return FileUtil.fileIsExists(getChapterPath(bookId, chapterId));
    }

    private String getChapterPath(String bookId, String chapterId) {
        // A null or empty chapter id maps to "0". For example, bookId "b" with chapterId ""
        // resolves to <base path for b>/0.txt.
        chapterId = TextUtils.isEmpty(chapterId) ? "0" : chapterId;
        return AppUtils.getBasePath(bookId) + File.separatorChar + chapterId + ".txt";
    }
}
