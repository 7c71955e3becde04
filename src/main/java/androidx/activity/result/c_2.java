package androidx.activity.result;

import androidx.arch.core.executor.TaskExecutor;

/**
 * An executor of tasks on the main thread and on disk I/O threads (TaskExecutor of androidx arch).
 */
public abstract class c_2 extends TaskExecutor {
}
