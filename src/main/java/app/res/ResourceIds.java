/*
 * Holds constant index values and integer attribute arrays, all assigned once in the static
 * initializer. The index constants run over ranges that match the array lengths. IDX_PRIMARY
 * through IDX_SENARY are 0 to 5, matching the six entries of CHECKBOX_ATTRS and
 * CHECKBOX_ATTRS_ALT. ATTRS_PAIR_INDEX_0 and _1 match the two entries of ATTRS_PAIR.
 * ATTRS_QUAD_INDEX_0 to _3 match the four entries of ATTRS_QUAD.
 */
package app.res;

public final class ResourceIds {
    public static final int IDX_PRIMARY;
    public static final int IDX_SECONDARY;
    public static final int IDX_TERTIARY;
    public static final int IDX_QUATERNARY;
    public static final int IDX_QUINARY;
    public static final int IDX_SENARY;
    public static final int ATTRS_PAIR_INDEX_0;
    public static final int ATTRS_PAIR_INDEX_1;
    public static final int ATTRS_QUAD_INDEX_0;
    public static final int ATTRS_QUAD_INDEX_1;
    public static final int ATTRS_QUAD_INDEX_2;
    public static final int ATTRS_QUAD_INDEX_3;
    public static final int[] CHECKBOX_ATTRS;
    public static final int[] ATTRS_PAIR;
    public static final int[] ATTRS_QUAD;
    public static final int[] ATTRS_TRIPLE;
    public static final int[] ATTRS_SEVEN;
    public static final int[] ATTRS_TEN;
    public static final int[] ATTRS_TWELVE;
    public static final int[] ATTRS_PAIR_B;
    public static final int[] CHECKBOX_ATTRS_ALT;
    public static final int[] ATTRS_SINGLE;

    static {
        IDX_PRIMARY = 0;
        IDX_SECONDARY = 1;
        IDX_TERTIARY = 2;
        IDX_QUATERNARY = 3;
        IDX_QUINARY = 4;
        IDX_SENARY = 5;
        ATTRS_PAIR_INDEX_0 = 0;
        ATTRS_PAIR_INDEX_1 = 1;
        ATTRS_QUAD_INDEX_0 = 0;
        ATTRS_QUAD_INDEX_1 = 1;
        ATTRS_QUAD_INDEX_2 = 2;
        ATTRS_QUAD_INDEX_3 = 3;
        // With six entries, IDX_PRIMARY (0) through IDX_SENARY (5) cover exactly its valid
        // positions, and any larger index would throw ArrayIndexOutOfBoundsException.
        CHECKBOX_ATTRS = new int[] {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533
        };

        ATTRS_PAIR = new int[] {
            16842960,
            16843161
        };

        // Its first value equals the second value of ATTRS_PAIR and the only value of
        // ATTRS_SINGLE.
        ATTRS_QUAD = new int[] {
            16843161,
            16843849,
            16843850,
            16843851
        };

        ATTRS_TRIPLE = new int[] {
            16843173,
            16843551,
            2130903083
        };

        ATTRS_SEVEN = new int[] {
            2130903429,
            2130903430,
            2130903431,
            2130903432,
            2130903433,
            2130903434,
            2130903435
        };

        ATTRS_TEN = new int[] {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130903427,
            2130903436,
            2130903437,
            2130903438,
            2130903966
        };

        ATTRS_TWELVE = new int[] {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
        };

        // Shares its first value with the first value of ATTRS_TRIPLE.
        ATTRS_PAIR_B = new int[] {
            16843173,
            16844052
        };

        // Holds the same six values in the same order as CHECKBOX_ATTRS, so the same IDX constants
        // apply to it.
        CHECKBOX_ATTRS_ALT = new int[] {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533
        };

        ATTRS_SINGLE = new int[] {
            16843161
        };
    }

}
