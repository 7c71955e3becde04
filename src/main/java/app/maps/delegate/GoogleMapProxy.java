/*
 * Client-side binder proxy for the map service's map delegate. Each method takes a fresh parcel
 * from obtainParcel, writes its arguments and sends them under a fixed transaction code. transact
 * is used when no reply is read, and transactAndRead when the reply parcel is decoded and then
 * recycled. Binder objects returned for circles, polylines and UI settings are resolved the same
 * way: a null binder gives null, a same-process object is used as is, and otherwise a proxy is
 * wrapped around the binder.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import binder.CircleDelegate;
import binder.CircleDelegateProxy;
import binder.MarkerDelegate;
import binder.MarkerDelegateHelper;
import binder.ParcelUtils;
import binder.PolylineDelegate;
import binder.PolylineDelegateProxy;
import binder.RemoteProxy;
import maps.InfoWindowAdapterWrapper;
import maps.OnCameraIdleWrapper;
import maps.OnCameraMoveStartedWrapper;

public final class GoogleMapProxy extends RemoteProxy implements GoogleMapDelegate {

    public GoogleMapProxy(IBinder base) {
        super(base, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }

    @Override
    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedWrapper onCameraMoveStartedListener) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeWrapper(parcel, onCameraMoveStartedListener);
        // The transaction codes in this class must match the service's method numbering, or the
        // call reaches a different remote method.
        transact(parcel, 96);
    }

    @Override
    public final void setOnCameraIdleListener(OnCameraIdleWrapper onCameraIdleListener) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeWrapper(parcel, onCameraIdleListener);
        transact(parcel, 99);
    }

    @Override
    public final void setInfoWindowAdapter(InfoWindowAdapterWrapper infoWindowAdapterWrapper) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeWrapper(parcel, infoWindowAdapterWrapper);
        transact(parcel, 33);
    }

    @Override
    public final CameraPosition getCameraPosition() throws RemoteException {
        // The reply begins with an int presence flag: 0 means no position and yields null, and any
        // other value means a CameraPosition follows.
        Parcel transact = transactAndRead(obtainParcel(), 1);
        Parcelable.Creator<CameraPosition> creator = CameraPosition.CREATOR;
        CameraPosition cameraPosition = transact.readInt() == 0 ? null : creator.createFromParcel(transact);
        // The reply parcel is recycled only after everything has been read from it, and it must
        // not be touched afterwards.
        transact.recycle();
        return cameraPosition;
    }

    @Override
    public final void setMaxZoomPreference() throws RemoteException {
        Parcel parcel = obtainParcel();
        // The maximum zoom is always sent as 18.0, since the method takes no argument.
        parcel.writeFloat(18.0f);
        transact(parcel, 93);
    }

    @Override
    public final CircleDelegate addCircle(CircleOptions circleOptions) throws RemoteException {
        Parcel parcel = obtainParcel();
        // writeVariant writes the options as a parcelable argument for the service to rebuild on
        // its side.
        ParcelUtils.writeVariant(parcel, circleOptions);
        Parcel transact = transactAndRead(parcel, 35);
        IBinder readStrongBinder = transact.readStrongBinder();
        CircleDelegate asInterface;
        if (readStrongBinder == null) {
            asInterface = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate");
            // When the binder lives in this process, queryLocalInterface returns the real object
            // and calls skip parceling. Otherwise a CircleDelegateProxy forwards calls over the
            // binder.
            if (queryLocalInterface instanceof CircleDelegate) {
                asInterface = (CircleDelegate) queryLocalInterface;
            } else
                asInterface = new CircleDelegateProxy(readStrongBinder);
        }
        transact.recycle();
        return asInterface;
    }

    @Override
    public final void setOnMarkerClickListener(IObjectWrapper markerClickListener) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeWrapper(parcel, markerClickListener);
        transact(parcel, 30);
    }

    @Override
    public final void clear() throws RemoteException {
        // clear has no arguments, so an empty parcel is sent.
        transact(obtainParcel(), 14);
    }

    @Override
    public final void setOnMapClickListener(IObjectWrapper mapClickListener) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeWrapper(parcel, mapClickListener);
        transact(parcel, 28);
    }

    @Override
    public final PolylineDelegate addPolyline(PolylineOptions polylineOptions) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeVariant(parcel, polylineOptions);
        Parcel transact = transactAndRead(parcel, 9);
        IBinder readStrongBinder = transact.readStrongBinder();
        PolylineDelegate asInterface;
        if (readStrongBinder == null) {
            asInterface = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");
            if (queryLocalInterface instanceof PolylineDelegate) {
                asInterface = (PolylineDelegate) queryLocalInterface;
            } else
                asInterface = new PolylineDelegateProxy(readStrongBinder);
        }
        transact.recycle();
        return asInterface;
    }

    @Override
    public final MarkerDelegate addMarker(MarkerOptions markerOptions) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeVariant(parcel, markerOptions);
        Parcel transact = transactAndRead(parcel, 11);
        // MarkerDelegateHelper performs the same null, local or proxy resolution done inline for
        // circles and polylines.
        MarkerDelegate asInterface = MarkerDelegateHelper.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }

    @Override
    public final UiSettingsDelegate getUiSettings() throws RemoteException {
        Parcel transact = transactAndRead(obtainParcel(), 25);
        UiSettingsDelegate uiSettingsProxy;
        IBinder readStrongBinder = transact.readStrongBinder();
        if (readStrongBinder == null) {
            uiSettingsProxy = null;
        } else {
            // The descriptor must match the one the UI settings binder registered, or
            // queryLocalInterface returns null and a proxy is created even in-process.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
            if (queryLocalInterface instanceof UiSettingsDelegate) {
                uiSettingsProxy = (UiSettingsDelegate) queryLocalInterface;
            } else
                uiSettingsProxy = new UiSettingsProxy(readStrongBinder);
        }
        transact.recycle();
        return uiSettingsProxy;
    }
}
