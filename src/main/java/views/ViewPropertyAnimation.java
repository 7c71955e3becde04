package views;

import android.view.ViewPropertyAnimator;

/**
 * A running property animation of a view.
 */
public final class ViewPropertyAnimation {
    public final ViewPropertyAnimator animator;

    public ViewPropertyAnimation(ViewPropertyAnimator animator) {
        this.animator = animator;
    }
}
