/*
 * Maps a plain list item layout with a name view and a street view but binds no data to them, so
 * executeBindings only clears the dirty state and q never reports a change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import nl.paxx.zcnvervoer.R;

public final class SimpleItemBindingImpl extends SimpleItemBinding {

    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    public SimpleItemBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root);
        // Three slots: 0 is the LinearLayout root, and 1 and 2 are the text views placed through
        // VIEW_IDS.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS);
        final MaterialTextView nameView = (MaterialTextView) bindings[1];
        final MaterialTextView streetView = (MaterialTextView) bindings[2];
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting the single bit makes hasPendingBindings return true until the next
            // executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean q(final int n, final int n2, final Object o) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    static {
        VIEW_IDS = new SparseIntArray();
        // Both text views have no binding expressions, so their ids are mapped here to indices 1
        // and 2.
        VIEW_IDS.put(R.id.tv_name, 1);
        VIEW_IDS.put(R.id.tv_street, 2);
    }
}
