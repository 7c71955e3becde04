package hilt.viewmodel;

import android.os.Looper;

import listeners.ClearedListener;
import scopes.ScopedLifecycle;
import app.view.util.UiUtils;

import java.util.HashSet;
import java.util.Iterator;

public final class MainThreadListeners implements ScopedLifecycle {
    public final HashSet listeners = new HashSet();

    /**
     * Throws unless on the main thread, which is cached in UiUtils on first call.
     */
    public final void runAll() {
        if (UiUtils.mainThread == null) {
            UiUtils.mainThread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != UiUtils.mainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator it = this.listeners.iterator();
        // HashSet order is unspecified, so listeners run in no fixed order.
        while (it.hasNext()) {
            ((ClearedListener) it.next()).onCleared();
        }
    }
}
