// Stand-in for AndroidX Fragment (stubs/): a piece of UI whose lifecycle (attach, create, view, start, resume and back down) is driven by its FragmentManager; a LifecycleOwner and ViewModelStoreOwner.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner {
    static final int INITIALIZING = 0, ATTACHED = 1, CREATED = 2, VIEW_CREATED = 3, STARTED = 4, RESUMED = 5;

    int mState = INITIALIZING;
    FragmentManager mFragmentManager;
    FragmentActivity mHost;
    int mContainerId;
    String mTag;
    View mView;
    ViewGroup mContainer;
    private Bundle mArguments;
    private LayoutInflater mLayoutInflater;
    private LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
    private ViewModelStore mViewModelStore;
    private FragmentManager mChildFragmentManager;

    public Fragment() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (mViewModelStore == null) mViewModelStore = new ViewModelStore();
        return mViewModelStore;
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public final Bundle requireArguments() {
        if (mArguments == null) throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        return mArguments;
    }

    public Context getContext() {
        return mHost;
    }

    public final Context requireContext() {
        if (mHost == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return mHost;
    }

    public final FragmentActivity getActivity() {
        return mHost;
    }

    public final FragmentActivity requireActivity() {
        if (mHost == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return mHost;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    /** The manager of the fragments inside this one; they follow this fragment's state. */
    public final FragmentManager getChildFragmentManager() {
        if (mChildFragmentManager == null) {
            if (mHost == null) throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
            mChildFragmentManager = new FragmentManager(mHost, this);
            mChildFragmentManager.dispatchState(mView == null ? Math.min(mState, CREATED) : mState);
        }
        return mChildFragmentManager;
    }

    private void dispatchChildState(int state) {
        if (mChildFragmentManager != null) mChildFragmentManager.dispatchState(state);
    }

    public View getView() {
        return mView;
    }

    public final boolean isAdded() {
        return mHost != null && mFragmentManager != null && mFragmentManager.mAdded.contains(this);
    }

    public final boolean isVisible() {
        // This stub has no hidden state, so after isAdded only the view checks decide; the library
        // also returns false for a hidden fragment.
        return isAdded() && mView != null && mView.getWindowToken() != null && mView.getVisibility() == View.VISIBLE;
    }

    public final LayoutInflater getLayoutInflater() {
        if (mLayoutInflater == null) mLayoutInflater = onGetLayoutInflater(null);
        return mLayoutInflater;
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(requireContext());
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    /** Called after onViewCreated (DialogFragment puts the view into its dialog here). */
    void onViewReady() {
    }

    /** Moves this fragment one step at a time to the target state. */
    void moveToState(int target) {
        while (mState < target) {
            switch (mState) {
                case INITIALIZING:
                    if (mLifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
                        mLifecycleRegistry = new LifecycleRegistry(this);
                        mViewModelStore = null;
                    }
                    mHost = mFragmentManager.mHost;
                    mLayoutInflater = null;
                    mChildFragmentManager = null;
                    mState = ATTACHED;
                    onAttach(mHost);
                    break;
                case ATTACHED:
                    mState = CREATED;
                    // Saved state is always null here, for onCreate, onCreateView and
                    // onViewCreated alike, because this stub never saves or restores fragment
                    // state. The library passes the saved Bundle after a recreation.
                    onCreate(null);
                    mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
                    break;
                case CREATED:
                    mState = VIEW_CREATED;
                    LayoutInflater inflater = getLayoutInflater();
                    mContainer = mContainerId != 0 ? mFragmentManager.findContainer(mContainerId, this) : null;
                    mView = onCreateView(inflater, mContainer, null);
                    if (mView != null) {
                        if (mContainer != null) {
                            if (mView.getParent() instanceof ViewGroup) ((ViewGroup) mView.getParent()).removeView(mView);
                            mContainer.addView(mView);
                        }
                        onViewCreated(mView, null);
                    }
                    onViewReady();
                    break;
                case VIEW_CREATED:
                    mState = STARTED;
                    onStart();
                    mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
                    break;
                default:
                    mState = RESUMED;
                    onResume();
                    mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                    break;
            }
            dispatchChildState(mState);
        }
        while (mState > target) {
            dispatchChildState(mState - 1);
            switch (mState) {
                case RESUMED:
                    mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    mState = STARTED;
                    onPause();
                    break;
                case STARTED:
                    mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    mState = VIEW_CREATED;
                    onStop();
                    break;
                case VIEW_CREATED:
                    mState = CREATED;
                    onDestroyView();
                    if (mView != null && mView.getParent() instanceof ViewGroup && mView.getParent() == mContainer) {
                        mContainer.removeView(mView);
                    }
                    mView = null;
                    mContainer = null;
                    break;
                case CREATED:
                    mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                    mState = ATTACHED;
                    onDestroy();
                    if (mViewModelStore != null && !mHost.isChangingConfigurations()) mViewModelStore.clear();
                    break;
                default:
                    mState = INITIALIZING;
                    onDetach();
                    mHost = null;
                    break;
            }
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + Integer.toHexString(System.identityHashCode(this))
                + (mContainerId != 0 ? " id=0x" + Integer.toHexString(mContainerId) : "")
                + (mTag != null ? " tag=" + mTag : "") + "}";
    }
}
