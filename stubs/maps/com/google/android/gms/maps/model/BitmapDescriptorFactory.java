// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (Google Maps SDK, not
// available here).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Makes only bitmap icons and hued default pins; the SDK's resource, asset and file sources are
 * not here.
 */
public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0f;
    public static final float HUE_ORANGE = 30f;
    public static final float HUE_YELLOW = 60f;
    public static final float HUE_GREEN = 120f;
    public static final float HUE_AZURE = 210f;
    public static final float HUE_BLUE = 240f;

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image, HUE_RED);
    }

    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor(null, HUE_RED);
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        if (hue < 0f || hue >= 360f) {
            throw new IllegalArgumentException("hue must be in [0, 360)");
        }
        return new BitmapDescriptor(null, hue);
    }
}
