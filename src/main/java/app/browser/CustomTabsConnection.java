/*
 * Records Custom Tabs service connection events in a ServiceHolder: a connect stores the client in
 * its atomic reference, a disconnect clears it to null, and both count down the holder's latch.
 */
package app.browser;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

public final class CustomTabsConnection extends CustomTabsServiceConnection {
    public final ServiceHolder holder;

    public CustomTabsConnection(ServiceHolder holder) {
        this.holder = holder;
    }
    /**
     * The connected client is kept as the session, then waiters are released.
     */
    @Override
    public final void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient client) {
        final ServiceHolder holder = this.holder;
        // The client is stored before the countdown, so a thread released from the latch sees it;
        // after a disconnect, released waiters find null instead.
        holder.sessionRef.set(client);
        holder.readyLatch.countDown();
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        vc.a_2.a("CustomTabsService is disconnected");

        final ServiceHolder holder = this.holder;
        holder.sessionRef.set(null);
        holder.readyLatch.countDown();
    }
}
