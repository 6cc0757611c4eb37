// Stand-in for DKVideoPlayer's VideoViewManager (stubs/): the global config and the players registered by tag.
package xyz.doikki.videoplayer.player;

import java.util.HashMap;
import java.util.Map;

public class VideoViewManager {
    private static VideoViewConfig config = VideoViewConfig.newBuilder().build();
    private static final VideoViewManager INSTANCE = new VideoViewManager();
    private final Map<String, VideoView<?>> videoViews = new HashMap<>();

    public static void setConfig(VideoViewConfig videoViewConfig) {
        config = videoViewConfig;
    }

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    /** Registers the player under tag, releasing another one held there. */
    public void add(VideoView<?> videoView, String tag) {
        VideoView<?> old = videoViews.put(tag, videoView);
        if (old != null && old != videoView) old.release();
    }

    /** Forgets the player held under tag. */
    public void remove(String tag) {
        videoViews.remove(tag);
    }

    public VideoView<?> get(String tag) {
        return videoViews.get(tag);
    }
}
