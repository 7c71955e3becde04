/*
 * Client-side binder proxy for a map view delegate. It forwards the view's lifecycle events
 * (create, resume, pause, destroy, low memory, save state) and map and view requests, each under a
 * fixed transaction code. Calls that return data use transactAndRead and recycle the reply after
 * decoding it.
 */
package app.maps.delegate;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import binder.ParcelUtils;
import binder.RemoteProxy;
import maps.OnMapReadyWrapper;

public final class MapViewProxy extends RemoteProxy implements MapViewDelegate {

    public MapViewProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IMapViewDelegate");
    }

    @Override
    public final void onDestroy() throws RemoteException {
        transact(obtainParcel(), 5);
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        transact(obtainParcel(), 6);
    }

    @Override
    public final void onPause() throws RemoteException {
        transact(obtainParcel(), 4);
    }

    @Override
    public final void onResume() throws RemoteException {
        transact(obtainParcel(), 3);
    }

    @Override
    public final IObjectWrapper getView() throws RemoteException {
        Parcel transact = transactAndRead(obtainParcel(), 8);
        // IObjectWrapper.Stub.asInterface converts the returned binder into a wrapper the caller
        // can unwrap into the map view.
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // The bundle is sent to the service, and the service's saved state comes back in the
        // reply.
        ParcelUtils.writeVariant(obtainParcel, bundle);
        Parcel transact = transactAndRead(obtainParcel, 7);
        // A non-zero flag means the service wrote a bundle, which is read into the caller's own
        // bundle. In that case bundle must not be null.
        if (transact.readInt() != 0) {
            bundle.readFromParcel(transact);
        }
        transact.recycle();
    }

    @Override
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeVariant(obtainParcel, bundle);
        transact(obtainParcel, 2);
    }

    @Override
    public final void getMapAsync(OnMapReadyWrapper onMapReadyCallback) throws RemoteException {
        Parcel parcel = obtainParcel();
        // The ready callback goes as a binder wrapper, so the service can call back into this
        // process later.
        ParcelUtils.writeWrapper(parcel, onMapReadyCallback);
        transact(parcel, 9);
    }
}
