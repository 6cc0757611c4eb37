// Stand-in for AndroidX Lifecycle's LiveData (stubs/): holds a value and delivers it on the main looper to observers whose owner is at least STARTED; drops them when the owner is destroyed.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class LiveData<T> {
    private static final Object NOT_SET = new Object();

    private final Object mDataLock = new Object();
    private volatile Object mData;
    private volatile Object mPendingData = NOT_SET;
    private int mVersion;
    private final Map<Observer<? super T>, Wrapper> mObservers = new LinkedHashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mPostValueRunnable = new Runnable() {
        @SuppressWarnings("unchecked")
        @Override
        public void run() {
            Object newValue;
            synchronized (mDataLock) {
                newValue = mPendingData;
                mPendingData = NOT_SET;
            }
            setValue((T) newValue);
        }
    };

    public LiveData(T value) {
        mData = value;
        mVersion = 0;
    }

    public LiveData() {
        mData = NOT_SET;
        mVersion = -1;
    }

    private class Wrapper implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final Observer<? super T> observer;
        boolean active;
        int lastVersion = -1;

        Wrapper(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        boolean shouldBeActive() {
            return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            setActive(shouldBeActive());
        }

        /**
         * No onActive or onInactive calls are made here, unlike AndroidX, which calls them when
         * the first observer becomes active and when the last goes inactive.
         */
        void setActive(boolean nowActive) {
            if (nowActive == active) return;
            active = nowActive;
            if (active) dispatch(this);
        }
    }

    @SuppressWarnings("unchecked")
    private void dispatch(Wrapper w) {
        if (!w.active || w.lastVersion >= mVersion) return;
        if (!w.shouldBeActive()) {
            w.setActive(false);
            return;
        }
        w.lastVersion = mVersion;
        w.observer.onChanged((T) mData);
    }

    /**
     * No main-thread check here; AndroidX's observe throws IllegalStateException when called off
     * the main thread.
     */
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        Wrapper existing = mObservers.get(observer);
        if (existing != null) {
            if (existing.owner != owner) throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
            return;
        }
        Wrapper w = new Wrapper(owner, observer);
        mObservers.put(observer, w);
        owner.getLifecycle().addObserver(w);
    }

    public void removeObserver(Observer<? super T> observer) {
        Wrapper w = mObservers.remove(observer);
        if (w == null) return;
        w.owner.getLifecycle().removeObserver(w);
        w.active = false;
    }

    public void removeObservers(LifecycleOwner owner) {
        for (Wrapper w : new ArrayList<>(mObservers.values())) if (w.owner == owner) removeObserver(w.observer);
    }

    /** Posts a task to the main looper that calls setValue; only the last value posted before it runs is set. */
    protected void postValue(T value) {
        boolean postTask;
        synchronized (mDataLock) {
            postTask = mPendingData == NOT_SET;
            mPendingData = value;
        }
        if (postTask) mHandler.post(mPostValueRunnable);
    }

    protected void setValue(T value) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke setValue on a background thread");
        }
        mVersion++;
        mData = value;
        List<Wrapper> ws = new ArrayList<>(mObservers.values());
        for (Wrapper w : ws) if (mObservers.get(w.observer) == w) dispatch(w);
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        Object data = mData;
        return data != NOT_SET ? (T) data : null;
    }

    public boolean hasActiveObservers() {
        for (Wrapper w : mObservers.values()) if (w.active) return true;
        return false;
    }
}
