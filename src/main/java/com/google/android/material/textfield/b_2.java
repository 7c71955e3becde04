package com.google.android.material.textfield;

import app.a11y.span.TouchExplorationStateListener;
import inputfield.EndIconController;

/**
 * The dropdown menu end icon delegate; g is its touch exploration listener and this$0 the
 * controller it belongs to.
 */
public class b_2 {
    public static class g implements TouchExplorationStateListener {
        public final EndIconController this$0;

        public g(EndIconController controller) {
            this.this$0 = controller;
        }

        @Override
        public void onTouchExplorationStateChanged(boolean enabled) {
        }
    }
}
