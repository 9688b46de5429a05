/*
 * Plain message row data; type chooses the row's view type in MsgListAdapter, and invitedId marks
 * invitations.
 */
package com.gw.listen.free.utils.msg;

public class MsgEntity {

    public static final int TYPE_WAIT_AGREE = 1;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_AGREED = 2;

    public String userId;
    public String userName;
    public String headPic;
    public String content;
    public int type;
    public String invitedId;//被邀请人的id
}
