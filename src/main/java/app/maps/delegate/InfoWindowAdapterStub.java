/*
 * Serves the map service's info-window adapter requests for a marker. Code 2 asks the wrapped
 * adapter for the whole info window, and code 1 calls getInfoContents. Both read the marker
 * binder, wrap it in a Marker and reply with an ObjectWrapper. For code 1 that wrapper always
 * holds null. Other codes return false.
 */
package app.maps.delegate;

import android.os.Parcel;
import android.widget.TextView;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.Marker;

import binder.MarkerDelegate;
import binder.MarkerDelegateHelper;
import binder.ParcelUtils;
import binder.RemoteStub;
import maps.InfoWindowAdapterWrapper;

/**
 * onTransact casts this to InfoWindowAdapterWrapper, so every concrete subclass must be one.
 */
public abstract class InfoWindowAdapterStub extends RemoteStub {

    public InfoWindowAdapterStub() {
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            // The marker binder is resolved into a MarkerDelegate before the parcel is checked for
            // leftover data.
            MarkerDelegate asInterface = MarkerDelegateHelper.asInterface(parcel.readStrongBinder());
            ParcelUtils.enforceNoDataAvail(parcel);
            InfoWindowAdapterWrapper wrapper = (InfoWindowAdapterWrapper) this;
            Marker marker = new Marker(asInterface);
            TextView view = wrapper.adapter.getInfoWindow(marker);
            ObjectWrapper<TextView> objectWrapper = new ObjectWrapper<>(view);
            // The no-exception header must come before the result, because the caller reads that
            // header first.
            parcel2.writeNoException();
            ParcelUtils.writeWrapper(parcel2, objectWrapper);
        } else {
            MarkerDelegate asInterface2 = MarkerDelegateHelper.asInterface(parcel.readStrongBinder());
            ParcelUtils.enforceNoDataAvail(parcel);
            InfoWindowAdapterWrapper wrapper = (InfoWindowAdapterWrapper) this;
            Marker marker = new Marker(asInterface2);
            wrapper.adapter.getInfoContents(marker);
            // The contents view is not sent back. The reply carries a wrapper around null.
            ObjectWrapper<Object> objectWrapper = new ObjectWrapper<>(null);
            parcel2.writeNoException();
            ParcelUtils.writeWrapper(parcel2, objectWrapper);
        }
        return true;
    }
}
