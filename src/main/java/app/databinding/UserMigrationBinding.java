/*
 * Abstract binding for R.layout.fragment_user_migration_screen. It keeps no view references, only
 * the current UserMigrationViewModel, and the implementing class provides setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.achmea.presentation.migration.viewmodel.UserMigrationViewModel;

public abstract class UserMigrationBinding extends ViewDataBindingCompat {
    public static final int LAYOUT_ID;

    public com.symelix.achmea.presentation.migration.viewmodel.UserMigrationViewModel mViewModel;

    static {
        // LAYOUT_ID stays 0; inflate names the layout resource directly instead.
        LAYOUT_ID = 0;
    }

    public UserMigrationBinding(final Object _bindingComponent, final View _root) {
        // Reserves one local-field slot and stores no views.
        super(1, _root, _bindingComponent);
    }

    public abstract void setViewModel(final UserMigrationViewModel viewModel);

    /**
     * The caller chooses the parent and whether the inflated root attaches to it.
     */
    public static UserMigrationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, nl.paxx.zcnvervoer.R.layout.fragment_user_migration_screen, root, attachToRoot);
    }

    public UserMigrationViewModel getViewModel() {
        return mViewModel;
    }
}
