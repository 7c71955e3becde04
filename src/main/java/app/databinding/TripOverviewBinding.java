/*
 * Abstract base for the trip-overview binding: it keeps the AddressStateHolder and the
 * bottom-buttons include, and offers two ways to inflate fragment_trip_overview.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import app.address.AddressStateHolder;

import nl.paxx.zcnvervoer.R;

public abstract class TripOverviewBinding extends ViewDataBindingCompat {
    protected AddressStateHolder viewModel;
    public final LayoutBottomButtonsBinding bottomButtons;

    public TripOverviewBinding(Object _bindingComponent, View _root, LayoutBottomButtonsBinding bottomButtons) {
        super(3, _root, _bindingComponent);
        this.bottomButtons = bottomButtons;
    }

    /**
     * Never attaches to the parent and passes no binding component; the cast throws
     * ClassCastException if the layout yields another binding type.
     */
    public static TripOverviewBinding inflate(LayoutInflater inflater, ViewGroup root) {
        return (TripOverviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_trip_overview, root, false, null);
    }

    public abstract void setViewModel(AddressStateHolder viewModel);

    /**
     * Lets the caller choose attachToRoot and goes through DataBindingUtil instead.
     */
    public static TripOverviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, nl.paxx.zcnvervoer.R.layout.fragment_trip_overview, root, attachToRoot);
    }

    public AddressStateHolder getViewModel() {
        return viewModel;
    }
}
