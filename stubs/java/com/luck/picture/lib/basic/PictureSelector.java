// Stand-in for PictureSelector (stubs/): opens the picker; the system gallery is the host's, which puts the paths of the pictures the user picks in PENDING_PICKS.
package com.luck.picture.lib.basic;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PictureSelector {
    /**
     * The host's gallery: file paths of the pictures the user picks the next time a gallery opens.
     * An opening takes as many as it may from the front; with none there, the user backs out.
     */
    public static final List<String> PENDING_PICKS = Collections.synchronizedList(new ArrayList<>());

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionSystemModel openSystemGallery(int selectMimeType) {
        return new PictureSelectionSystemModel(activity, selectMimeType);
    }
}
