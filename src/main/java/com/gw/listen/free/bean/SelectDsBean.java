package com.gw.listen.free.bean;

/** One choice of the player's sleep-timer grid. */
public class SelectDsBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
