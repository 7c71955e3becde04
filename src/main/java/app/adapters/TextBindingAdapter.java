package app.adapters;

/**
 * The text binding adapters of adapters.TextBindingAdapter, under this package.
 */
public final class TextBindingAdapter extends adapters.TextBindingAdapter {
}
