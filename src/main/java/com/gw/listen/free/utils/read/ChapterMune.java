/*
 * Holds a book's table of contents parsed from server data: DataBean nests MenuBean volumes, each
 * with a list of ChaptersBean entries giving a chapter's id, name and whether it is free. The
 * classes have only getters and no setters.
 */
package com.gw.listen.free.utils.read;

import java.util.List;

/**
 * A book's table of contents as the server sends it: volumes (menu), each with its chapters.
 */
public class ChapterMune {

    public static class DataBean {

        public static class MenuBean {
            private String id;
            private String name;
            private List<ChaptersBean> chapters;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            /**
             * Returns the stored list itself; it is null when the data had no chapter list for
             * this volume.
             */
            public List<ChaptersBean> getChapters() {
                return chapters;
            }

            public static class ChaptersBean {
                private String id;
                private String name;
                /**
                 * False when the data left the field out, the default for a boolean.
                 */
                private boolean free;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public boolean isFree() {
                    return free;
                }
            }
        }
    }
}
