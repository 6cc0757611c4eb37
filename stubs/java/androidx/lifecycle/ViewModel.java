// Stand-in for AndroidX Lifecycle's ViewModel (stubs/): keeps tagged objects (e.g. viewModelScope) and closes them, then calls onCleared, when its store is cleared.
package androidx.lifecycle;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class ViewModel {
    private final Map<String, Object> mBag = new HashMap<>();
    private volatile boolean mCleared;

    protected void onCleared() {
    }

    final void clear() {
        mCleared = true;
        synchronized (mBag) {
            for (Object o : mBag.values()) closeQuietly(o);
        }
        onCleared();
    }

    @SuppressWarnings("unchecked")
    <T> T setTagIfAbsent(String key, T newValue) {
        T previous;
        synchronized (mBag) {
            previous = (T) mBag.get(key);
            if (previous == null) mBag.put(key, newValue);
        }
        T result = previous == null ? newValue : previous;
        if (mCleared) closeQuietly(result);
        return result;
    }

    @SuppressWarnings("unchecked")
    <T> T getTag(String key) {
        synchronized (mBag) {
            return (T) mBag.get(key);
        }
    }

    private static void closeQuietly(Object o) {
        if (o instanceof Closeable) {
            try {
                ((Closeable) o).close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
