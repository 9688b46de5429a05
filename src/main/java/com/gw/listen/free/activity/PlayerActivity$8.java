package com.gw.listen.free.activity;

import android.view.View;

import com.gw.listen.free.player.PlayManager;

/**
 * Player screen click listener that toggles play and pause through PlayManager.
 */
class PlayerActivity$8 implements View.OnClickListener {
    final PlayerActivity playerActivity;

    PlayerActivity$8(PlayerActivity playerActivity) {
        super();
        this.playerActivity = playerActivity;
    }

    public void onClick(View view) {
        PlayManager.playPause();
    }
}
