package text;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt.isBlank under the name the bindings call. */
public final class StringsJvm {
    private StringsJvm() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
