/*
 * A view binding for the splash layout. inflate builds the view tree and then calls bind, so both
 * routes end in the one private constructor.
 */
package nl.paxx.zcnvervoer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.paxx.zcnvervoer.R;

/**
 * View binding of fragment_splash_screen (no data-binding expressions): just the root.
 */
public final class FragmentSplashScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentSplashScreenBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, so the parent still supplies its layout params, and the
        // view is attached by hand below only when asked.
        View root = inflater.inflate(R.layout.fragment_splash_screen, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSplashScreenBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the given root is not a ConstraintLayout.
        return new FragmentSplashScreenBinding((ConstraintLayout) rootView);
    }
}
