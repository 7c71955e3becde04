/*
 * A plain ViewBinding that only holds a ConstraintLayout and returns it as the root view; nothing
 * is bound or observed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RootViewHolder implements ViewBinding {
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
