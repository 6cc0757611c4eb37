// Stand-in for AndroidX data binding's BaseObservable (stubs/): keeps property-change callbacks and notifies them.
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

public class BaseObservable implements Observable {
    // transient: beans that extend this are (de)serialised with Gson
    private transient List<OnPropertyChangedCallback> mCallbacks;

    public BaseObservable() {
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (mCallbacks == null) mCallbacks = new ArrayList<>();
        if (!mCallbacks.contains(callback)) mCallbacks.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (mCallbacks != null) mCallbacks.remove(callback);
    }

    /** Every property changed. */
    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    public void notifyPropertyChanged(int fieldId) {
        OnPropertyChangedCallback[] cbs;
        synchronized (this) {
            if (mCallbacks == null) return;
            cbs = mCallbacks.toArray(new OnPropertyChangedCallback[0]);
        }
        for (OnPropertyChangedCallback cb : cbs) cb.onPropertyChanged(this, fieldId);
    }
}
