/*
 * State shared between a CustomTabsConnection and code waiting on it: the context is held weakly,
 * the current client sits in an atomic reference, and a count-one latch opens on the first connect
 * or disconnect.
 */
package app.browser;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class ServiceHolder {
    public final WeakReference<Context> contextRef;
    public final CountDownLatch readyLatch;
    public final AtomicReference<androidx.browser.customtabs.CustomTabsClient> sessionRef;
    public CustomTabsConnection connection;

    public ServiceHolder(Context context) {
        contextRef = new WeakReference<>(context);
        sessionRef = new AtomicReference<>();
        readyLatch = new CountDownLatch(1);
    }
}
