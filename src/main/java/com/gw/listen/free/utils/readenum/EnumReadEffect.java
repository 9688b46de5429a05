package com.gw.listen.free.utils.readenum;

/**
 * Page turning of the old reader, stored by id: 0 slide, 1 curl, 2 the scrolling chapter list
 * (the page view draws it as a cover turn).
 */
public enum EnumReadEffect {

    EFFECT0(0),
    EFFECT1(1),
    EFFECT2(2);

    private final int id;

    EnumReadEffect(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /** The effect with this id; the curl for an unknown id. */
    public static EnumReadEffect getEnum(int id) {
        for (EnumReadEffect type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return EFFECT1;
    }
}
