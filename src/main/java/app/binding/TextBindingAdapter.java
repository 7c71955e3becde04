package app.binding;

/**
 * The text binding adapters of adapters.TextBindingAdapter, under this package.
 */
public final class TextBindingAdapter extends adapters.TextBindingAdapter {
}
