package text;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt.indexOf as the bindings call it, with the default-argument mask. */
public final class Strings {
    private Strings() {
    }

    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int defaultsMask) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }
}
