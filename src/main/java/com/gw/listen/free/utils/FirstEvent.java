package com.gw.listen.free.utils;

/**
 * An EventBus message ("net_ok", "net_no"...). Its subscribers compare it with the message text
 * (event.equals("net_ok")), so it equals that text as well as another FirstEvent with it.
 */
public class FirstEvent {
    private final String mMsg;

    public FirstEvent(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof FirstEvent) {
            return mMsg != null && mMsg.equals(((FirstEvent) o).mMsg);
        }
        return mMsg != null && mMsg.equals(o);
    }

    @Override
    public int hashCode() {
        return mMsg == null ? 0 : mMsg.hashCode();
    }
}
