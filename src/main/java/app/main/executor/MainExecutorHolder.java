/*
 * Gives a lazily created singleton whose TaskRunner owns an executor, plus a static Executor that
 * forwards each command to it. The first execute call creates the singleton if getInstance has not
 * run yet.
 */
package app.main.executor;

import java.util.concurrent.Executor;

public final class MainExecutorHolder {
    public static final Executor executor;
    public static volatile MainExecutorHolder instance = null;

    /**
     * Double-checked locking: the volatile field lets later callers skip the lock, and the second
     * check stops two racing threads from each creating an instance.
     */
    public static MainExecutorHolder getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (MainExecutorHolder.class) {
            if (instance == null) {
                instance = new MainExecutorHolder();
            }
            return instance;
        }
    }

    public final TaskRunner executorHolder;

    static {
        executor = new Executor() {
            @Override
            public void execute(Runnable command) {
                MainExecutorHolder.getInstance().executorHolder
                        .executor.execute(command);
            }
        };
    }

    public MainExecutorHolder() {
        executorHolder = new TaskRunner();
    }
}
