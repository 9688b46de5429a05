package com.gw.listen.free.utils.live;

/** A member of a live room, as the room's member lists show it: id and avatar. */
public class MemberEntity {
    public String userId;
    public String userAvatar;
}
