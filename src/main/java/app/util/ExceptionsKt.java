/*
 * Adds one throwable to another's suppressed list after null checks, skipping the self case, which
 * Throwable.addSuppressed rejects.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

class ExceptionsKt {
    public static void addSuppressed(Throwable receiver, Throwable exception) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (receiver != exception) {
            receiver.addSuppressed(exception);
        }
    }
}
