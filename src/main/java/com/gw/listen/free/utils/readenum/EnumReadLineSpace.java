package com.gw.listen.free.utils.readenum;

/**
 * Line spacing of the old reader, stored by id. The rate is the gap between two lines as a share
 * of the font size: the id over 20 (id 10, the default, leaves half a character's height).
 */
public enum EnumReadLineSpace {

    SPACE0(5),
    SPACE1(10),
    SPACE2(15);

    private final int id;

    EnumReadLineSpace(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public float getRate() {
        return id / 20f;
    }

    /** The spacing with this id; the default (id 10) for an unknown id. */
    public static EnumReadLineSpace getEnum(int id) {
        for (EnumReadLineSpace type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return SPACE1;
    }
}
