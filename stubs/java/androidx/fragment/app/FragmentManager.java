// Stand-in for AndroidX FragmentManager (stubs/): the fragments of one activity; runs transactions (now or on the next main-looper turn) and keeps every added fragment in step with the activity's state.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity mHost;
    private final Fragment mParent;
    final List<Fragment> mAdded = new ArrayList<>();
    private final List<FragmentTransaction> mPending = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mState = Fragment.INITIALIZING;
    private boolean mExecuting;

    FragmentManager(FragmentActivity host, Fragment parent) {
        mHost = host;
        mParent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** The added fragment with this tag, or null. */
    public Fragment findFragmentByTag(String tag) {
        // Searches added fragments oldest first. The library searches the most recently added
        // first, then the active fragments that are no longer added.
        for (Fragment f : mAdded) if (tag != null && tag.equals(f.mTag)) return f;
        return null;
    }

    public boolean executePendingTransactions() {
        boolean any = false;
        while (!mPending.isEmpty()) {
            FragmentTransaction t = mPending.remove(0);
            run(t);
            any = true;
        }
        return any;
    }

    void enqueue(FragmentTransaction t) {
        mPending.add(t);
        if (mPending.size() == 1) mHandler.post(this::executePendingTransactions);
    }

    void run(FragmentTransaction t) {
        if (mExecuting) {
            mPending.add(t);
            return;
        }
        mExecuting = true;
        try {
            for (FragmentTransaction.Op op : t.mOps) {
                Fragment f = op.fragment;
                if (op.cmd == FragmentTransaction.OP_REMOVE) {
                    remove(f);
                    continue;
                }
                if (op.cmd == FragmentTransaction.OP_REPLACE) {
                    for (Fragment old : new ArrayList<>(mAdded)) {
                        if (old != f && old.mContainerId == op.containerId) remove(old);
                    }
                }
                // An op for a fragment that is already added here is skipped. The library throws
                // IllegalStateException for it.
                if (mAdded.contains(f)) continue;
                if (f.mFragmentManager != null && f.mFragmentManager != this) {
                    throw new IllegalStateException("Fragment " + f + " is already added to another FragmentManager");
                }
                f.mFragmentManager = this;
                f.mContainerId = op.containerId;
                if (op.tag != null) f.mTag = op.tag;
                mAdded.add(f);
                f.moveToState(mState);
            }
        } finally {
            mExecuting = false;
        }
        if (!mPending.isEmpty()) mHandler.post(this::executePendingTransactions);
    }

    private void remove(Fragment f) {
        if (!mAdded.remove(f)) return;
        f.moveToState(Fragment.INITIALIZING);
        f.mFragmentManager = null;
    }

    /** Moves the manager and every added fragment to the host's state. */
    void dispatchState(int state) {
        mState = state;
        for (Fragment f : new ArrayList<>(mAdded)) if (mAdded.contains(f)) f.moveToState(state);
    }

    ViewGroup findContainer(int id, Fragment fragment) {
        View v = mParent == null ? mHost.findViewById(id) : mParent.mView != null ? mParent.mView.findViewById(id) : null;
        for (int i = 0; v == null && i < mAdded.size(); i++) {
            View root = mAdded.get(i).mView;
            if (root != null) v = root.findViewById(id);
        }
        if (v instanceof ViewGroup) return (ViewGroup) v;
        String name;
        try {
            name = mHost.getResources().getResourceName(id);
        } catch (RuntimeException e) {
            name = "unknown";
        }
        throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(id) + " (" + name + ") for fragment " + fragment);
    }
}
