package text;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt.trim under the name the bindings call. */
public final class CharSequences {
    private CharSequences() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
