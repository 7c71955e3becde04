package views;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/**
 * View helpers (ViewCompat): the running animations of views, and accessibility settings.
 */
public final class ViewSupport {
    public static final WeakHashMap<View, ViewPropertyAnimation> animators = new WeakHashMap<>();

    public static final class Accessibility {
        public static void setImportantForAccessibility(View view, int mode) {
            ViewCompat.setImportantForAccessibility(view, mode);
        }
    }
}
