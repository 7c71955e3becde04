// Stand-in for com.google.android.gms.maps.model.Marker (Google Maps SDK, not available here):
// a marker on a stand-in GoogleMap; showing or hiding its info window redraws the map.
package com.google.android.gms.maps.model;

public final class Marker {
    private final Runnable redraw;
    private final LatLng position;
    private final String title;
    private final BitmapDescriptor icon;
    private Object tag;
    private boolean infoWindowShown;

    /** Made by the stand-in GoogleMap.addMarker; not part of the real public API. */
    public Marker(MarkerOptions options, Runnable redraw) {
        this.redraw = redraw;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        redraw.run();
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        redraw.run();
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
