// Stand-in for DKVideoPlayer's BaseVideoController (stubs/): holds the control components (in its frame unless dissociated) and passes them the player's states.
package xyz.doikki.videoplayer.controller;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseVideoController extends FrameLayout {
    private final List<IControlComponent> components = new ArrayList<>();

    public BaseVideoController(Context context) {
        super(context);
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) addControlComponent(component, false);
    }

    /** A dissociated component stays where it is (e.g. in a list row) and only gets the states. */
    public void addControlComponent(IControlComponent component, boolean isDissociate) {
        components.add(component);
        View view = component.getView();
        if (!isDissociate && view != null && view.getParent() == null) addView(view);
    }

    public void setPlayState(int playState) {
        for (IControlComponent component : components) component.onPlayStateChanged(playState);
    }

    public void setPlayerState(int playerState) {
        for (IControlComponent component : components) component.onPlayerStateChanged(playerState);
    }
}
