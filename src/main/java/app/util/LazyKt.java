package app.util;

class LazyKt {
    public static <T> Lazy<T> lazy(r2.a_2<? extends T> initializer) {
        s2.f_2.e(initializer, "initializer");
        // Mask 2 leaves the lock null, so the lazy instance synchronizes on itself.
        return new SynchronizedLazyImpl<>(initializer, null, 2, null);
    }
}
