// Stand-in for AndroidX Lifecycle's LifecycleRegistry (stubs/): holds an owner's state and moves every observer through the events up or down to it.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner mOwner;
    private State mState = State.INITIALIZED;
    private final Map<LifecycleObserver, Entry> mObservers = new LinkedHashMap<>();

    public LifecycleRegistry(LifecycleOwner provider) {
        mOwner = provider;
    }

    private static final class Entry {
        final LifecycleEventObserver observer;
        State state;

        Entry(LifecycleEventObserver observer, State state) {
            this.observer = observer;
            this.state = state;
        }
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (mObservers.containsKey(observer)) return;
        Entry e = new Entry(Lifecycling.lifecycleEventObserver(observer),
                mState == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        mObservers.put(observer, e);
        sync(observer, e);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        mObservers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return mState;
    }

    /**
     * Any thread may call this here; AndroidX's LifecycleRegistry throws IllegalStateException
     * when this or addObserver is called off the main thread.
     */
    public void handleLifecycleEvent(Event event) {
        moveTo(event.getTargetState());
    }

    private void moveTo(State next) {
        if (mState == next) return;
        if (mState == State.INITIALIZED && next == State.DESTROYED) {
            throw new IllegalStateException("no event down from INITIALIZED in component " + mOwner);
        }
        boolean down = next.compareTo(mState) < 0;
        mState = next;
        List<LifecycleObserver> keys = new ArrayList<>(mObservers.keySet());
        for (int i = 0; i < keys.size(); i++) {
            LifecycleObserver k = keys.get(down ? keys.size() - 1 - i : i);
            Entry e = mObservers.get(k);
            if (e != null) sync(k, e);
        }
        if (next == State.DESTROYED) mObservers.clear();
    }

    private void sync(LifecycleObserver key, Entry e) {
        while (mObservers.get(key) == e && e.state != mState) {
            State target = mState;
            Event ev = e.state.compareTo(target) < 0 ? Event.upFrom(e.state) : Event.downFrom(e.state);
            if (ev == null) return;
            e.state = ev.getTargetState();
            e.observer.onStateChanged(mOwner, ev);
        }
    }
}
