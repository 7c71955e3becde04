package androidx.databinding;

/**
 * DataBindingComponent under its shrunk name, as the bindings' constructors take it; every
 * DataBindingComponent is one.
 */
public interface d {
}
