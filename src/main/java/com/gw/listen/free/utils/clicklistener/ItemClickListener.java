/*
 * Callback for a tapped list item that receives its view, position and a boolean flag.
 */
package com.gw.listen.free.utils.clicklistener;

import android.view.View;

public interface ItemClickListener {
     void onItemClick(View view, int position,boolean flag);
}
