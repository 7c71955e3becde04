/*
 * Both checks forward straight to Kotlin's Intrinsics, which throws a NullPointerException naming
 * the expression or parameter when value is null.
 */
package runtime;

/** kotlin.jvm.internal.Intrinsics' null checks under the name the bindings call. */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
}
