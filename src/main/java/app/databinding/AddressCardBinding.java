/*
 * Declares the abstract binding for a card of seven text views, holding those views and the
 * ResourceBoundBinding item they display. A generated subclass supplies setItem, and getItem
 * returns whatever it last stored. inflate builds a concrete binding from layout_service_item
 * through DataBindingUtil, so callers get an instance without naming the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import settings.presentation.ResourceBoundBinding;

public abstract class AddressCardBinding extends ViewDataBindingCompat {
    public static final int FIELD_ID;

    public final MaterialTextView cityView;
    public final MaterialTextView dateView;
    public final MaterialTextView numberView;
    public final MaterialTextView postalCodeView;

    protected ResourceBoundBinding item;
    public final MaterialTextView streetView;
    public final MaterialTextView subtitleView;
    public final MaterialTextView titleView;

    static {
        FIELD_ID = 0;
    }

    /**
     * The subclass passes the views in this parameter order, which is not the order of its
     * bindings array, so swapping two arguments here binds text to the wrong view without any
     * error.
     */
    public AddressCardBinding(final Object o, final View view, final MaterialTextView titleView, final MaterialTextView subtitleView, final MaterialTextView dateView, final MaterialTextView streetView, final MaterialTextView cityView, final MaterialTextView postalCodeView, final MaterialTextView numberView) {
        super(1, view, o);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.streetView = streetView;
        this.cityView = cityView;
        this.postalCodeView = postalCodeView;
        this.numberView = numberView;
    }

    public abstract void setItem(final ResourceBoundBinding p0);

    public ResourceBoundBinding getItem() {
        return item;
    }

    public static AddressCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, nl.paxx.zcnvervoer.R.layout.layout_service_item, root, attachToRoot);
    }
}
