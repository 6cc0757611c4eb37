// Stand-in for AndroidX FragmentActivity (stubs/): a ComponentActivity whose FragmentManager follows its lifecycle.
package androidx.fragment.app;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public class FragmentActivity extends ComponentActivity {
    private final FragmentManager mFragments = new FragmentManager(this, null);

    public FragmentActivity() {
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            switch (event) {
                // Create and stop both go to VIEW_CREATED here, while the library raises fragments
                // to CREATED on create and drops them to ACTIVITY_CREATED on stop.
                case ON_CREATE:
                case ON_STOP:
                    mFragments.dispatchState(Fragment.VIEW_CREATED);
                    break;
                case ON_START:
                case ON_PAUSE:
                    mFragments.dispatchState(Fragment.STARTED);
                    break;
                case ON_RESUME:
                    mFragments.dispatchState(Fragment.RESUMED);
                    break;
                case ON_DESTROY:
                    mFragments.dispatchState(Fragment.INITIALIZING);
                    break;
                default:
                    break;
            }
        });
    }

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }
}
