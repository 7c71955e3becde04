/*
 * Gives fragment_about_overview a binding type and an inflate entry point: inflate hands the
 * layout to DataBindingUtil, which builds the layout's binding, and that binding's constructor
 * passes the logo, title and subtitle views up to OverviewBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import android.widget.ImageView;

import com.google.android.material.textview.MaterialTextView;

import nl.paxx.zcnvervoer.R;

/**
 * Binding type of fragment_about_overview as its fragment names it; app.databinding.OverviewBinding holds the views and its subclass binds them.
 */
public abstract class FragmentAboutOverviewBinding extends app.databinding.OverviewBinding {
    public FragmentAboutOverviewBinding(Object bindingComponent, View root, ImageView logoImage, MaterialTextView titleText, MaterialTextView subtitleText) {
        super(bindingComponent, root, logoImage, titleText, subtitleText);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the
     * returned root view itself.
     */
    public static FragmentAboutOverviewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_about_overview, root, attachToRoot);
    }
}
