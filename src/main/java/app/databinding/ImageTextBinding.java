package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Icon and label are plain fields with no observed slot, so changes reach the views only through
 * setIcon and setLabel.
 */
public abstract class ImageTextBinding extends ViewDataBindingCompat {
    public Drawable icon;
    public final ImageView iconView;
    public final MaterialTextView labelView;
    public String label;

    /** Values set through setIcon and setLabel, read when the bindings run. */
    public Drawable mIcon;
    public String mLabel;

    public ImageTextBinding(Object obj, View view, ImageView imageView, MaterialTextView materialTextView) {
        super(0, view, obj);
        this.iconView = imageView;
        this.labelView = materialTextView;
    }

    public abstract void setIcon(Drawable drawable);

    public abstract void setLabel(String str);

    /** The trip preview sets the label under this name. */
    public void setTitle(String title) {
        setLabel(title);
    }
}
