// Stand-in for DKVideoPlayer's GestureView (stubs/): a control component, the gesture layer (no gestures here).
package xyz.doikki.videocontroller.component;

import android.content.Context;
import android.widget.FrameLayout;

import xyz.doikki.videoplayer.controller.IControlComponent;

public class GestureView extends FrameLayout implements IControlComponent {
    public GestureView(Context context) {
        super(context);
    }
}
