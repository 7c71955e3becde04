/*
 * Answers the map service's camera-move-started callback with transaction code 1. It consumes the
 * single int argument, checks that nothing else was sent, and reaches the MapCardFragment through
 * the wrapper's FragmentHolder target to fetch its view model before writing a success reply.
 */
package app.maps.delegate;

import android.os.Parcel;

import com.symelix.achmea.presentation.main.home.map.MapCardFragment;

import app.room.coroutine.FragmentHolder;
import binder.ParcelUtils;
import binder.RemoteStub;
import maps.OnCameraMoveStartedWrapper;

public abstract class CameraMoveStartedListenerStub extends RemoteStub {

    public CameraMoveStartedListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1)
            return false;

        // The int must be read so that enforceNoDataAvail finds the parcel fully consumed.
        parcel.readInt();
        ParcelUtils.enforceNoDataAvail(parcel);
        MapCardFragment mapFragment = (MapCardFragment) ((FragmentHolder) ((OnCameraMoveStartedWrapper) this).listener).target;
        mapFragment.getViewModel();
        parcel2.writeNoException();
        return true;
    }
}
