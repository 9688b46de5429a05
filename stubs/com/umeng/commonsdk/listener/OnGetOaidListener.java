// Stand-in for Umeng's common SDK (com.umeng.commonsdk): the answer to UMConfigure.getOaid.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    /** The device's OAID, or null when it has none. */
    void onGetOaid(String oaid);
}
