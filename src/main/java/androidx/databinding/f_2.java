package androidx.databinding;

/**
 * InverseBindingListener under its shrunk name, as the two-way text bindings subclass it: a() is
 * onChange().
 */
public abstract class f_2 implements InverseBindingListener {
    public abstract void a();

    @Override
    public void onChange() {
        a();
    }
}
