/*
 * Callback for a tapped item that also receives the string tied to that item.
 */
package com.gw.listen.free.utils.clicklistener;

import android.view.View;

public interface StringClickListener {
     void onItemClick(View view, int position,String str);
}
