// Stand-in for DKVideoPlayer's StandardVideoController (stubs/): the controller the screens use.
package xyz.doikki.videocontroller;

import android.content.Context;

import xyz.doikki.videoplayer.controller.BaseVideoController;

public class StandardVideoController extends BaseVideoController {
    private boolean enableOrientation;

    public StandardVideoController(Context context) {
        super(context);
    }

    /** Kept; the screen is not turned with the device here. */
    public void setEnableOrientation(boolean enableOrientation) {
        this.enableOrientation = enableOrientation;
    }
}
