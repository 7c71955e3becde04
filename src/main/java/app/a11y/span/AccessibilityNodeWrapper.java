package app.a11y.span;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Wraps an accessibility node (as AccessibilityNodeInfoCompat does); nodeInfo is the node.
 */
public final class AccessibilityNodeWrapper {
    public final AccessibilityNodeInfo nodeInfo;

    public AccessibilityNodeWrapper(AccessibilityNodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }
}
