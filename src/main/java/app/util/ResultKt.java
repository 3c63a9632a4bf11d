/*
 * Wraps a non-null Throwable in Result.Failure, the form the Result helpers treat as failed.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

public final class ResultKt {
    public static final Object createFailure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Result.Failure(exception);
    }
}
