// Stand-in for DKVideoPlayer's IjkPlayer (stubs/): the ijkplayer engine; no decoder is behind it here.
package xyz.doikki.videoplayer.ijk;

import android.content.Context;

public class IjkPlayer {
    public IjkPlayer(Context context) {
    }
}
