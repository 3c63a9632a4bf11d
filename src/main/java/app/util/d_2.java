/*
 * Declares an empty subclass of NullPointerException that adds no members.
 */
package app.util;

public class d_2 extends NullPointerException {
}
