// Stand-in for DKVideoPlayer's ErrorView (stubs/): a control component shown when playback fails.
package xyz.doikki.videocontroller.component;

import android.content.Context;
import android.widget.FrameLayout;

import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

public class ErrorView extends FrameLayout implements IControlComponent {
    public ErrorView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_ERROR ? VISIBLE : GONE);
    }
}
