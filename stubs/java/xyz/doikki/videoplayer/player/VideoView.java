// Stand-in for DKVideoPlayer's VideoView (stubs/): keeps the URL and goes through the player states (reported to its controller) without decoding anything.
package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import xyz.doikki.videoplayer.controller.BaseVideoController;

public class VideoView<P> extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    private BaseVideoController controller;
    private String url;
    private boolean looping;
    private int screenScaleType;
    private int playState = STATE_IDLE;
    private boolean fullScreen;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoController(BaseVideoController controller) {
        if (this.controller != null) removeView(this.controller);
        this.controller = controller;
        if (controller != null && controller.getParent() == null) addView(controller);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setScreenScaleType(int screenScaleType) {
        this.screenScaleType = screenScaleType;
    }

    /** Prepares the URL and plays it (an empty URL is an error). */
    public void start() {
        if (playState == STATE_PLAYING) return;
        if (url == null || url.isEmpty()) {
            setPlayState(STATE_ERROR);
            return;
        }
        setPlayState(STATE_PREPARING);
        // Nothing is decoded: the posted step only reports PREPARED then PLAYING, where the
        // library's VideoView has its player open the URL first.
        post(() -> {
            if (playState != STATE_PREPARING) return;
            setPlayState(STATE_PREPARED);
            setPlayState(STATE_PLAYING);
        });
    }

    public void release() {
        if (playState != STATE_IDLE) setPlayState(STATE_IDLE);
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    public int getCurrentPlayState() {
        return playState;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void startFullScreen() {
        if (fullScreen) return;
        // Only a flag and the controller change, while the library's VideoView also moves itself
        // to fill the activity's window.
        fullScreen = true;
        if (controller != null) controller.setPlayerState(PLAYER_FULL_SCREEN);
    }

    public void stopFullScreen() {
        if (!fullScreen) return;
        fullScreen = false;
        if (controller != null) controller.setPlayerState(PLAYER_NORMAL);
    }

    private void setPlayState(int state) {
        playState = state;
        if (controller != null) controller.setPlayState(state);
    }
}
