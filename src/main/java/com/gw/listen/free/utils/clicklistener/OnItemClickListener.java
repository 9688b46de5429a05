package com.gw.listen.free.utils.clicklistener;

import android.view.View;

/**
 * Callback for a tapped item that receives only the tapped view and its position. It is the
 * app's utils.OnItemClickListener, so the adapters that take that one take it too.
 */
public interface OnItemClickListener extends com.gw.listen.free.utils.OnItemClickListener {
     void onItemClick(View view, int position);
}
