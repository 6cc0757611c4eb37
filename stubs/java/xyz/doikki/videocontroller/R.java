// Stand-in for DKVideoPlayer's videocontroller R (stubs/): the ids of PrepareView's children.
package xyz.doikki.videocontroller;

public final class R {
    public static final class id {
        public static final int thumb = 0x7e0c0001;
        public static final int start_play = 0x7e0c0002;
    }
}
