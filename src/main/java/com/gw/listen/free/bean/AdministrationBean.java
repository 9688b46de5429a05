package com.gw.listen.free.bean;

/** One switch of the room management screen: its name, icon and whether it is on. */
public class AdministrationBean {
    private String name;
    private int imgPic;
    private boolean select;

    public String getName() {
        return name;
    }

    public int getImgPic() {
        return imgPic;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
