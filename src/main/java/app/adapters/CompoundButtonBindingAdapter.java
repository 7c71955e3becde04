package app.adapters;

/**
 * The checked-state binding adapters of adapters.CompoundButtonBindingAdapter, under this package.
 */
public final class CompoundButtonBindingAdapter extends adapters.CompoundButtonBindingAdapter {
}
