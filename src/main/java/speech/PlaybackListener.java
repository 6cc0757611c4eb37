/*
 * Callback contract notified when speech playback starts and when it finishes.
 */
package speech;

public interface PlaybackListener {
    void playOver();

    void playStart();
}
