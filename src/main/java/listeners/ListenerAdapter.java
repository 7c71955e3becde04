package listeners;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener of a Play-services task that hands the finished task on to the wrapped
 * handler.
 */
public final class ListenerAdapter implements OnCompleteListener<String> {
    private final OnCompleteListener<String> handler;

    public ListenerAdapter(OnCompleteListener<String> handler) {
        this.handler = handler;
    }

    @Override
    public void onComplete(@NonNull Task<String> task) {
        handler.onComplete(task);
    }
}
