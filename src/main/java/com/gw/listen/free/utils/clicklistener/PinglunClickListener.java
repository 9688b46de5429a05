/*
 * Callback for a tapped comment item, with its view, position, a flag and text content.
 */
package com.gw.listen.free.utils.clicklistener;

import android.view.View;

public interface PinglunClickListener {
     void onPinglunClick(View view, int position, boolean flag, String content);
}
