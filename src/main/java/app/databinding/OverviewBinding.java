/*
 * Holds the logo image, title and subtitle of the about overview together with its
 * OverviewViewModel, and leaves setViewModel to a subclass. The 1 passed to super reserves one
 * observed slot for the view model. The viewModel field is public, so it can be read directly as
 * well as through getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.symelix.achmea.presentation.about.overview.OverviewViewModel;

public abstract class OverviewBinding extends ViewDataBindingCompat {

    public static final int noIncludeFlag = 0;

    public final ImageView logoImage;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public OverviewViewModel viewModel;

    public OverviewBinding(Object component, View view, ImageView logoImage, MaterialTextView titleText, MaterialTextView subtitleText) {
        super(1, view, component);
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(OverviewViewModel viewModel);

    public OverviewViewModel getViewModel() {
        return viewModel;
    }
}
