package util;

/**
 * Option codes of the int-coded enums (0 = none, then 1, 2, ... in declaration order) and their
 * positions in the declaration order.
 */
public class OptionCodes {

    /** Position of the option with this code: code 1 is position 0. */
    public static int ordinal(int code) {
        return code - 1;
    }

    public static int getIndex(int code) {
        return ordinal(code);
    }

    /** Code of the option at this position. */
    public static int toCode(int position) {
        return position + 1;
    }

    /** The codes of an enum with this many options, in declaration order. */
    public static int[] values(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = toCode(i);
        }
        return codes;
    }

    public static int[] getCodes(int count) {
        return values(count);
    }
}
