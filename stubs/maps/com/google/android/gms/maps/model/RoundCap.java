// Stand-in for com.google.android.gms.maps.model.RoundCap (Google Maps SDK, not available here).
package com.google.android.gms.maps.model;

public final class RoundCap extends Cap {
    public RoundCap() {
        super(true);
    }
}
