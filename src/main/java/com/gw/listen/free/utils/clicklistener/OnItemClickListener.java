package com.gw.listen.free.utils.clicklistener;

import android.view.View;

/**
 * Callback for a tapped item that receives only the tapped view and its position.
 */
public interface OnItemClickListener {
     void onItemClick(View view, int position);
}
