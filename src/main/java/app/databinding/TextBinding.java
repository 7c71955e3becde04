/*
 * Base for a binding that shows one String, where a subclass supplies setText and the 0 reserves
 * no observed slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends LayoutSettingSelectedBinding {

    public String text;

    public TextBinding(View view, Object component) {
        super(0, view, component);
    }

    public abstract void setText(String text);
}
