// Stand-in for AndroidX Lifecycle's ViewModelStoreOwner (stubs/): has a ViewModelStore.
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
