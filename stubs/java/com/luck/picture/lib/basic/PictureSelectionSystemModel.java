// Stand-in for PictureSelector's system-gallery model (stubs/): asks for the read permission through the app's interceptor, then hands the host's picked files (PictureSelector.PENDING_PICKS) to the result listener.
package com.luck.picture.lib.basic;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionDeniedListener;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

/**
 * Unlike PictureSelector, which launches the system picker and hands picks to the given crop and
 * compress engines, this stub opens no gallery and ignores selectMimeType. After the permission
 * step, on a later turn of the main loop, it takes paths from PictureSelector.PENDING_PICKS: one
 * in single mode, all of them otherwise. It sets each cut and compress path to the picked file
 * itself and never calls either engine. If no path is pending, or the permission is refused and
 * not retried, the listener gets onCancel.
 */
public class PictureSelectionSystemModel {
    private static final int REQUEST_CODE = 10000;
    private final Activity activity;
    private CropFileEngine cropEngine;
    private CompressFileEngine compressEngine;
    private int selectionMode = SelectModeConfig.MULTIPLE;
    private OnPermissionsInterceptListener interceptListener;
    private OnPermissionDeniedListener deniedListener;

    PictureSelectionSystemModel(Activity activity, int selectMimeType) {
        this.activity = activity;
    }

    public PictureSelectionSystemModel setCropEngine(CropFileEngine engine) {
        cropEngine = engine;
        return this;
    }

    public PictureSelectionSystemModel setCompressEngine(CompressFileEngine engine) {
        compressEngine = engine;
        return this;
    }

    public PictureSelectionSystemModel setSelectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelectionSystemModel setPermissionsInterceptListener(OnPermissionsInterceptListener listener) {
        interceptListener = listener;
        return this;
    }

    public PictureSelectionSystemModel setPermissionDeniedListener(OnPermissionDeniedListener listener) {
        deniedListener = listener;
        return this;
    }

    /** The picker works in a window-less fragment of the activity, which the permission callbacks get. */
    public void forSystemResult(OnResultCallbackListener<LocalMedia> call) {
        Fragment fragment = new SystemGalleryFragment();
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "PictureSelectorSystemFragment").commitNowAllowingStateLoss();
        String[] permissions = {Build.VERSION.SDK_INT >= 33
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE};
        if (interceptListener == null || interceptListener.hasPermissions(fragment, permissions)) {
            open(fragment, call);
            return;
        }
        interceptListener.requestPermission(fragment, permissions, (permissionArray, isResult) -> {
            if (isResult) {
                open(fragment, call);
            } else if (deniedListener != null) {
                deniedListener.onDenied(fragment, permissions, REQUEST_CODE, again -> {
                    if (Boolean.TRUE.equals(again)) open(fragment, call); else finish(fragment, call, null);
                });
            } else {
                finish(fragment, call, null);
            }
        });
    }

    /** The gallery comes back on a later turn of the main loop with what the host put in PENDING_PICKS. */
    private void open(Fragment fragment, OnResultCallbackListener<LocalMedia> call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ArrayList<LocalMedia> result = new ArrayList<>();
            synchronized (PictureSelector.PENDING_PICKS) {
                while (!PictureSelector.PENDING_PICKS.isEmpty()
                        && (selectionMode != SelectModeConfig.SINGLE || result.isEmpty())) {
                    String path = new File(PictureSelector.PENDING_PICKS.remove(0)).getAbsolutePath();
                    LocalMedia media = new LocalMedia();
                    media.setRealPath(path);
                    // Cropping keeps the whole picture and compressing keeps it as it is.
                    if (cropEngine != null) media.setCutPath(path);
                    if (compressEngine != null) media.setCompressPath(path);
                    result.add(media);
                }
            }
            finish(fragment, call, result);
        });
    }

    private void finish(Fragment fragment, OnResultCallbackListener<LocalMedia> call, ArrayList<LocalMedia> result) {
        if (fragment.isAdded()) {
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().remove(fragment)
                    .commitAllowingStateLoss();
        }
        if (result == null || result.isEmpty()) call.onCancel(); else call.onResult(result);
    }

    /** Window-less fragment the picker runs in. */
    public static class SystemGalleryFragment extends Fragment {
    }
}
