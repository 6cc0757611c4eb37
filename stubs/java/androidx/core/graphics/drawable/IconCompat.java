// Stand-in for AndroidX Core's IconCompat (stubs/): a bitmap or resource icon, turned into a platform Icon.
package androidx.core.graphics.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

public class IconCompat {
    private final Bitmap mBitmap;
    private final String mPackage;
    private final int mResId;

    private IconCompat(Bitmap bitmap, String pkg, int resId) {
        mBitmap = bitmap;
        mPackage = pkg;
        mResId = resId;
    }

    public static IconCompat createWithBitmap(Bitmap bits) {
        if (bits == null) throw new IllegalArgumentException("Bitmap must not be null.");
        return new IconCompat(bits, null, 0);
    }

    /**
     * A resId of 0 is accepted here; AndroidX IconCompat throws for it.
     */
    public static IconCompat createWithResource(Context context, int resId) {
        return new IconCompat(null, context.getPackageName(), resId);
    }

    public Icon toIcon() {
        return mBitmap != null ? Icon.createWithBitmap(mBitmap) : Icon.createWithResource(mPackage, mResId);
    }
}
