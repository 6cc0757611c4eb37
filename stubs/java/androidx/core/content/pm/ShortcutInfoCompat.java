// Stand-in for AndroidX Core's ShortcutInfoCompat (stubs/): id, label, icon and intent of a launcher shortcut, turned into a platform ShortcutInfo.
package androidx.core.content.pm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;

import androidx.core.graphics.drawable.IconCompat;

public class ShortcutInfoCompat {
    private Context mContext;
    private String mId;
    private CharSequence mLabel;
    private IconCompat mIcon;
    private Intent mIntent;

    ShortcutInfoCompat() {
    }

    /**
     * Only the id, short label, intent and icon reach the platform builder, because this stub
     * keeps no other shortcut fields the library supports.
     */
    public ShortcutInfo toShortcutInfo() {
        ShortcutInfo.Builder b = new ShortcutInfo.Builder(mContext, mId).setShortLabel(mLabel).setIntent(mIntent);
        if (mIcon != null) b.setIcon(mIcon.toIcon());
        return b.build();
    }

    public static class Builder {
        private final ShortcutInfoCompat mInfo = new ShortcutInfoCompat();

        public Builder(Context context, String id) {
            mInfo.mContext = context;
            mInfo.mId = id;
        }

        public Builder setIcon(IconCompat icon) {
            mInfo.mIcon = icon;
            return this;
        }

        public Builder setShortLabel(CharSequence shortLabel) {
            mInfo.mLabel = shortLabel;
            return this;
        }

        public Builder setIntent(Intent intent) {
            mInfo.mIntent = intent;
            return this;
        }

        public ShortcutInfoCompat build() {
            if (mInfo.mLabel == null || mInfo.mLabel.length() == 0) throw new IllegalArgumentException("Shortcut must have a non-empty label");
            if (mInfo.mIntent == null) throw new IllegalArgumentException("Shortcut must have an intent");
            return mInfo;
        }
    }
}
