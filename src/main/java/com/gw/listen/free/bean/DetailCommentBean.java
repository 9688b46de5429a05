/*
 * Holds a book's comments four levels deep, data.bookdetails.comment.comment_arr. A missing key at
 * any level leaves that getter null, so a reader checks each step before reaching the list.
 */
package com.gw.listen.free.bean;

import java.util.List;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class DetailCommentBean {
    /**
     * Null when the reply has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private BookdetailsBean bookdetails;

        public BookdetailsBean getBookdetails() {
            return bookdetails;
        }

        public static class BookdetailsBean {
            /**
             * Null when bookdetails carries no comment object, even if the rest of the details are
             * present.
             */
            private CommentBean comment;

            public CommentBean getComment() {
                return comment;
            }

            public static class CommentBean {
                private List<CommentArrBean> comment_arr;

                public List<CommentArrBean> getComment_arr() {
                    return comment_arr;
                }

                /**
                 * One comment, with every field as text. Only the support count and the current
                 * user's support flag have setters, so only they can change on a parsed row.
                 */
                public static class CommentArrBean {
                    private String commentid;
                    private String userid;
                    private String username;
                    private String userimg;
                    private String usercomment;
                    private String timer;
                    /**
                     * Support count as text; code that changes it must write the new number back
                     * as a string with setSupportcount.
                     */
                    private String supportcount;
                    /**
                     * The current user's support state as a string rather than a boolean; compare
                     * it by its text.
                     */
                    private String iscurrentuseridsupport;

                    public String getCommentid() {
                        return commentid;
                    }

                    public String getUserid() {
                        return userid;
                    }

                    public String getUsername() {
                        return username;
                    }

                    public String getUserimg() {
                        return userimg;
                    }

                    public String getUsercomment() {
                        return usercomment;
                    }

                    public String getTimer() {
                        return timer;
                    }

                    public String getSupportcount() {
                        return supportcount;
                    }

                    /**
                     * Pair this with setIscurrentuseridsupport, because changing only one leaves
                     * the count and the flag out of step.
                     */
                    public void setSupportcount(String supportcount) {
                        this.supportcount = supportcount;
                    }

                    public String getIscurrentuseridsupport() {
                        return iscurrentuseridsupport;
                    }

                    public void setIscurrentuseridsupport(String iscurrentuseridsupport) {
                        this.iscurrentuseridsupport = iscurrentuseridsupport;
                    }
                }
            }
        }
    }
}
