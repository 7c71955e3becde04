package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.RootBinding;

/**
 * Plain holder for a ConstraintLayout root. It has no data binding, variables or dirty state.
 */
public final class RootViewHolder implements RootBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public RootViewHolder(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
