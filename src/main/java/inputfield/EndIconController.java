package inputfield;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Controls the end icon of a text input layout.
 */
public class EndIconController {
    public final TextInputLayout textInputLayout;
    public final View endIconView;

    public EndIconController(TextInputLayout textInputLayout, View endIconView) {
        this.textInputLayout = textInputLayout;
        this.endIconView = endIconView;
    }
}
