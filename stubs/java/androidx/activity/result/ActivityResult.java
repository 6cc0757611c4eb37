// Stand-in for AndroidX Activity's ActivityResult (stubs/): a result code and the returned Intent.
package androidx.activity.result;

import android.content.Intent;

public final class ActivityResult {
    private final int mResultCode;
    private final Intent mData;

    public ActivityResult(int resultCode, Intent data) {
        mResultCode = resultCode;
        mData = data;
    }

    public int getResultCode() {
        return mResultCode;
    }

    public Intent getData() {
        return mData;
    }
}
