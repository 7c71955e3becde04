package app.databinding;

import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the hand-kept bindings. Several of them were written against the shrunk names of
 * ViewDataBinding's members (h, l, n, q, r, s, g, i, w); each of those names hands on to the real
 * member here. Bindings written with the real names override the real members directly.
 */
public abstract class ViewDataBindingCompat extends ViewDataBinding {
    /** The root view (mRoot), under its shrunk and its own name. */
    public final View w;
    public final View mRoot;

    /**
     * The binding whose layout includes this one (mContainingBinding, shrunk name C), set by the
     * including binding. A rebind request is handed on to it, and it runs this binding's pending
     * bindings from its own.
     */
    public ViewDataBindingCompat mContainingBinding;
    public ViewDataBindingCompat C;

    /** Argument order of the shrunk constructor: local field count, root, binding component. */
    protected ViewDataBindingCompat(final int localFieldCount, final View root, final Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
        this.w = root;
        this.mRoot = root;
    }

    /*
     * Each shrunk name and its real name hand on to each other: a binding overrides one of the
     * two, and calls through either name reach it.
     */

    /** executeBindings. */
    protected void h() {
        executeBindings();
    }

    /** hasPendingBindings. */
    public boolean l() {
        return hasPendingBindings();
    }

    /** invalidateAll. */
    public void n() {
        invalidateAll();
    }

    /** onFieldChange, with the field id before the changed object. */
    protected boolean q(final int localFieldId, final int fieldId, final Object object) {
        return onFieldChange(localFieldId, object, fieldId);
    }

    @Override
    protected void setContainedBinding(final ViewDataBinding included) {
        if (included instanceof ViewDataBindingCompat) {
            ((ViewDataBindingCompat) included).mContainingBinding = this;
        }
    }

    @Override
    protected void requestRebind() {
        final ViewDataBindingCompat containing = mContainingBinding != null ? mContainingBinding : C;
        if (containing != null) {
            containing.requestRebind();
        } else {
            super.requestRebind();
        }
    }

    /** requestRebind. */
    protected final void r() {
        requestRebind();
    }

    /** updateRegistration. */
    protected final boolean s(final int localFieldId, final Observable observable) {
        return updateRegistration(localFieldId, observable);
    }

    /** notifyPropertyChanged. */
    public final void g(final int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    /** ViewDataBinding's executeBindingsInternal, as the including bindings call it on their includes. */
    public final void executeBindingsInternal() {
        executeBindingsOn(this);
    }

    /** executePendingBindings. */
    public final void i() {
        executePendingBindings();
    }

    @Override
    protected void executeBindings() {
        h();
    }

    @Override
    public boolean hasPendingBindings() {
        return l();
    }

    @Override
    public void invalidateAll() {
        n();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return q(localFieldId, fieldId, object);
    }

    /** No binding here declares variables that are set by id. */
    @Override
    public boolean setVariable(final int variableId, final Object value) {
        return false;
    }
}
