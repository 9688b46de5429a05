package com.gw.listen.free.ui.read.read_enum;

import com.gw.listen.free.AppApplication;

/**
 * 行间距 0-4，由紧到松
 * rate is the gap between two lines in px, from the step's size in dp.
 */
public enum EnumReadLineSpace {

    SPACE0(0, 6f),
    SPACE1(1, 9f),
    SPACE2(2, 12f),
    SPACE3(3, 15f),
    SPACE4(4, 18f);

    private final int id;
    private final float dp;

    EnumReadLineSpace(int id, float dp) {
        this.id = id;
        this.dp = dp;
    }

    public int getId() {
        return id;
    }

    public float getRate() {
        return dp * AppApplication.instance.getResources().getDisplayMetrics().density;
    }

    /**
     * 按id查找，找不到时返回最紧的间距
     */
    public static EnumReadLineSpace getEnum(int id) {
        for (EnumReadLineSpace type : EnumReadLineSpace.values()) {
            if (type.getId() == id) {
                return type;
            }
        }
        return SPACE0;
    }
}
