/*
 * Binds an OverviewViewModel to the about overview: the title shows the user's display name, and
 * the logo shows a drawable of the user's uppercased initials. View-model notifications reach q
 * and onChangeViewModel, which set dirty bits. setViewModel and invalidateAll set bits and ask for
 * a rebind, and executeBindings clears the bits under the lock and redraws only what their masks
 * select. Taps on the subtitle and the badge go through two ClickListener instances to onClick,
 * which passes them to the view model's event consumers only while hasLoaded is false.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.symelix.achmea.presentation.about.overview.OverviewViewModel;

import java.util.Locale;

import adapters.TextBindingAdapter;
import app.ui.BindingAdaptersKt;
import app.ui.text.InitialsDrawable;
import callback.ClickListener;
import app.resources.ResourceProvider;

public final class OverviewContentBinding extends databinding.FragmentAboutOverviewBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray viewIdMap;

    /**
     * Carries id 1 and is attached to the subtitle, while badgeClickListener carries id 2 for the
     * badge text.
     */
    public final ClickListener subtitleClickListener;
    public final ClickListener badgeClickListener;

    static {
        viewIdMap = new SparseIntArray();
        // The divider has an id but no binding tag, so this map puts it into slot 5 of the
        // six-slot array, and it is not kept in a field.
        viewIdMap.put(nl.paxx.zcnvervoer.R.id.v_divider_1, 5);
    }

    /**
     * Bits are 0x1 for the view model, 0x2 for field 95, 0x4 for field 46 and 0x8 for the initial
     * pass.
     */
    public long dirtyFlags = -1;
    public final MaterialTextView badgeText;

    public OverviewContentBinding(DataBindingComponent context, View view) {
        this(context, view, ViewDataBinding.mapBindings(context, view, 6, null, viewIdMap));
    }

    private OverviewContentBinding(
            DataBindingComponent component,
            View view,
            Object[] bindings
    ) {
        super(
                component,
                view,
                (ImageView) bindings[1],
                (MaterialTextView) bindings[2],
                (MaterialTextView) bindings[3]
        );

        logoImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 4 holds the badge, which is kept in this class's own field.
        badgeText = (MaterialTextView) bindings[4];
        badgeText.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        view.setTag(nl.paxx.zcnvervoer.R.id.dataBinding, this);

        subtitleClickListener = new ClickListener(this, 1);
        badgeClickListener = new ClickListener(this, 2);

        // Leaves only the initial bit 0x8 set. The first pass then attaches both click handlers
        // and, with no view model yet, sets the logo drawable and the title text to null.
        invalidateAll();
    }

    @Override
    public void onClick(int id) {
        // Both cases do nothing when there is no view model or when hasLoaded is true. Otherwise
        // they push null into primaryEvents for the subtitle or into secondaryEvents for the
        // badge.
        switch(id) {
            case 1:
                OverviewViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = viewModel != null;
                boolean viewModelHasLoaded = viewModelJavaLangObjectNull && viewModel.hasLoaded;
                if (viewModelJavaLangObjectNull) {
                    if (!viewModelHasLoaded) {
                        viewModel.primaryEvents.accept(null);
                    }
                }
                break;
            case 2:
                OverviewViewModel viewModel1 = this.viewModel;
                boolean viewModelJavaLangObjectNull1 = viewModel1 != null;
                boolean viewModelHasLoaded1 = viewModelJavaLangObjectNull1 && viewModel1.hasLoaded;
                if (viewModelJavaLangObjectNull1) {
                    if (!viewModelHasLoaded1) {
                        viewModel1.secondaryEvents.accept(null);
                    }
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        InitialsDrawable initialsDrawable;
        String displayName;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        initialsDrawable = null;
        String name = null;

        OverviewViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0b1111L) != 0L) {
            // The name is read under 0b1101 and the drawable built under 0b1011. A lone field 95
            // change (0x2) therefore rebuilds only the logo drawable and leaves the title text as
            // it was.
            if ((dirtyFlags & 0b1101L) != 0L) {
                if (viewModel != null) {
                    name = viewModel.userPreferences.getDisplayName();
                }
            }

            if ((dirtyFlags & 0b1011L) != 0L) {
                if (viewModel != null) {
                    String initials = viewModel.userPreferences.getInitials();
                    // Uppercases with the device's default locale, so the letters drawn can differ
                    // between locales.
                    String initialsUppercase = initials.toUpperCase(Locale.getDefault());

                    ResourceProvider resourceProvider = viewModel.resourceProvider;

                    int color = resourceProvider.getColor(nl.paxx.zcnvervoer.R.color.white);
                    int color1 = resourceProvider.getColor(nl.paxx.zcnvervoer.R.color.black);
                    Typeface typeface = resourceProvider.getTypeface(nl.paxx.zcnvervoer.R.font.nunito_bold);
                    // The cast cuts the dimension to an int and drops any fraction.
                    int radius = (int) resourceProvider.getDimension(nl.paxx.zcnvervoer.R.dimen.about_logo_radius);

                    // A new drawable is built on each pass that hits its mask, with colors, font
                    // and radius read from the resource provider at that moment.
                    initialsDrawable = new InitialsDrawable(initialsUppercase, color, color1, typeface, radius, 3.0f);
                }
            }

            // Without a view model, name stays null and the title's text is set to null.
            displayName = name;
        }
        else {
            displayName = null;
        }

        if ((dirtyFlags & 0b1011L) != 0L) {
            this.logoImage.setImageDrawable(initialsDrawable);
        }
        // Only the initial pass attaches the two debounced click handlers.
        if ((dirtyFlags & 0b1000L) != 0L) {
            BindingAdaptersKt.bindDebouncedClick(this.badgeText, badgeClickListener);
            BindingAdaptersKt.bindDebouncedClick(this.subtitleText, subtitleClickListener);
        }
        if ((dirtyFlags & 0b1101L) != 0L) {
            TextBindingAdapter.setText(this.titleText, displayName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, and because 0x8 is in every mask the next pass recomputes
            // both the name and the drawable.
            dirtyFlags = 0b1000;
        }
        requestRebind();
    }

    @Override
    public boolean q(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((OverviewViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(OverviewViewModel ViewModel, int fieldId) {
        // Only ids 0, 95 and 46 dirty this binding. Id 0 sets the same bit as replacing the view
        // model, so every mask is hit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0b0001L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized (this) {
                dirtyFlags |= 0b0010L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized (this) {
                dirtyFlags |= 0b0100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(OverviewViewModel viewModel) {
        // Moves the slot-0 observer from the old view model to the new one, so later changes on
        // the old one no longer set bits here.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0b0001L;
        }
        notifyPropertyChanged(157);
        requestRebind();
    }
}
