package app.util;

public final class ResultKt {
    public static final Object createFailure(Throwable exception) {
        s2.f_2.e(exception, "exception");
        // Returns the wrapper typed as Object, matching how Result stores values unwrapped.
        return new Result.Failure(exception);
    }
}
