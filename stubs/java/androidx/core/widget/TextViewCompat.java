// Stand-in for AndroidX Core's TextViewCompat (stubs/): compound-drawable tinting through the platform TextView.
package androidx.core.widget;

import android.content.res.ColorStateList;
import android.widget.TextView;

public final class TextViewCompat {
    private TextViewCompat() {
    }

    public static void setCompoundDrawableTintList(TextView textView, ColorStateList tint) {
        textView.setCompoundDrawableTintList(tint);
    }
}
