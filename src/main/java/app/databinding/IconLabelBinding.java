/*
 * Shows an icon drawable and a text label in an image view and a text view, redrawing only what
 * changed. Setters store the value, set a bit in mDirtyFlags under the lock and notify; h() takes
 * and clears the mask, then writes each view whose own bit or the full-rebind bit 4 is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import nl.paxx.zcnvervoer.R;

public final class IconLabelBinding extends ImageTextBinding {
  /**
   * Bit 1 marks the icon, bit 2 the label and bit 4 a full rebind; read and written only while
   * holding this object's lock.
   */
  public long mDirtyFlags;

  public IconLabelBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private IconLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (ImageView) bindings[1],
        (MaterialTextView) bindings[2]);
    this.mDirtyFlags = -1L;
    this.iconView.setTag(null);
    this.labelView.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    n();
  }

  @Override
  public final boolean l() {
    synchronized (this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  public final void n() {
    synchronized (this) {
      // 0x4 requests a full rebind
      mDirtyFlags = 4L;
    }
    r();
  }

  @Override
  public final boolean q(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void setIcon(Drawable icon) {
    mIcon = icon;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(51);
    r();
  }

  @Override
  public final void setLabel(String label) {
    mLabel = label;
    synchronized (this) {
      this.mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(136);
    r();
  }

  @Override
  public final void h() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Drawable icon = mIcon;
    String label = mLabel;
    // 0x5 joins the icon bit 1 and the full-rebind bit 4: after n() the mask is 4, and 4 & 5 = 4,
    // so the icon view is written even if setIcon was never called.
    if ((dirtyFlags & 0x5L) != 0L) {
      this.iconView.setImageDrawable(icon);
    }
    if ((dirtyFlags & 0x6L) != 0L) {
      s0.e_2.b(this.labelView, label);
    }
  }
}
