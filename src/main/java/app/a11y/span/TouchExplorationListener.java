/*
 * Keeps the end icon of a text input layout in step with touch exploration when the layout's
 * AutoCompleteTextView has no key listener, so it cannot be typed into. The wrapped delegate is
 * cast to b_2.g, and the EndIconController in its this$0 field supplies both the layout and the
 * end icon view. Equality and hash code follow the delegate.
 */
package app.a11y.span;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import inputfield.EndIconController;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.b_2;

import java.util.WeakHashMap;

import views.ViewPropertyAnimation;
import views.ViewSupport;

/**
 * Wraps a touch exploration listener; equality and hash code follow the wrapped listener.
 */
public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final TouchExplorationStateListener delegate;

    public TouchExplorationListener(TouchExplorationStateListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        // Any delegate that is not a b_2.g makes this cast throw ClassCastException.
        EndIconController baseDropdownLayout = ((b_2.g) this.delegate).this$0;
        TextInputLayout textInputLayout = baseDropdownLayout.textInputLayout;
        if (textInputLayout == null) {
            return;
        }
        AutoCompleteTextView autoCompleteTextView =
                (AutoCompleteTextView) textInputLayout.getEditText();
        // A null key listener is the only case handled, so an editable field keeps its end icon as
        // it is.
        if (autoCompleteTextView != null
                && !(autoCompleteTextView.getKeyListener() != null)) {
            // When touch exploration turns on, the mode is 2; when it turns off, it is 1.
            final int mode = enabled ? 2 : 1;
            WeakHashMap<View, ViewPropertyAnimation> animators = ViewSupport.animators;
            ViewSupport.Accessibility.setImportantForAccessibility(baseDropdownLayout.endIconView, mode);
        }
    }

    @Override
    public int hashCode() {
        // Matches equals, so wrappers with equal delegates also share a hash code.
        return delegate.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TouchExplorationListener)) return false;
        TouchExplorationListener that = (TouchExplorationListener) object;
        return this.delegate.equals(that.delegate);
    }
}
