package app.adapters;

/**
 * The text binding adapters of adapters.TextBindingAdapter, under this name.
 */
public final class TextViewBindingKt extends adapters.TextBindingAdapter {
}
