// Stand-in for DKVideoPlayer's TitleView (stubs/): a control component, the title bar, empty here.
package xyz.doikki.videocontroller.component;

import android.content.Context;
import android.widget.FrameLayout;

import xyz.doikki.videoplayer.controller.IControlComponent;

public class TitleView extends FrameLayout implements IControlComponent {
    public TitleView(Context context) {
        super(context);
    }
}
