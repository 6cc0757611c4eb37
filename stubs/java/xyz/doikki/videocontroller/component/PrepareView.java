// Stand-in for DKVideoPlayer's PrepareView (stubs/): the cover of a video (thumb picture, start_play button described as 播放); hidden while the video plays.
package xyz.doikki.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import xyz.doikki.videocontroller.R;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

public class PrepareView extends FrameLayout implements IControlComponent {
    private final ImageView startPlay;

    public PrepareView(Context context) {
        this(context, null);
    }

    public PrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView thumb = new ImageView(context);
        thumb.setId(R.id.thumb);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Unlike the library's PrepareView, no view here starts playback when clicked, and there
        // is no loading indicator.
        startPlay = new ImageView(context);
        startPlay.setId(R.id.start_play);
        startPlay.setImageResource(android.R.drawable.ic_media_play);
        startPlay.setContentDescription("播放");
        addView(startPlay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_IDLE ? VISIBLE : playState == VideoView.STATE_PLAYING ? GONE : getVisibility());
        startPlay.setVisibility(playState == VideoView.STATE_PREPARING ? GONE : VISIBLE);
    }
}
