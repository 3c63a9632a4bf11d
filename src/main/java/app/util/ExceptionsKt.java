package app.util;

class ExceptionsKt {
    public static void addSuppressed(Throwable receiver, Throwable exception) {
        s2.f_2.e(receiver, "<this>");
        s2.f_2.e(exception, "exception");
        if (receiver != exception) {
            n2.b_2.a.a(receiver, exception);
        }
    }
}
