// Stand-in for DKVideoPlayer's VideoViewConfig (stubs/): the players' global settings.
package xyz.doikki.videoplayer.player;

public class VideoViewConfig {
    public final boolean logEnabled;
    public final PlayerFactory<?> playerFactory;
    public final boolean playOnMobileNetwork;
    public final boolean enableOrientation;
    public final boolean enableAudioFocus;
    public final boolean adaptCutout;

    private VideoViewConfig(Builder b) {
        logEnabled = b.logEnabled;
        // A builder without a factory leaves null here, where the library's VideoViewConfig falls
        // back to an Android MediaPlayer factory.
        playerFactory = b.playerFactory;
        playOnMobileNetwork = b.playOnMobileNetwork;
        enableOrientation = b.enableOrientation;
        enableAudioFocus = b.enableAudioFocus;
        adaptCutout = b.adaptCutout;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean logEnabled;
        private PlayerFactory<?> playerFactory;
        private boolean playOnMobileNetwork;
        private boolean enableOrientation;
        private boolean enableAudioFocus = true;
        private boolean adaptCutout = true;

        public Builder setLogEnabled(boolean enabled) {
            logEnabled = enabled;
            return this;
        }

        public Builder setPlayerFactory(PlayerFactory<?> factory) {
            playerFactory = factory;
            return this;
        }

        public Builder setPlayOnMobileNetwork(boolean play) {
            playOnMobileNetwork = play;
            return this;
        }

        public Builder setEnableOrientation(boolean enabled) {
            enableOrientation = enabled;
            return this;
        }

        public Builder setEnableAudioFocus(boolean enabled) {
            enableAudioFocus = enabled;
            return this;
        }

        public Builder setAdaptCutout(boolean adapt) {
            adaptCutout = adapt;
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(this);
        }
    }
}
