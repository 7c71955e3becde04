// Stand-in for com.google.android.gms.maps.MapView (Google Maps SDK, which needs Google Play
// services and can't run here). A plain view: it keeps the lifecycle calls, hands a stand-in
// GoogleMap to getMapAsync once created, and draws the map's polylines, markers and the
// shown info window as plain shapes over a blank background (no map tiles). Taps go to the map's
// marker and map click listeners.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a plain grey background with the map's polylines, markers and one info window on top,
 * instead of the map tiles the SDK's MapView shows.
 */
public class MapView extends FrameLayout {
    private static final String STATE_KEY = "MapOptions";
    private static final float MARKER_RADIUS_DP = 8f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GoogleMap map;
    private boolean created;
    private boolean resumed;

    public MapView(Context context) {
        super(context);
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The options are ignored in this stub, so a camera or lite mode given here has no effect,
     * unlike the SDK, which creates the map with them.
     */
    public MapView(Context context, GoogleMapOptions options) {
        super(context);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        setClickable(true);
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        if (map == null) {
            map = new GoogleMap(this);
        }
        if (savedInstanceState != null) {
            Bundle state = savedInstanceState.getBundle(STATE_KEY);
            if (state != null && state.containsKey("lat")) {
                map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(
                        new LatLng(state.getDouble("lat"), state.getDouble("lng")), state.getFloat("zoom"))));
            }
        }
        deliver();
    }

    /**
     * onStart, onStop and onLowMemory do nothing in this stub, while the SDK's MapView passes them
     * on to the map.
     */
    public void onStart() {
    }

    public void onResume() {
        resumed = true;
        invalidate();
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
    }

    public void onDestroy() {
        created = false;
        pending.clear();
        handler.removeCallbacksAndMessages(null);
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
        if (map != null) {
            Bundle state = new Bundle();
            CameraPosition camera = map.getCameraPosition();
            state.putDouble("lat", camera.target.latitude);
            state.putDouble("lng", camera.target.longitude);
            state.putFloat("zoom", camera.zoom);
            outState.putBundle(STATE_KEY, state);
        }
    }

    // As the real view: the callback runs on the main thread, after onCreate, never inside this call.
    public void getMapAsync(OnMapReadyCallback callback) {
        pending.add(callback);
        if (created) {
            deliver();
        }
    }

    private void deliver() {
        handler.post(() -> {
            if (!created || map == null) {
                return;
            }
            List<OnMapReadyCallback> ready = new ArrayList<>(pending);
            pending.clear();
            for (OnMapReadyCallback callback : ready) {
                callback.onMapReady(map);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xE8, 0xEA, 0xED));
        if (map == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Projection projection = map.getProjection();
        float density = getResources().getDisplayMetrics().density;

        for (Polyline line : new ArrayList<>(map.polylines)) {
            List<LatLng> points = line.getPoints();
            if (points.size() < 2) continue;
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                Point p = projection.toScreenLocation(points.get(i));
                if (i == 0) path.moveTo(p.x, p.y);
                else path.lineTo(p.x, p.y);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(line.getWidth());
            paint.setStrokeCap(line.getStartCap().isRound() ? Paint.Cap.ROUND : Paint.Cap.BUTT);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(line.getColor());
            canvas.drawPath(path, paint);
        }
        paint.setStrokeCap(Paint.Cap.BUTT);

        Marker withWindow = null;
        for (Marker marker : new ArrayList<>(map.markers)) {
            if (marker.getPosition() == null) continue;
            Point p = projection.toScreenLocation(marker.getPosition());
            BitmapDescriptor icon = marker.getIcon();
            paint.setAlpha(255);
            if (icon != null && icon.getBitmap() != null) {
                Bitmap bitmap = icon.getBitmap();
                // anchored at the bottom centre, as the real default anchor
                canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() / 2f, p.y - bitmap.getHeight(), paint);
            } else {
                float hue = icon != null ? icon.getHue() : 0f;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.HSVToColor(new float[]{hue, 0.9f, 0.9f}));
                canvas.drawCircle(p.x, p.y, MARKER_RADIUS_DP * density, paint);
            }
            if (marker.isInfoWindowShown()) withWindow = marker;
        }

        if (withWindow != null) {
            drawInfoWindow(canvas, projection.toScreenLocation(withWindow.getPosition()), withWindow, density);
        }
    }

    private void drawInfoWindow(Canvas canvas, Point anchor, Marker marker, float density) {
        View window = null;
        if (map.infoWindowAdapter != null) {
            window = map.infoWindowAdapter.getInfoWindow(marker);
            if (window == null) window = map.infoWindowAdapter.getInfoContents(marker);
        }
        if (window == null) {
            if (marker.getTitle() == null) return;
            android.widget.TextView text = new android.widget.TextView(getContext());
            text.setText(marker.getTitle());
            text.setBackgroundColor(Color.WHITE);
            int pad = (int) (8 * density);
            text.setPadding(pad, pad, pad, pad);
            window = text;
        }
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        window.measure(spec, spec);
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        canvas.save();
        canvas.translate(anchor.x - window.getMeasuredWidth() / 2f,
                anchor.y - MARKER_RADIUS_DP * 2 * density - window.getMeasuredHeight());
        window.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every ACTION_UP counts as a tap in this stub, even at the end of a drag, and there is no
        // panning or pinch zoom; the SDK tells drags from taps and moves the camera with gestures.
        if (map == null || event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event) || map != null;
        }
        Projection projection = map.getProjection();
        float density = getResources().getDisplayMetrics().density;
        float reach = MARKER_RADIUS_DP * 2 * density;
        List<Marker> markers = new ArrayList<>(map.markers);
        // the last added marker lies on top, so it is hit first
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (marker.getPosition() == null) continue;
            Point p = projection.toScreenLocation(marker.getPosition());
            if (Math.hypot(p.x - event.getX(), p.y - event.getY()) <= reach) {
                boolean consumed = map.markerClickListener != null && map.markerClickListener.onMarkerClick(marker);
                if (!consumed) {
                    for (Marker other : markers) {
                        if (other != marker && other.isInfoWindowShown()) other.hideInfoWindow();
                    }
                    marker.showInfoWindow();
                    map.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                }
                return true;
            }
        }
        for (Marker marker : markers) {
            if (marker.isInfoWindowShown()) marker.hideInfoWindow();
        }
        if (map.mapClickListener != null) {
            map.mapClickListener.onMapClick(
                    projection.fromScreenLocation(new Point((int) event.getX(), (int) event.getY())));
        }
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
