package app.databinding;

import android.view.View;

/**
 * Binding type of layout_setting_selected as the luggage layout includes it; TextBinding and
 * TextContentBinding bind it.
 */
public abstract class LayoutSettingSelectedBinding extends ViewDataBindingCompat {
    protected LayoutSettingSelectedBinding(final int localFieldCount, final View root, final Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    public abstract void setText(String text);

    /** The included item shows the name of the setting's type as its text. */
    public void setType(final String type) {
        setText(type);
    }
}
