/*
 * Computes a value on the first getValue call and caches it for all later calls and threads. The
 * volatile value field starts as UninitializedValue.INSTANCE, and getValue reads it without
 * locking. Only while it still holds that marker does getValue lock, check again, run the
 * initializer and then drop it so it can be collected. When no lock is given, the instance locks
 * on itself.
 */
package app.util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

final class SynchronizedLazyImpl<T> implements Lazy<T>, Serializable {
    private Function0<? extends T> initializer;
    private final Object lock;
    private volatile Object value;

    public SynchronizedLazyImpl(Function0<? extends T> initializer, Object lock) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this.value = UninitializedValue.INSTANCE;
        this.lock = lock == null ? this : lock;
    }

    /**
     * Flag bit 2 means no lock was supplied. LazyKt passes 2, so obj is ignored and the lock
     * becomes this.
     */
    public SynchronizedLazyImpl(Function0 function0, Object obj, int i, DefaultConstructorMarker defaultConstructorMarker) {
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
        synchronized (this.lock) {
            t = (T) this.value;
            if (t == UninitializedValue.INSTANCE) {
                Function0<? extends T> function0 = this.initializer;
                Intrinsics.checkNotNull(function0);
                t = function0.invoke();
                this.value = t;
                this.initializer = null;
            }
        }
        return t;
    }

    public String toString() {
        if (isInitialized()) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
