/*
 * Shows the String given to setText in a single MaterialTextView that is also the layout's root.
 * setText sets bit 0x1 and requests a rebind, and invalidateAll sets the initial bit 0x2.
 * executeBindings writes the text when either bit is set. Nothing is observed, so q returns false
 * for every change.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import adapters.TextBindingAdapter;
import nl.paxx.zcnvervoer.R;

public final class TextContentBinding extends TextBinding {

    public long dirtyFlags = -1;
    public final MaterialTextView titleText;

    public TextContentBinding(DataBindingComponent context, View view) {
        // Uses one slot, holding the root view, which is itself the title text.
        this(context, view, ViewDataBinding.mapBindings(context, view, 1, null, null));
    }

    private TextContentBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(view, component);

        titleText = (MaterialTextView) bindings[0];
        titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the field at pass time, so several setText calls before one pass show only the
        // last string.
        String text = this.text;

        if ((dirtyFlags & 0b11L) != 0L) {
            TextBindingAdapter.setText(titleText, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the initial bit 2 and drops a pending 0x1, but the 0b11 mask covers both, so
            // the text is still written.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(136);
        requestRebind();
    }
}
