package app.util;

import java.io.Serializable;

final class SynchronizedLazyImpl<T> implements Lazy<T>, Serializable {
    private r2.a_2<? extends T> initializer;
    private final Object lock;
    /**
     * Holds UninitializedValue until computed; volatile so the unlocked read in getValue sees a
     * fully published value.
     */
    private volatile Object value;

    public SynchronizedLazyImpl(r2.a_2<? extends T> initializer, Object lock) {
        s2.f_2.e(initializer, "initializer");
        this.initializer = initializer;
        this.value = UninitializedValue.INSTANCE;
        // A null lock makes this instance its own monitor.
        this.lock = lock == null ? this : lock;
    }

    public SynchronizedLazyImpl(r2.a_2 function0, Object obj, int i, s2.d_2 defaultConstructorMarker) {
        this(function0, (i & 2) != 0 ? null : obj);
    }

    public boolean isInitialized() {
        return this.value != UninitializedValue.INSTANCE;
    }

    public T getValue() {
        T t;
        Object obj = this.value;
        if (obj != UninitializedValue.INSTANCE) {
            return (T) obj;
        }
        // Checked again under the lock so only one thread runs the initializer.
        synchronized (this.lock) {
            Object localSuccess = this.value;
            t = (T) localSuccess;
            if (t == UninitializedValue.INSTANCE) {
                r2.a_2<? extends T> function0 = this.initializer;
                s2.f_2.c(function0);
                // If the initializer throws, value and initializer stay as they were, so the next
                // call runs it again.
                t = function0.a();
                this.value = t;
                // Released after success so anything the initializer holds can be collected.
                this.initializer = null;
            }
        }
        return (T) t;
    }

    public String toString() {
        if (isInitialized()) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
