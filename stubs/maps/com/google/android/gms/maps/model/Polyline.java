// Stand-in for com.google.android.gms.maps.model.Polyline (Google Maps SDK, not available here):
// a line on a stand-in GoogleMap; changes redraw the map.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final Runnable redraw;
    private final Runnable remover;
    private List<LatLng> points;
    private int color;
    private float width;
    private Cap startCap;
    private Cap endCap;
    private float zIndex;
    private boolean visible;
    private Object tag;

    /** Made by the stand-in GoogleMap.addPolyline; not part of the real public API. */
    public Polyline(PolylineOptions options, Runnable redraw, Runnable remover) {
        this.redraw = redraw;
        this.remover = remover;
        this.points = new ArrayList<>(options.getPoints());
        this.color = options.getColor();
        this.width = options.getWidth();
        this.startCap = options.getStartCap();
        this.endCap = options.getEndCap();
        this.zIndex = options.getZIndex();
        this.visible = options.isVisible();
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        redraw.run();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        redraw.run();
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
        redraw.run();
    }

    public Cap getStartCap() {
        return startCap;
    }

    public Cap getEndCap() {
        return endCap;
    }

    public float getZIndex() {
        return zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        redraw.run();
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        remover.run();
    }
}
