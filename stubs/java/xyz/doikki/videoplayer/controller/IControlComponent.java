// Stand-in for DKVideoPlayer's IControlComponent (stubs/): a part of the player's controls, told the play state (VideoView.STATE_*) and the screen state (PLAYER_*).
package xyz.doikki.videoplayer.controller;

import android.view.View;

public interface IControlComponent {
    /** The component's view, when it is one. */
    default View getView() {
        return this instanceof View ? (View) this : null;
    }

    default void onPlayStateChanged(int playState) {
    }

    default void onPlayerStateChanged(int playerState) {
    }
}
