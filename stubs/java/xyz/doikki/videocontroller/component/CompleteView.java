// Stand-in for DKVideoPlayer's CompleteView (stubs/): a control component shown when playback has ended.
package xyz.doikki.videocontroller.component;

import android.content.Context;
import android.widget.FrameLayout;

import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

public class CompleteView extends FrameLayout implements IControlComponent {
    public CompleteView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_PLAYBACK_COMPLETED ? VISIBLE : GONE);
    }
}
