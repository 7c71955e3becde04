package app.browser;

import android.content.ComponentName;

public final class CustomTabsConnection extends n.d {
    public final ServiceHolder holder;

    public CustomTabsConnection(ServiceHolder holder) {
        this.holder = holder;
    }
    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        vc.a_2.a("CustomTabsService is disconnected");

        final ServiceHolder holder = this.holder;
        // The session is cleared before the latch is released, so woken waiters see null rather
        // than a stale session.
        holder.sessionRef.set(null);
        holder.readyLatch.countDown();
    }
}
