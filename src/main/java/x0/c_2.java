/*
 * Runnable that logs a fragment strict-mode violation as an error under the FragmentStrictMode
 * tag, naming the stored label. It then throws that same violation, so running it ends in an
 * unchecked exception on whichever thread runs it.
 */
package x0;

import android.util.Log;

import androidx.fragment.app.strictmode.Violation;

import fc.j_2;

public final class c_2 implements Runnable {
    public final String s;
    public final Violation t;

    public c_2(final String tag, final Violation violation) {
        super();
        this.s = tag;
        this.t = violation;
    }

    @Override
    public final void run() {
        final Violation violation = t;
        j_2.f(violation, "$violation");
        Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + s, violation);
        throw violation;
    }
}
