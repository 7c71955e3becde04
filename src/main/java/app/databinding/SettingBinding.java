/*
 * Declares a binding that holds a SourceAddressState in settings, with one observable slot for it.
 * setAddresses forwards to setSettings, so both names set the same state.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.address.SourceAddressState;

public abstract class SettingBinding extends ViewDataBindingCompat {
    public SourceAddressState settings;

    public SettingBinding(View root, Object bindingComponent) {
        super(1, root, bindingComponent);
    }

    public abstract void setSettings(SourceAddressState settings);

    /** The trip preview passes the state in under this name. */
    public void setAddresses(SourceAddressState addresses) {
        setSettings(addresses);
    }
}
