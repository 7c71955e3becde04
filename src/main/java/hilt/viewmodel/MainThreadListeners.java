/*
 * Holds cleared-listeners in a set and runs them all together on the main thread through runAll.
 */
package hilt.viewmodel;

import android.os.Looper;

import dagger.hilt.android.lifecycle.RetainedLifecycle;
import app.view.util.UiUtils;

import java.util.HashSet;
import java.util.Iterator;

public final class MainThreadListeners implements RetainedLifecycle {
    /**
     * Because this is a HashSet, adding the same listener twice stores it once, and the run order
     * is unspecified.
     */
    public final HashSet listeners = new HashSet();

    @Override
    public final void addOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public final void removeOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
        this.listeners.remove(listener);
    }

    public final void runAll() {
        // The main thread is looked up only while the shared UiUtils.mainThread field is still
        // null, and is then cached there.
        if (UiUtils.mainThread == null) {
            UiUtils.mainThread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != UiUtils.mainThread) {
            // Calling runAll from any other thread throws before any listener runs.
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RetainedLifecycle.OnClearedListener) it.next()).onCleared();
        }
    }
}
