// Stand-in for com.google.android.gms.maps.model.Cap (Google Maps SDK, not available here):
// how a polyline's end is drawn.
package com.google.android.gms.maps.model;

public class Cap {
    final boolean round;

    Cap(boolean round) {
        this.round = round;
    }

    public boolean isRound() {
        return round;
    }
}
