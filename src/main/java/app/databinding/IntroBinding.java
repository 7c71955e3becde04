/*
 * Abstract binding for the intro screen. It keeps three text views (headerText, descriptionText,
 * registeredText), the primary and secondary buttons, and the current IntroViewModel.
 * IntroBindingImpl assigns the views from its bindings array, implements setViewModel and wires
 * the clicks.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.symelix.achmea.presentation.auth.viewmodel.IntroViewModel;

public abstract class IntroBinding extends nl.paxx.zcnvervoer.databinding.FragmentIntroBinding {
    public static final int LAYOUT_ID;

    public com.symelix.achmea.presentation.auth.viewmodel.IntroViewModel mViewModel;
    public final MaterialTextView headerText;
    public final MaterialButton primaryButton;
    public final MaterialTextView descriptionText;
    public final MaterialButton secondaryButton;
    public final MaterialTextView registeredText;

    static {
        // LAYOUT_ID stays 0, and this class declares no inflate method.
        LAYOUT_ID = 0;
    }

    public IntroBinding(final Object _bindingComponent, final View _root, final MaterialTextView headerText, final MaterialButton primaryButton, final MaterialTextView descriptionText, final MaterialButton secondaryButton, final MaterialTextView registeredText) {
        // Reserves one local-field slot, which IntroBindingImpl uses for the view model.
        super(1, _root, _bindingComponent);
        this.headerText = headerText;
        this.primaryButton = primaryButton;
        this.descriptionText = descriptionText;
        this.secondaryButton = secondaryButton;
        this.registeredText = registeredText;
    }

    public abstract void setViewModel(final IntroViewModel viewModel);

    /**
     * Overrides the superclass getter so callers get the IntroViewModel kept in this class's own
     * mViewModel field.
     */
    @Override
    public IntroViewModel getViewModel() {
        return mViewModel;
    }
}
