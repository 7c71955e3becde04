/*
 * Binder-facing contract for the map fragment delegate. It covers creating a map view delegate
 * from a wrapped object plus GoogleMapOptions, the fragment's create and inflate steps (optionally
 * with a view type), and access to the view type and projection delegate. Every method may throw
 * RemoteException.
 */
package app.maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;

import binder.ProjectionDelegate;

public interface MapFragmentDelegate extends IInterface {

    MapViewDelegate createMapViewDelegate(ObjectWrapper objectWrapper, GoogleMapOptions googleMapOptions) throws RemoteException;

    MapFragmentDelegateHolder getFragmentDelegate() throws RemoteException;

    int getViewType() throws RemoteException;

    void onCreate(ObjectWrapper objectWrapper) throws RemoteException;

    void onInflate(ObjectWrapper objectWrapper) throws RemoteException;

    /**
     * viewType is passed through unchanged, and getViewType reports the type in use.
     */
    void onInflateWithType(ObjectWrapper objectWrapper, int viewType) throws RemoteException;

    ProjectionDelegate getProjectionDelegate() throws RemoteException;

}
