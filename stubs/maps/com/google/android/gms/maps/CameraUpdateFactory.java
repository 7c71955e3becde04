// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (Google Maps SDK, not available
// here). Bounds are fitted in the Web Mercator projection the stand-in MapView draws with.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Each update is a lambda that GoogleMap.moveCamera runs against the current camera, the view's
 * size in pixels and the density. The bounds fit takes the lesser of the two per-axis zooms and
 * clamps it to the Projection zoom range. Any padding set through GoogleMap.setPadding plays no
 * part in the fit.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate((current, w, h, d) ->
                new CameraPosition(latLng, current.zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((current, w, h, d) ->
                new CameraPosition(latLng, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate((current, w, h, d) -> position);
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate((current, w, h, d) ->
                new CameraPosition(current.target, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1f);
    }

    public static CameraUpdate zoomOut() {
        return zoomBy(-1f);
    }

    public static CameraUpdate zoomBy(final float amount) {
        return new CameraUpdate((current, w, h, d) ->
                new CameraPosition(current.target, current.zoom + amount, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((current, w, h, d) -> fit(bounds, w, h, padding, d));
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height, final int padding) {
        return new CameraUpdate((current, w, h, d) -> fit(bounds, width, height, padding, d));
    }

    // The zoom at which the bounds fill the view less the padding, centred on the bounds' middle.
    static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding, float density) {
        if (width <= 0 || height <= 0) {
            // As the real SDK: bounds can't be fitted before the map has a size.
            throw new IllegalStateException(
                    "Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0.");
        }
        double x0 = Projection.worldX(bounds.southwest.longitude), x1 = Projection.worldX(bounds.northeast.longitude);
        double y0 = Projection.worldY(bounds.northeast.latitude), y1 = Projection.worldY(bounds.southwest.latitude);
        double spanX = Math.max(x1 - x0, 1e-9), spanY = Math.max(y1 - y0, 1e-9);
        double freeW = Math.max(1, width - 2 * padding), freeH = Math.max(1, height - 2 * padding);
        double tile = Projection.TILE_DP * density;
        double zoom = Math.min(Math.log(freeW / (spanX * tile)), Math.log(freeH / (spanY * tile))) / Math.log(2);
        zoom = Math.max(Projection.MIN_ZOOM, Math.min(Projection.MAX_ZOOM, zoom));
        LatLng centre = new LatLng(Projection.latitude((y0 + y1) / 2), Projection.longitude((x0 + x1) / 2));
        return new CameraPosition(centre, (float) zoom, 0f, 0f);
    }
}
