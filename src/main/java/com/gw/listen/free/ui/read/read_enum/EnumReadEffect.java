/*
 * Maps each page-turn effect to a numeric id and a display label, and resolves a stored id back to
 * its constant.
 */
package com.gw.listen.free.ui.read.read_enum;

/**
 * 翻页动画
 * 0上下 1仿真 2覆盖 3平移 4无动画 5自动阅读
 */
public enum EnumReadEffect {

    EFFECT(0, "上下"),
    EFFECT1(1, "仿真"),
    EFFECT2(2, "覆盖"),
    EFFECT3(3, "平移"),
    EFFECT4(4, "无动画"),
    EFFECT5(5, "自动阅读");

    private int id;
    private String ext;

    EnumReadEffect(int id, String ext) {
        this.id = id;
        this.ext = ext;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getExt() {
        return ext;
    }

    /**
     * 按id查找，找不到时返回仿真
     */
    public static EnumReadEffect getEnum(int id) {
        // Scans values() in declaration order; id 3 returns EFFECT3, while an id that matches
        // nothing, such as 9 or -1, falls through to EFFECT1, so the result is never null.
        for (EnumReadEffect type : EnumReadEffect.values()) {
            if (type.getId() == id) {
                return type;
            }
        }
        return EFFECT1;
    }
}
