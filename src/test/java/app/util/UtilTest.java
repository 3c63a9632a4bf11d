/*
 * Unit tests for the app.util helpers: Pair equality, hash and text, the Result encoding of values
 * and failures, the lazy holder, and addSuppressed.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class UtilTest {
    @Test
    public void pairComparesHashesAndPrintsBothParts() {
        assertEquals(new Pair<>(1, "a"), new Pair<>(1, "a"));
        assertNotEquals(new Pair<>(1, "a"), new Pair<>(1, "b"));
        assertEquals(new Pair<>(null, null), new Pair<>(null, null));
        // Pair's hash is 31 times the first part's hash plus the second's: Integer 1 and 2 hash to
        // themselves, giving 33, and null parts count as 0.
        assertEquals(31 * 1 + 2, new Pair<>(1, 2).hashCode());
        assertEquals(0, new Pair<>(null, null).hashCode());
        assertEquals("(1, 2)", new Pair<>(1, 2).toString());
    }

    @Test
    public void resultTellsValuesFromFailures() {
        IllegalStateException error = new IllegalStateException("x");
        Object failure = ResultKt.createFailure(error);
        assertTrue(Result.isFailure(failure));
        assertFalse(Result.isSuccess(failure));
        assertSame(error, Result.exceptionOrNull(failure));
        // A null success value must still count as success, so a failure cannot be detected just
        // by checking for null.
        Object value = Result.constructorImpl(null);
        assertTrue(Result.isSuccess(value));
        assertNull(Result.exceptionOrNull(value));
    }

    @Test
    public void lazyComputesOnceAndRetriesAfterAThrow() {
        int[] calls = new int[1];
        // The first call throws, so the holder must stay uninitialized and run the initializer
        // again on the next getValue. The second run returns value2, which is then cached, so
        // calls stays at 2.
        Lazy<String> lazy = LazyKt.lazy(() -> {
            if (++calls[0] == 1) {
                throw new IllegalStateException("first");
            }
            return "value" + calls[0];
        });
        assertFalse(lazy.isInitialized());
        try {
            lazy.getValue();
            fail();
        } catch (IllegalStateException expected) {
            assertFalse(lazy.isInitialized());
        }
        assertEquals("value2", lazy.getValue());
        assertEquals("value2", lazy.getValue());
        assertTrue(lazy.isInitialized());
        assertEquals(2, calls[0]);
    }

    @Test
    public void addSuppressedAddsTheExceptionButNeverItself() {
        Exception receiver = new Exception("a");
        Exception other = new Exception("b");
        ExceptionsKt.addSuppressed(receiver, other);
        // Adding an exception to itself must be ignored; Throwable.addSuppressed would throw
        // IllegalArgumentException for it.
        ExceptionsKt.addSuppressed(receiver, receiver);
        assertArrayEquals(new Throwable[]{other}, receiver.getSuppressed());
    }
}
