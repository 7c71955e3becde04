/*
 * Binding for a layout whose only view is a RecyclerView and which has no bound variables, so its
 * dirty flag only records whether the first binding pass is still pending.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.paxx.zcnvervoer.R;

public final class RecyclerPreviewBinding extends ListBinding {
  public long dirtyFlags = -1L;

  public RecyclerPreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings is asked for one slot, and slot 0 is the RecyclerView that the parent class
    // receives.
    super(bindingComponent, root, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.recyclerView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag; executeBindings just clears it, and q ignores every change
        // because nothing is observed.
        dirtyFlags = 0x1L;
    }
    super.requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean q(int localFieldId, int fieldId, Object object) {
    return false;
  }


  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

}
