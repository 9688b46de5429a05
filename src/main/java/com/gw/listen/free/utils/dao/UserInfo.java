/*
 * Holds a user's account data as a plain mutable bean: identity, contact and login details, coin
 * balances, the last reading position and third-party account bindings. Every field starts at
 * null, 0 or false until a setter runs, and no setter checks its input. Only getGiveCoin
 * substitutes a value on read; the other getters return exactly what was stored. The last reading
 * position and the bindings are nested beans that may each be null on their own.
 */
package com.gw.listen.free.utils.dao;

public class UserInfo {

    private String id;
    private String mobile;
    private String name;
    /**
     * Stored as a plain int; no range is enforced here, so any value set comes back unchanged.
     */
    private int gender;
    private String iconUrlSmall;
    private String hintMessage;
    private boolean hasPassword;
    /**
     * A plain int with no range check; its values are not interpreted here.
     */
    private int loginType;
    private String bookShelf;
    /**
     * Kept apart from coin; the two ints are never combined or compared in this class.
     */
    private int yuanBi;
    private String faceBookName;
    private int coin;
    /**
     * Held as a String rather than a number, so it must be parsed before any arithmetic with coin
     * or yuanBi.
     */
    private String giveCoin;
    /**
     * Stored as text and never parsed here, so its format is whatever the setter received.
     */
    private String lastLoginTime;
    private boolean hasWeixin;
    private boolean hasQq;
    /**
     * Null until set, so callers must check it before reading the book or chapter fields.
     */
    private LastReadRecordBean lastReadRecord;
    private boolean writer;
    /**
     * Also null until set; inside it, the Facebook and Google entries can each be null.
     */
    private ThirdBindInfoBean thirdBindInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getIconUrlSmall() {
        return iconUrlSmall;
    }

    public void setIconUrlSmall(String iconUrlSmall) {
        this.iconUrlSmall = iconUrlSmall;
    }

    public String getHintMessage() {
        return hintMessage;
    }

    public void setHintMessage(String hintMessage) {
        this.hintMessage = hintMessage;
    }

    /**
     * A boolean getter uses the "is" prefix, so the accessor pair here is isHasPassword and
     * setHasPassword.
     */
    public boolean isHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }


    public String getBookShelf() {
        return bookShelf;
    }

    public void setBookShelf(String bookShelf) {
        this.bookShelf = bookShelf;
    }
    /**
     * 元币数量
     * @return
     */
    public int getYuanBi() {
        return yuanBi;
    }

    public void setYuanBi(int yuanBi) {
        this.yuanBi = yuanBi;
    }

    public String getFaceBookName() {
        return faceBookName;
    }

    public void setFaceBookName(String faceBookName) {
        this.faceBookName = faceBookName;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    /**
     * 赠金余额
     * @return
     */
    public String getGiveCoin() {
        // Never returns null: an unset value comes back as "", which also makes an unset value
        // look the same as a stored empty string.
        return giveCoin == null ? "" : giveCoin;
    }

    public void setGiveCoin(String giveCoin) {
        this.giveCoin = giveCoin;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public boolean isHasWeixin() {
        return hasWeixin;
    }

    public void setHasWeixin(boolean hasWeixin) {
        this.hasWeixin = hasWeixin;
    }

    public boolean isHasQq() {
        return hasQq;
    }

    public void setHasQq(boolean hasQq) {
        this.hasQq = hasQq;
    }

    public LastReadRecordBean getLastReadRecord() {
        return lastReadRecord;
    }

    public void setLastReadRecord(LastReadRecordBean lastReadRecord) {
        this.lastReadRecord = lastReadRecord;
    }

    public boolean isWriter() {
        return writer;
    }

    public void setWriter(boolean writer) {
        this.writer = writer;
    }

    public ThirdBindInfoBean getThirdBindInfo() {
        return thirdBindInfo;
    }

    public void setThirdBindInfo(ThirdBindInfoBean thirdBindInfo) {
        this.thirdBindInfo = thirdBindInfo;
    }

    /**
     * Static nested, so it can be created without a UserInfo; it names the last book and chapter
     * read, each by id and display name.
     */
    public static class LastReadRecordBean {

        private String bookId;
        private String bookName;
        private String chapterId;
        private String chapterName;

        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public String getChapterId() {
            return chapterId;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public String getChapterName() {
            return chapterName;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }
    }

    /**
     * Either binding may be null, independent of the other and of the hasWeixin and hasQq flags.
     */
    public static class ThirdBindInfoBean {

        private FacebookBean facebook;
        private GoogleBean google;

        public FacebookBean getFacebook() {
            return facebook;
        }

        public void setFacebook(FacebookBean facebook) {
            this.facebook = facebook;
        }

        public GoogleBean getGoogle() {
            return google;
        }

        public void setGoogle(GoogleBean google) {
            this.google = google;
        }

        public static class FacebookBean {

            /**
             * A boxed Boolean, so it has three states: true, false, or null when never set.
             */
            private Boolean bound;
            private String thirdUserName;

            public String getThirdUserName() {
                return thirdUserName;
            }

            public void setThirdUserName(String thirdUserName) {
                this.thirdUserName = thirdUserName;
            }

            /**
             * Can return null; unboxing it straight into an if condition throws
             * NullPointerException, and Boolean.TRUE.equals(getBound()) avoids that.
             */
            public Boolean getBound() {
                return bound;
            }

            public void setBound(Boolean bound) {
                this.bound = bound;
            }
        }

        public static class GoogleBean {

            private Boolean bound;
            private String thirdUserName;

            public String getThirdUserName() {
                return thirdUserName;
            }

            public void setThirdUserName(String thirdUserName) {
                this.thirdUserName = thirdUserName;
            }

            /**
             * Same three-state Boolean as the Facebook entry, so the same null care applies.
             */
            public Boolean getBound() {
                return bound;
            }

            public void setBound(Boolean bound) {
                this.bound = bound;
            }
        }
    }
}
