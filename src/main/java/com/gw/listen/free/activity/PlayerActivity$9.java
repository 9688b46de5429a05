package com.gw.listen.free.activity;

import android.view.View;

/**
 * Listener bound to a PlayerActivity. A click runs an empty handler.
 */
class PlayerActivity$9 implements View.OnClickListener {
    final PlayerActivity playerActivity;

    PlayerActivity$9(PlayerActivity playerActivity) {
        super();
        this.playerActivity = playerActivity;
    }

    public void onClick(View view) {
    }
}
