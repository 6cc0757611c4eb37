/*
 * Builds object pools on androidx Pools.SynchronizedPool, wrapped in FactoryPool so an empty pool
 * falls back to the Factory instead of returning null. Acquire takes an idle instance or makes a
 * new one; release runs the Resetter and hands the instance back to the bounded pool. Poolable
 * objects have their listener's recycled flag cleared on acquire and set on release. List pools
 * clear each list as it is released.
 */
package pool;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public abstract class ObjectPools {
    /**
     * Shared raw-typed resetter that leaves released objects untouched; createPool uses it.
     */
    private static final Resetter NO_OP_RESETTER = new Resetter() {
        public void reset(Object obj) {
        }
    };

    private static final class FactoryPool<T> implements Pools.Pool<T> {

        private final Factory<T> factory;


        private final Pools.Pool<T> pool;

        private final Resetter<T> resetter;

        FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        public T acquire() {
            T acquire = this.pool.acquire();

            // SynchronizedPool returns null when it holds no idle instance, so a new one is built
            // here; nothing caps how many get created, only how many are kept.
            if (acquire == null) {
                acquire = this.factory.create();

                if (Log.isLoggable("FactoryPools", 2)) {
                    // The message is built but never written to the log.
                    new StringBuilder().append("Created new ").append(acquire.getClass());
                }
            }
            if (acquire instanceof Poolable) {
                ((Poolable) acquire).getListener().setRecycled(false);
            }
            return acquire;
        }

        public boolean release(T t) {
            if (t instanceof Poolable) {
                ((Poolable) t).getListener().setRecycled(true);
            }
            // The flag and reset run before the pool is asked to keep the object, so an object
            // refused by a full pool (release returns false) is still reset.
            this.resetter.reset(t);
            return this.pool.release(t);
        }
    }

    public interface Factory<T> {

        T create();
    }


    public interface Poolable {


        Listener getListener();
    }


    public interface Resetter<T> {
        void reset(T t);
    }

    private static <T> Pools.Pool<T> wrapPool(Pools.Pool<T> pool, Factory<T> factory) {
        return newFactoryPool(pool, factory, noOpResetter());
    }


    private static <T> Pools.Pool<T> newFactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new FactoryPool(pool, factory, resetter);
    }

    private static <T> Resetter<T> noOpResetter() {
        return NO_OP_RESETTER;
    }

    /**
     * Keeps at most maxSize idle instances, and released objects are not reset.
     */
    public static <T> Pools.Pool<T> createPool(int maxSize, Factory<T> factory) {
        return wrapPool(new Pools.SynchronizedPool(maxSize), factory);
    }

    public static <T> Pools.Pool<List<T>> createDefaultListPool() {
        // Default capacity is 20 idle lists.
        return createListPool(20);
    }


    public static <T> Pools.Pool<List<T>> createListPool(int maxSize) {

        Factory<List<T>> factory = new Factory<List<T>>() {

            public ArrayList<T> create() {
                return new ArrayList<>();
            }

        };


        Resetter<List<T>> resetter = new Resetter<List<T>>() {
            public void reset(List<T> list) {
                // Because lists are cleared on release, an acquired list starts empty whether it
                // is new or reused.
                list.clear();
            }
        };

        return newFactoryPool(new Pools.SynchronizedPool(maxSize), factory, resetter);
    }
}
