package app.main.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs background work on a small fixed pool of disk-IO threads.
 */
public final class TaskRunner {
    public final Executor executor = Executors.newFixedThreadPool(4);
}
