// Stand-in for DKVideoPlayer's PlayerFactory (stubs/): makes the media player a VideoView uses.
package xyz.doikki.videoplayer.player;

import android.content.Context;

public abstract class PlayerFactory<P> {
    public abstract P createPlayer(Context context);
}
