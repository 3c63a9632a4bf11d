/*
 * Holds two values of any types, either of them possibly null, with value-based equality and a
 * "(first, second)" text form.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Pair<A, B> implements Serializable {
    private final A first;
    private final B second;

    public Pair(A a, B b) {
        this.first = a;
        this.second = b;
    }

    public final A getFirst() {
        return this.first;
    }

    public final B getSecond() {
        return this.second;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) other;
        if (!Intrinsics.areEqual(this.first, pair.first) || !Intrinsics.areEqual(this.second, pair.second)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the hashes as 31 * hash(first) + hash(second), with null counting as 0. For
     * example, Integer first 2 and second 5 give 67, while the swapped pair gives 157.
     */
    public int hashCode() {
        A a = this.first;
        int result = 0;
        int result2 = (a == null ? 0 : a.hashCode()) * 31;
        B b = this.second;
        if (b != null) {
            result = b.hashCode();
        }
        return result2 + result;
    }

    public String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
