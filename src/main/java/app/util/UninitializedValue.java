/*
 * Singleton marker for a lazy value that is not computed yet; the private constructor keeps
 * INSTANCE the only one.
 */
package app.util;

/**
 * Marks a lazy value that has not been computed yet.
 */
final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();

    private UninitializedValue() {
    }
}
