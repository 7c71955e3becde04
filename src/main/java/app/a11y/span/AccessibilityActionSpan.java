package app.a11y.span;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A ClickableSpan that, when clicked, performs an accessibility action on its node,
 * passing the span id as an argument.
 */
public final class AccessibilityActionSpan extends ClickableSpan {
    public final AccessibilityNodeWrapper accessibilityDelegate;
    public final int spanId;
    public final int actionId;

    public AccessibilityActionSpan(
            int spanId,
            AccessibilityNodeWrapper accessibilityDelegate,
            int actionId) {
        this.spanId = spanId;
        this.accessibilityDelegate = accessibilityDelegate;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View view) {
        // A new Bundle on each click carries the span id, so the action's handler can tell which
        // span was clicked.
        Bundle arguments = new Bundle();
        arguments.putInt(
                "ACCESSIBILITY_CLICKABLE_SPAN_ID",
                spanId);
        // Runs the configured action on the wrapped node rather than handling the click in the
        // view.
        accessibilityDelegate.nodeInfo.performAction(actionId, arguments);
    }
}
