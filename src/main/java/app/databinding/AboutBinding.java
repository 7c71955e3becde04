/*
 * Declares the about screen's bound views and the view model field that the concrete binding fills
 * in. inflate builds the binding from activity_about with no parent, so the caller must attach the
 * root itself. The constructor stores the toolbar under both toolbar and tbAbout, so either field
 * reaches the same view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.symelix.achmea.presentation.about.AboutViewModel;

public abstract class AboutBinding extends ViewDataBindingCompat {
    public static final int NONE = 0;
    public final FragmentContainerView fragmentContainer;
    public final CircularProgressIndicator progressIndicator;
    public final MaterialToolbar toolbar;
    /** The toolbar under the name of its id, tb_about. */
    public final MaterialToolbar tbAbout;
    protected AboutViewModel viewModel;

    public AboutBinding(Object bindingComponent, View root,
            FragmentContainerView fragmentContainer, CircularProgressIndicator progressIndicator,
            MaterialToolbar toolbar) {
        // One observable slot matches the single registration, slot 0, that AboutBindingImpl uses
        // for the view model.
        super(1, root, bindingComponent);
        this.fragmentContainer = fragmentContainer;
        this.progressIndicator = progressIndicator;
        this.toolbar = toolbar;
        this.tbAbout = toolbar;
    }

    /**
     * AboutBindingImpl's version stores the model and schedules a rebind, so the views change on
     * the next binding pass rather than at once.
     */
    public abstract void setViewModel(AboutViewModel viewModel);

    public static AboutBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, nl.paxx.zcnvervoer.R.layout.activity_about, null, false);
    }

    public AboutViewModel getViewModel() {
        return viewModel;
    }
}
