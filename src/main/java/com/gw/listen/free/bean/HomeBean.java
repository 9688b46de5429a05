/*
 * Holds a parsed reply whose data object has three parts: a list of sections of books, a banner
 * group and an icon group. Callers reach each part through getData() and then that part's getter.
 * No code here fills or changes a value; Gson sets the private fields by reflection. Each getter
 * returns the field itself, so a list it hands out is the same list the object holds. A key absent
 * from the reply leaves its field null.
 */
package com.gw.listen.free.bean;

import java.util.List;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class HomeBean {
    /**
     * Null when the reply has no data key, and a chained call such as getData().getBanners() would
     * then throw NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Gson keeps the order of the JSON array, so sections come out in the order the reply
         * lists them.
         */
        private List<CommendsBean> commends;
        /**
         * Unlike commends, this is an object wrapping a list, so reaching one banner takes
         * getData().getBanners().getBannerarray().get(i).
         */
        private BannersBean banners;
        private IconsBean icons;

        public List<CommendsBean> getCommends() {
            return commends;
        }

        public BannersBean getBanners() {
            return banners;
        }

        public IconsBean getIcons() {
            return icons;
        }

        public static class BannersBean {
            /**
             * Null if the banners object has no bannerarray key, even when banners itself is
             * present.
             */
            private List<BannerarrayBean> bannerarray;

            public List<BannerarrayBean> getBannerarray() {
                return bannerarray;
            }

            public static class BannerarrayBean {
                /**
                 * Kept as a String, so Gson reads the key as text and no number parsing or range
                 * check happens here.
                 */
                private String bookid;
                private String imageurl;
                private String backcolor;

                public String getBookid() {
                    return bookid;
                }

                public String getImageurl() {
                    return imageurl;
                }

                public String getBackcolor() {
                    return backcolor;
                }
            }
        }

        /**
         * One section carries two lists of different element types, and either may be null when
         * its key is absent.
         */
        public static class CommendsBean {
            private String showtype;
            private String notename;
            private List<CollectsarrayBean> collectsarray;
            private List<CommendarrayBean> commendarray;

            public String getShowtype() {
                return showtype;
            }

            public String getNotename() {
                return notename;
            }

            /**
             * Elements of this list carry eight fields, while commendarray elements carry four, so
             * the two lists can't be mixed.
             */
            public List<CollectsarrayBean> getCollectsarray() {
                return collectsarray;
            }

            public List<CommendarrayBean> getCommendarray() {
                return commendarray;
            }

            public static class CollectsarrayBean {
                private String bookid;
                private String bookname;
                private String bookpic_url;
                private String bookauthor;
                private String announcer;
                private String note;
                /**
                 * A String, so any sorting or sum over it must parse it first; "12" sorts before
                 * "9" as text.
                 */
                private String playcount;
                private String bookfeetype;

                public String getBookid() {
                    return bookid;
                }

                public String getBookname() {
                    return bookname;
                }

                public String getBookpic_url() {
                    return bookpic_url;
                }

                public String getBookauthor() {
                    return bookauthor;
                }

                public String getAnnouncer() {
                    return announcer;
                }

                public String getNote() {
                    return note;
                }

                public String getPlaycount() {
                    return playcount;
                }

                public String getBookfeetype() {
                    return bookfeetype;
                }
            }

            /**
             * Gson drops keys that have no matching field here, so a bookauthor sent inside
             * commendarray elements is not kept.
             */
            public static class CommendarrayBean {
                private String bookid;
                private String bookname;
                private String bookpic_url;
                private String announcer;

                public String getBookid() {
                    return bookid;
                }

                public String getBookname() {
                    return bookname;
                }

                public String getBookpic_url() {
                    return bookpic_url;
                }

                public String getAnnouncer() {
                    return announcer;
                }
            }
        }

        public static class IconsBean {
            /**
             * Wrapped the same way as the banners, so an icon is reached by
             * getData().getIcons().getIconarray().get(i).
             */
            private List<IconarrayBean> iconarray;

            public List<IconarrayBean> getIconarray() {
                return iconarray;
            }

            public static class IconarrayBean {
                private String classifyid;
                private String icon_url;
                private String icon_title;

                public String getClassifyid() {
                    return classifyid;
                }

                public String getIcon_url() {
                    return icon_url;
                }

                public String getIcon_title() {
                    return icon_title;
                }
            }
        }
    }
}
