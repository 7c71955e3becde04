// Stand-in for com.google.android.gms.maps.model.ButtCap (Google Maps SDK, not available here):
// the default, square-cut polyline end.
package com.google.android.gms.maps.model;

public final class ButtCap extends Cap {
    public ButtCap() {
        super(false);
    }
}
