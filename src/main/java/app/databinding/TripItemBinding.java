/*
 * Binds an icon, a selected state and a text into a small row layout. Each setter stores its value
 * in an inherited field, marks one dirty bit and calls g and r. h() then applies only the views
 * whose bit is set. No objects are observed, so q ignores every change notification and l checks
 * only the local flags.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.binding.TextBindingAdapter;
import nl.paxx.zcnvervoer.R;

public final class TripItemBinding extends ImageStatusBinding  {

  // dirty flags: 0x1 icon, 0x2 enabled, 0x4 text, 0x8 invalidate all
  public long mDirtyFlags = -1L;
  // views
  public final ConstraintLayout mboundView0;
  public final MaterialTextView mboundView2;

  public TripItemBinding(androidx.databinding.d bindingComponent, View root) {
    // Three slots with no includes and no id-only views: slot 0 is the root, slot 1 the image and
    // slot 2 the text.
    this(bindingComponent, root, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) bindingComponent, root, 3, null, null));
  }
  private TripItemBinding(androidx.databinding.d bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[1]
        );
    this.imageView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (MaterialTextView) bindings[2];
    this.mboundView2.setTag(null);
    root.setTag(R.id.dataBinding, this);
    n();
  }

  @Override
  public final void h() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Drawable icon = mTextIcon;
    Boolean enabled = mTextEnabled;
    String text = mText;
    boolean selected = false;
    // A null enabled value leaves selected false, so the root is deselected instead of null being
    // unboxed.
    if ((dirtyFlags & 0xaL) != 0 && enabled != null) {
      selected = enabled;
    }
    if ((dirtyFlags & 0x9L) != 0) {
      this.imageView.setImageDrawable(icon);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.mboundView0.setSelected(selected);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      TextBindingAdapter.setText(this.mboundView2, text);
    }
  }

  @Override
  public final boolean l() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void n() {
    synchronized(this) {
      // 8 is 0x8, a bit in all three masks in h(), so the first pass applies the icon, the
      // selection and the text.
      mDirtyFlags = 8L;
    }
    r();
  }

  @Override
  public final boolean q(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void setIcon(Drawable icon) {
    this.mTextIcon = icon;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    g(51);
    r();
  }

  @Override
  public final void setEnabled(Boolean enabled) {
    this.mTextEnabled = enabled;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    g(114);
    r();
  }

  @Override
  public final void setText(String text) {
    this.mText = text;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    g(136);
    r();
  }
}
