/*
 * Abstract binding for the fragment_settings layout: it holds five text views and a switch passed
 * in by a generated subclass, plus the SettingsViewModel, which the subclass stores through
 * setViewModel and getViewModel returns.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.symelix.achmea.presentation.main.more.settings.viewmodel.SettingsViewModel;

public abstract class SettingsBinding extends ViewDataBindingCompat {

    public static final int DEFAULT_ID = 0;

    public final MaterialTextView titleText;
    public final SwitchMaterial switchToggle;
    public final MaterialTextView descriptionText;
    public final MaterialTextView statusText;
    public final MaterialTextView footerText;
    /** The service row's text under the name SettingsSwitchBinding binds. */
    public final MaterialTextView serviceText;

    protected SettingsViewModel viewModel;

    public SettingsBinding(Object bindingComponent, View view, MaterialTextView titleText,
                           SwitchMaterial switchToggle, MaterialTextView descriptionText, MaterialTextView statusText, MaterialTextView footerText){
        super(1, view, bindingComponent);

        this.titleText = titleText;
        this.switchToggle = switchToggle;
        this.descriptionText = descriptionText;
        // serviceText is the same view instance as descriptionText, so setting text through either
        // name changes that one view.
        this.serviceText = descriptionText;
        this.statusText = statusText;
        this.footerText = footerText;
    }

    public abstract void setViewModel(SettingsViewModel viewModel);

    public static SettingsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The generic result of DataBindingUtil.inflate is cast to SettingsBinding, so the
        // layout's generated binding must be of this type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, nl.paxx.zcnvervoer.R.layout.fragment_settings, root, attachToRoot);
    }

    public SettingsViewModel getViewModel() {
        return viewModel;
    }
}
