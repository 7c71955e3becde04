package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import presentation.book.coroutine.BookUnavailableItem;

/**
 * Holds the image, text and divider views of one layout_treatment_item row, plus an included
 * LayoutFromToAddressesBinding and the BookUnavailableItem bound to them. Each constructor
 * argument is stored twice, in a descriptive field and in an id-named alias. setAdapter and
 * getAdapter lead to setViewModel and to the viewModel field, and inflate builds the row through
 * DataBindingUtil.
 */
public abstract class ProfileCardBinding extends ViewDataBindingCompat {

    public static final int noIncludeFlag = 0;

    public final ImageView avatarImage;
    public final ImageView badgeImage;
    public final ImageView iconImage;
    public final LayoutFromToAddressesBinding toolbarBinding;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView dateText;
    public final MaterialTextView priceText;
    public final MaterialTextView statusText;
    public final View divider;
    protected BookUnavailableItem viewModel;

    /** The same views under the names of their ids in layout_treatment_item. */
    public final ImageView ivFrom;
    public final ImageView ivTo;
    public final ImageView ivType;
    public final LayoutFromToAddressesBinding llAddress;
    public final MaterialTextView tvActionOk;
    public final MaterialTextView tvBand;
    public final MaterialTextView tvBilled;
    public final MaterialTextView tvPrice;
    public final MaterialTextView tvStatus;
    public final View viewLoadPlaceholder;

    public ProfileCardBinding(Object component, View view, ImageView avatarImage, ImageView badgeImage, ImageView iconImage, LayoutFromToAddressesBinding toolbarBinding, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView dateText, MaterialTextView priceText, MaterialTextView statusText, View divider) {
        // Passes 3, which reserves three observed slots for the subclass, and this base registers
        // none itself.
        super(3, view, component);
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.iconImage = iconImage;
        this.toolbarBinding = toolbarBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.divider = divider;
        // The aliases share objects with the fields above, so a change made through tvActionOk
        // shows in titleText and the reverse.
        this.ivFrom = avatarImage;
        this.ivTo = badgeImage;
        this.ivType = iconImage;
        this.llAddress = toolbarBinding;
        this.tvActionOk = titleText;
        this.tvBand = subtitleText;
        this.tvBilled = dateText;
        this.tvPrice = priceText;
        this.tvStatus = statusText;
        this.viewLoadPlaceholder = divider;
    }

    public abstract void setViewModel(BookUnavailableItem viewModel);

    /** The view holder hands its item model in under this name. */
    public BookUnavailableItem getAdapter() {
        return viewModel;
    }

    public void setAdapter(BookUnavailableItem adapter) {
        // Goes through setViewModel rather than assigning the field, so whatever the subclass does
        // for a new model still runs.
        setViewModel(adapter);
    }

    public static ProfileCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Returns the binding DataBindingUtil creates for layout_treatment_item, and attachToRoot
        // decides whether the row is added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, nl.paxx.zcnvervoer.R.layout.layout_treatment_item, root, attachToRoot);
    }

    public BookUnavailableItem getViewModel() {
        return viewModel;
    }
}
