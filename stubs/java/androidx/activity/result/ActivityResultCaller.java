// Stand-in for AndroidX Activity's ActivityResultCaller (stubs/): something that can register for activity results.
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;

public interface ActivityResultCaller {
    <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract,
                                                               ActivityResultCallback<O> callback);
}
