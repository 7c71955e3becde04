/*
 * Observer that hands each changed value to the stored Function1 and ignores what the function
 * returns. The kind field picks a branch of the switch in onChanged, so the same class serves
 * several registrations.
 */
package app.ui.bind;

import androidx.lifecycle.Observer;

import app.functions.Function1;

public final class ObserverForwarder implements Observer {
    /**
     * Cases exist for 0 through 8; any other value, negatives included, takes the default branch,
     * which forwards in the same way.
     */
    public final int kind;
    public final Function1 function;

    public ObserverForwarder(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        Function1 function = this.function;
        // Each kind stands for the screen that registered the observer; every kind forwards the value unchanged.
        switch (kind) {
            case 0:
                // The value is passed on unchecked, so a null value reaches the function as null.
                function.invoke(obj);
                return;

            case 1:
                function.invoke(obj);
                return;

            case 2:
                function.invoke(obj);
                return;

            case 3:
                function.invoke(obj);
                return;

            case 4:
                function.invoke(obj);
                return;

            case 5:
                function.invoke(obj);
                return;

            case 6:
                function.invoke(obj);
                return;

            case 7:
                function.invoke(obj);
                return;

            case 8:
                function.invoke(obj);
                return;

            default:
                function.invoke(obj);
        }
    }
}
