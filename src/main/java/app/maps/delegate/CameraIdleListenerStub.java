/*
 * Answers the map service's camera-idle callback by checking whether the map has come to rest on
 * the location the map card's view model holds. onTransact accepts only transaction code 1. It
 * reaches the MapCardFragment through the OnCameraIdleWrapper's FragmentWrapper target and reads
 * the current camera position from the fragment's GoogleMap delegate. It then compares the camera
 * target with the view model's visionLocation, latitude first and then longitude, both cut to
 * seven decimals. Any missing link (map, position, target or stored location) skips straight to
 * the reply.
 */
package app.maps.delegate;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.symelix.achmea.presentation.main.home.map.MapCardFragment;

import app.model.trip.LocationModel;
import binder.RemoteStub;
import callbacks.FragmentWrapper;
import kotlin.jvm.internal.Intrinsics;
import maps.GoogleMap;
import maps.OnCameraIdleWrapper;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Concrete subclasses must be OnCameraIdleWrapper instances whose listener is a FragmentWrapper
 * around a MapCardFragment, because onTransact casts this to both without checking.
 */
public abstract class CameraIdleListenerStub extends RemoteStub {

    public CameraIdleListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Any other code returns false, which tells the binder framework the transaction was not
        // handled.
        if (code != 1)
            return false;

        OnCameraIdleWrapper wrapper = (OnCameraIdleWrapper) this;
        MapCardFragment mapFragment = (MapCardFragment) ((FragmentWrapper) wrapper.listener).target;
        GoogleMap googleMap = mapFragment.googleMap;
        if (googleMap != null) {
            CameraPosition position;
            try {
                position = googleMap.delegate.getCameraPosition();
            } catch (RemoteException e) {
                // onTransact declares no checked exceptions, so a failed remote read is rethrown
                // unchecked and no reply is written.
                throw new RuntimeRemoteException(e);
            }
            if (position != null) {
                LatLng latLng = position.target;
                if (latLng != null) {
                    LocationModel targetLocationModel = mapFragment.getViewModel().visionLocation;
                    if (targetLocationModel != null) {
                        // Camera target and stored location are compared at 7 decimal places.
                        BigDecimal lat = BigDecimal.valueOf(targetLocationModel.latitude).setScale(7, RoundingMode.DOWN);
                        // RoundingMode.DOWN truncates toward zero, so 52.37021719 becomes
                        // 52.3702171 and -4.89516949 becomes -4.8951694, and values differing only
                        // past the seventh decimal compare equal.
                        BigDecimal mapCardLatitude = BigDecimal.valueOf(latLng.latitude).setScale(7, RoundingMode.DOWN);
                        // BigDecimal equality also compares scale, which is why both sides are set
                        // to scale 7 first.
                        boolean isSameLatitude = Intrinsics.areEqual(lat, mapCardLatitude);
                        if (isSameLatitude) {
                            BigDecimal lng = BigDecimal.valueOf(targetLocationModel.longitude).setScale(7, RoundingMode.DOWN);
                            BigDecimal mapCardLongitude = BigDecimal.valueOf(latLng.longitude).setScale(7, RoundingMode.DOWN);
                            Intrinsics.areEqual(lng, mapCardLongitude);
                        }
                    }
                }
            }
        }
        // Every path that reaches here reports success to the caller, whatever the comparison
        // found.
        reply.writeNoException();
        return true;
    }
}
