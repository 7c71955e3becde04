package text;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt.trim under the name the bindings call. */
public final class StringExtensions {
    private StringExtensions() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
