/*
 * Abstract data binding for a single ImageView, with icon, enabled-state and text variables whose
 * effect on the view is left to subclasses.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageStatusBinding extends ViewDataBindingCompat {
  @NonNull
  public final ImageView imageView;

  public Drawable mIcon;

  /**
   * Boxed, so null is a possible value that is distinct from false.
   */
  public Boolean mEnabled;

  public String mText;

  /** The icon and selected state as TripItemBinding stores them. */
  public Drawable mTextIcon;

  public Boolean mTextEnabled;

  public ImageStatusBinding(Object _bindingComponent, View _root, ImageView imageView) {
    super(0, _root, _bindingComponent);
    this.imageView = imageView;
  }

  /**
   * Every setter accepts null, and the implementation decides what reaches imageView.
   */
  public abstract void setIcon(@Nullable Drawable Icon);
  public abstract void setEnabled(@Nullable Boolean enabled);
  public abstract void setText(@Nullable String text);
}
