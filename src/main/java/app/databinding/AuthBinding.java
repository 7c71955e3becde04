/*
 * Abstract data binding for the auth activity layout. It holds the progress indicator view and the
 * current AuthViewModel, and inflate builds an instance from R.layout.activity_auth.
 * AuthBindingImpl supplies setViewModel and the update logic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.symelix.achmea.presentation.auth.AuthViewModel;

public abstract class AuthBinding extends ViewDataBindingCompat {
    public static final int LAYOUT_ID;

    public com.symelix.achmea.presentation.auth.AuthViewModel mViewModel;
    public final CircularProgressIndicator progressIndicator;

    static {
        // LAYOUT_ID stays 0; inflate names the layout resource directly instead.
        LAYOUT_ID = 0;
    }

    public AuthBinding(final Object _bindingComponent, final View _root, final CircularProgressIndicator progressIndicator) {
        super(1, _root, _bindingComponent);
        this.progressIndicator = progressIndicator;
    }

    public abstract void setViewModel(final AuthViewModel viewModel);

    public AuthViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Passes a null parent and false, so the root comes back unattached and the caller must place
     * it.
     */
    public static AuthBinding inflate(final android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, nl.paxx.zcnvervoer.R.layout.activity_auth, null, false);
    }
}
