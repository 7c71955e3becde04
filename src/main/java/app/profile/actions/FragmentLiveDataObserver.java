package app.profile.actions;

import androidx.lifecycle.Observer;

import app.functions.Function1;

// Observer die de data van een LiveData object aan een function doorgeeft.
public final class FragmentLiveDataObserver implements Observer {
    public final int index;
    /**
     * Receives each emitted value as is, which may be null if the LiveData holds null.
     */
    public final Function1 function;

    public FragmentLiveDataObserver(int index, Function1 function) {
        this.index = index;
        this.function = function;
    }

    /**
     * index only picks a case; 0 to 5 and any other value, even negative, forward the value the
     * same way.
     */
    @Override
    public final void onChanged(Object obj) {
        // Elke index hoort bij een ander scherm; allemaal geven ze de waarde door.
        switch (this.index) {
            case 0:
                this.function.invoke(obj);
                return;
            case 1:
                this.function.invoke(obj);
                return;
            case 2:
                this.function.invoke(obj);
                return;
            case 3:
                this.function.invoke(obj);
                return;
            case 4:
                this.function.invoke(obj);
                return;
            case 5:
                this.function.invoke(obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }
}
